package com.prinozo.Hosp_v2.Model.B2B;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model for one B2B organization of the revenue summary dropdown.
 */
public class Revenue_summery_list_Model implements Serializable {

    @SerializedName("org_id")
    private Long org_id;

    @SerializedName("org_name")
    private String org_name;

    public Long getOrg_id() {
        return org_id;
    }

    public String getOrg_name() {
        return org_name;
    }

    /**
     * The dropdown's ArrayAdapter shows and filters items by this text, so it is the name only.
     */
    @Override
    public String toString() {
        return org_name;
    }
}
