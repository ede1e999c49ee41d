/*
 * Carries one day's expense line, from Gson or from the six-argument constructor: date, who it is
 * by, item, type and head names, and amount, all held as strings.
 */
package com.prinozo.Hosp_v2.Model.MIS;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Daywise_Exp_summary_Model implements Serializable {

    @SerializedName("date")
    private String date;
    @SerializedName("name_by")
    private String name_by;
    @SerializedName("item_name")
    private String item_name;
    @SerializedName("type_name")
    private String type_name;
    @SerializedName("head_name")
    private String head_name;
    /**
     * The amount is text, so a JSON 75 arrives as "75" and sums need parsing first.
     */
    @SerializedName("amount")
    private String amount;

    /**
     * There is no no-argument constructor, so Gson creates instances without calling this one and
     * sets fields straight from the JSON. Here the six String arguments are positional, so mixing
     * up item, type and head names compiles silently.
     */
    public Daywise_Exp_summary_Model(String date, String name_by, String item_name, String type_name, String head_name, String amount) {
        this.date = date;
        this.name_by = name_by;
        this.item_name = item_name;
        this.type_name = type_name;
        this.head_name = head_name;
        this.amount = amount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getName_by() {
        return name_by;
    }

    public void setName_by(String name_by) {
        this.name_by = name_by;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getHead_name() {
        return head_name;
    }

    public void setHead_name(String head_name) {
        this.head_name = head_name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
