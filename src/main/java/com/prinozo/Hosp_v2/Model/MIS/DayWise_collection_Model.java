/*
 * Gson model for one day of a collection list. It holds the date and the received amount, both as
 * the server's text and unparsed.
 */
package com.prinozo.Hosp_v2.Model.MIS;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DayWise_collection_Model implements Serializable {
    @SerializedName("to_date")
    private String to_date;
    @SerializedName("recived_amount")
    private String recived_amount;

    public String getTo_date() {
        return to_date;
    }

    public String getRecived_amount() {
        return recived_amount;
    }
}
