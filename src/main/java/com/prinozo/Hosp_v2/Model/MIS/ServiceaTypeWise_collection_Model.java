/*
 * Binds action date, group and received amount from JSON through Gson, all as strings, using the
 * same keys as ServiceGroupWise_collection_Model without type_count.
 */
package com.prinozo.Hosp_v2.Model.MIS;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ServiceaTypeWise_collection_Model implements Serializable {
    @SerializedName("action_date")
    private String action_date;
    @SerializedName("group")
    private String group;
    /**
     * A missing received_amount leaves null, so callers that parse it must check for that first.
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

    public String getReceived_amount() {
        return received_amount;
    }

    public void setReceived_amount(String received_amount) {
        this.received_amount = received_amount;
    }
}
