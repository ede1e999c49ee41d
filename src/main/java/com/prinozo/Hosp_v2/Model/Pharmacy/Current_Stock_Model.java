/*
 * Holds one stock line for an item, with the quantity as text and both prices as boxed whole
 * numbers. It is filled by Gson from the annotated keys or built in code through the all-field
 * constructor.
 */
package com.prinozo.Hosp_v2.Model.Pharmacy;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Current_Stock_Model implements Serializable {

    @SerializedName("short_code")
    private String short_code;

    @SerializedName("to_date")
    private String to_date;

    @SerializedName("stock")
    private String stock;

    /**
     * As a boxed Long, this stays null when the key is absent or JSON null, and unboxing it into a
     * long then throws NullPointerException. A JSON value with a fraction, such as 12.5, fails to
     * parse into a Long.
     */
    @SerializedName("price")
    private Long price;

    @SerializedName("purchase_price")
    private Long purchase_price;

    @SerializedName("company_name")
    private String company_name;

    /**
     * There is no no-argument constructor, but Gson does not run this one while parsing, so
     * nothing set here applies to parsed instances.
     */
    public Current_Stock_Model(String short_code, String to_date, String stock, Long price, Long purchase_price, String company_name) {
        this.short_code = short_code;
        this.to_date = to_date;
        this.stock = stock;
        this.price = price;
        this.purchase_price = purchase_price;
        this.company_name = company_name;
    }

    public String getShort_code() {
        return short_code;
    }

    public void setShort_code(String short_code) {
        this.short_code = short_code;
    }

    public String getTo_date() {
        return to_date;
    }

    public void setTo_date(String to_date) {
        this.to_date = to_date;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public Long getPrice() {
        return price;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    public Long getPurchase_price() {
        return purchase_price;
    }

    public void setPurchase_price(Long purchase_price) {
        this.purchase_price = purchase_price;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }
}
