/*
 * Binds a person from action_by, a count and a to_date through Gson, keeping every value,
 * including the count, as a String.
 */
package com.prinozo.Hosp_v2.Model.MIS;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Pathology_Daywise_service_count_Model implements Serializable {
    @SerializedName("action_by")
    private String action_by;
    /**
     * A JSON count of 7 is stored as the text "7", and missing keys leave null.
     */
    @SerializedName("cnt")
    private String cnt;
    @SerializedName("to_date")
    private String to_date;

    public String getTo_date() {
        return to_date;
    }

    public void setTo_date(String to_date) {
        this.to_date = to_date;
    }

    public String getAction_by() {
        return action_by;
    }

    public void setAction_by(String action_by) {
        this.action_by = action_by;
    }

    public String getCnt() {
        return cnt;
    }

    public void setCnt(String cnt) {
        this.cnt = cnt;
    }
}
