/*
 * Holds one row of per-head billing figures that Gson reads from or writes to JSON, with each
 * field bound to the snake_case key in its @SerializedName. The getters and setters pass values
 * through unchanged, and nothing here derives one amount from another, so net_amount is whatever
 * the JSON carried.
 */
package com.prinozo.Hosp_v2.Model.IPD;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Admission_OverviewDetails_model implements Serializable {
    @SerializedName("service_head")
    private String service_head;
    @SerializedName("service_count")
    private int service_count;
    @SerializedName("bill_amount")
    private int bill_amount;
    @SerializedName("discount_amount")
    private int discount_amount;
    @SerializedName("net_amount")
    private int net_amount;

    public String getService_head() {
        return service_head;
    }

    public void setService_head(String service_head) {
        this.service_head = service_head;
    }

    public int getService_count() {
        return service_count;
    }

    public void setService_count(int service_count) {
        this.service_count = service_count;
    }

    public int getBill_amount() {
        return bill_amount;
    }

    public void setBill_amount(int bill_amount) {
        this.bill_amount = bill_amount;
    }

    public int getDiscount_amount() {
        return discount_amount;
    }

    public void setDiscount_amount(int discount_amount) {
        this.discount_amount = discount_amount;
    }

    public int getNet_amount() {
        return net_amount;
    }

    public void setNet_amount(int net_amount) {
        this.net_amount = net_amount;
    }
}
