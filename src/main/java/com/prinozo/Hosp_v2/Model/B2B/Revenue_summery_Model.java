/*
 * Serializable Gson-mapped holder for one revenue summary row with plain getters and setters.
 */
package com.prinozo.Hosp_v2.Model.B2B;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Revenue_summery_Model implements Serializable {

    @SerializedName("org_code")  private String org_code;
    /**
     * The JSON keys "date" and "amount" fill org_date and org_amount. The Java names differ from
     * the keys, so a rename must keep the annotations.
     */
    @SerializedName("date")  private String org_date;
    @SerializedName("amount")  private String org_amount;

    public String getOrg_code() {
        return org_code;
    }

    public void setOrg_code(String org_code) {
        this.org_code = org_code;
    }

    public String getOrg_date() {
        return org_date;
    }

    public void setOrg_date(String org_date) {
        this.org_date = org_date;
    }

    public String getOrg_amount() {
        return org_amount;
    }

    public void setOrg_amount(String org_amount) {
        this.org_amount = org_amount;
    }
}
