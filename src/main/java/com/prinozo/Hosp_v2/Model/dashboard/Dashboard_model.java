/*
 * Pairs a section name with its total amount, both strings that Gson reads from the JSON keys
 * section_name and total_amount. toString prints both values for logging.
 */
package com.prinozo.Hosp_v2.Model.dashboard;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Dashboard_model implements Serializable {

    @SerializedName("section_name")
    private String section_name;

    /**
     * The total is kept as text. A missing key leaves it null, and toString then prints
     * total_amount='null'.
     */
    @SerializedName("total_amount")
    private String total_amount;

    public Dashboard_model() {
    }

    public String getSection_name() {
        return section_name;
    }

    public void setSection_name(String section_name) {
        this.section_name = section_name;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    @Override
    public String toString() {
        return "Dashboard_model{" +
                "section_name='" + section_name + '\'' +
                ", total_amount='" + total_amount + '\'' +
                '}';
    }
}
