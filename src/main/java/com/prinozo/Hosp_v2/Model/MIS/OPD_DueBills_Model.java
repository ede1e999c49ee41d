/*
 * Holds one due-bill row for Gson: service type, bill number, a to_date string and the current due
 * amount as text.
 */
package com.prinozo.Hosp_v2.Model.MIS;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OPD_DueBills_Model implements Serializable {
    @SerializedName("service_type")
    private String service_type;
    /**
     * bill_no is a boxed Long, so it is null when the key is absent or null.
     */
    @SerializedName("bill_no")
    private Long bill_no;
    @SerializedName("to_date")
    private String to_date;
    /**
     * current_due is a String, so a JSON number like 300 becomes "300" and must be parsed before
     * arithmetic.
     */
    @SerializedName("current_due")
    private String current_due;

    public String getService_type() {
        return service_type;
    }

    public void setService_type(String service_type) {
        this.service_type = service_type;
    }

    public Long getBill_no() {
        return bill_no;
    }

    public void setBill_no(Long bill_no) {
        this.bill_no = bill_no;
    }

    public String getTo_date() {
        return to_date;
    }

    public void setTo_date(String to_date) {
        this.to_date = to_date;
    }

    public String getCurrent_due() {
        return current_due;
    }

    public void setCurrent_due(String current_due) {
        this.current_due = current_due;
    }
}
