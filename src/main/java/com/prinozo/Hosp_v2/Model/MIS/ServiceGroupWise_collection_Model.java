/*
 * Holds one collection row per date and group from Gson: action date, group, type count and
 * received amount.
 */
package com.prinozo.Hosp_v2.Model.MIS;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ServiceGroupWise_collection_Model implements Serializable {
    @SerializedName("action_date")
    private String action_date;
    @SerializedName("group")
    private String group;
    /**
     * type_count is a primitive int, so a missing or null key leaves 0 and a fractional number
     * fails parsing.
     */
    @SerializedName("type_count")
    private int type_count;
    /**
     * received_amount stays text, so 1200.00 keeps its trailing zeros as "1200.00".
     */
    @SerializedName("received_amount")
    private String received_amount;

    public String getAction_date() {
        return action_date;
    }

    public void setAction_date(String action_date) {
        this.action_date = action_date;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public int getType_count() {
        return type_count;
    }

    public void setType_count(int type_count) {
        this.type_count = type_count;
    }

    public String getReceived_amount() {
        return received_amount;
    }

    public void setReceived_amount(String received_amount) {
        this.received_amount = received_amount;
    }
}
