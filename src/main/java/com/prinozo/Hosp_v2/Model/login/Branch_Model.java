/*
 * Gson model that pairs a branch name with its company_id, both Strings. A dropdown shows the
 * name, while the picked item still carries its company_id for the caller.
 */
package com.prinozo.Hosp_v2.Model.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Branch_Model implements Serializable {
    @SerializedName("company_id")
    private String company_id;

    @SerializedName("branch_name")
    private String branch_name;

    public String getCompany_id() {
        return company_id;
    }

    public String getBranch_name() {
        return branch_name;
    }

    /**
     * The branch dropdown shows this text.
     */
    @Override
    public String toString() {
        return branch_name;
    }
}
