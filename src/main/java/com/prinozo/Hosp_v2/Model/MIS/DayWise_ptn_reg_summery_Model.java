/*
 * Gson model for one row of a day-wise summary. It holds reg_date and cnt, both kept as the
 * server's text with no parsing.
 */
package com.prinozo.Hosp_v2.Model.MIS;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DayWise_ptn_reg_summery_Model implements Serializable {
    @SerializedName("reg_date")
    private String reg_date;
    @SerializedName("cnt")
    private String cnt;

    public String getReg_date() {
        return reg_date;
    }

    public String getCnt() {
        return cnt;
    }
}
