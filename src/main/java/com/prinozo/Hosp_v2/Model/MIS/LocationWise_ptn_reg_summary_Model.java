/*
 * Gson model for one row of a location-wise summary. It holds address and cnt, both kept as the
 * server's text, so the count is not parsed here.
 */
package com.prinozo.Hosp_v2.Model.MIS;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LocationWise_ptn_reg_summary_Model implements Serializable {
    @SerializedName("address")
    private String address;
    @SerializedName("cnt")
    private String cnt;

    public String getAddress() {
        return address;
    }

    public String getCnt() {
        return cnt;
    }
}
