/*
 * Holds the received amount for one user and date from Gson, reading the keys action_by,
 * received_amount and action_date into String fields.
 */
package com.prinozo.Hosp_v2.Model.MIS;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserWise_collection_Model implements Serializable {
    @SerializedName("action_by")
    private String action_by;
    /**
     * The amount is text, so a JSON 980.5 arrives as "980.5", and an absent key leaves null, so
     * totals need parsing with a null check.
     */
    @SerializedName("received_amount")
    private String received_amount;
    @SerializedName("action_date")
    private String action_date;

    public String getAction_by() {
        return action_by;
    }

    public void setAction_by(String action_by) {
        this.action_by = action_by;
    }

    public String getReceived_amount() {
        return received_amount;
    }

    public void setReceived_amount(String received_amount) {
        this.received_amount = received_amount;
    }

    public String getAction_date() {
        return action_date;
    }

    public void setAction_date(String action_date) {
        this.action_date = action_date;
    }
}
