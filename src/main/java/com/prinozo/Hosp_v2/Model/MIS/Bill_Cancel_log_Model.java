/*
 * Records one bill-cancellation entry for Gson. It holds the bill number, when and by whom it was
 * cancelled, the service head, type and name, the cancelled units and amounts, and the request and
 * processing steps, each with a person, date and time. Every field maps one-to-one to its JSON
 * key, and no relation among the amounts or timestamps is enforced here.
 */
package com.prinozo.Hosp_v2.Model.MIS;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable without a declared serialVersionUID, so the runtime derives one from the
 * class shape, and adding or removing a field makes earlier serialized forms fail with
 * InvalidClassException.
 */
public class Bill_Cancel_log_Model implements Serializable {

    /**
     * Numeric fields use the boxed Long, so a missing or null JSON value leaves null, and unboxing
     * that into a long in calling code throws NullPointerException.
     */
    @SerializedName("bill_no")
    private Long bill_no;

    /**
     * Dates and times are stored as separate unparsed strings, here and for the request and
     * processing steps, so comparing them requires parsing in the caller.
     */
    @SerializedName("cancel_date")
    private String cancel_date;

    @SerializedName("cancel_time")
    private String cancel_time;

    /**
     * opd_flag is a String, not a boolean, and its values are not interpreted in this class.
     */
    @SerializedName("opd_flag")
    private String opd_flag;

    @SerializedName("service_head")
    private String service_head;

    @SerializedName("service_type")
    private String service_type;

    @SerializedName("service_name")
    private String service_name;

    /**
     * Units and amounts are whole Long values, so a JSON number with a fraction such as 250.5
     * fails Gson parsing.
     */
    @SerializedName("cancel_unit")
    private Long cancel_unit;

    @SerializedName("cancel_amount")
    private Long cancel_amount;

    /**
     * refound_amount and refound_in_cash are separate fields, and nothing here ties one to the
     * other or to cancel_amount.
     */
    @SerializedName("refound_amount")
    private Long refound_amount;

    @SerializedName("cancel_by")
    private String cancel_by;

    @SerializedName("cancel_reason")
    private String cancel_reason;

    @SerializedName("refound_in_cash")
    private Long refound_in_cash;

    /**
     * The cancel_req_* fields and the cancel_req_process_* fields are filled independently of
     * cancel_by, cancel_date and cancel_time, so any of them can be null while the others are set.
     */
    @SerializedName("cancel_req_by")
    private String cancel_req_by;

    @SerializedName("cancel_req_date")
    private String cancel_req_date;

    @SerializedName("cancel_req_time")
    private String cancel_req_time;

    @SerializedName("cancel_req_process_by")
    private String cancel_req_process_by;

    @SerializedName("cancel_req_process_date")
    private String cancel_req_process_date;

    @SerializedName("cancel_req_process_time")
    private String cancel_req_process_time;

    public Long getBill_no() {
        return bill_no;
    }

    public void setBill_no(Long bill_no) {
        this.bill_no = bill_no;
    }

    public String getCancel_date() {
        return cancel_date;
    }

    public void setCancel_date(String cancel_date) {
        this.cancel_date = cancel_date;
    }

    public String getCancel_time() {
        return cancel_time;
    }

    public void setCancel_time(String cancel_time) {
        this.cancel_time = cancel_time;
    }

    public String getOpd_flag() {
        return opd_flag;
    }

    public void setOpd_flag(String opd_flag) {
        this.opd_flag = opd_flag;
    }

    public String getService_head() {
        return service_head;
    }

    public void setService_head(String service_head) {
        this.service_head = service_head;
    }

    public String getService_type() {
        return service_type;
    }

    public void setService_type(String service_type) {
        this.service_type = service_type;
    }

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public Long getCancel_unit() {
        return cancel_unit;
    }

    public void setCancel_unit(Long cancel_unit) {
        this.cancel_unit = cancel_unit;
    }

    public Long getCancel_amount() {
        return cancel_amount;
    }

    public void setCancel_amount(Long cancel_amount) {
        this.cancel_amount = cancel_amount;
    }

    public Long getRefound_amount() {
        return refound_amount;
    }

    public void setRefound_amount(Long refound_amount) {
        this.refound_amount = refound_amount;
    }

    public String getCancel_by() {
        return cancel_by;
    }

    public void setCancel_by(String cancel_by) {
        this.cancel_by = cancel_by;
    }

    public String getCancel_reason() {
        return cancel_reason;
    }

    public void setCancel_reason(String cancel_reason) {
        this.cancel_reason = cancel_reason;
    }

    public Long getRefound_in_cash() {
        return refound_in_cash;
    }

    public void setRefound_in_cash(Long refound_in_cash) {
        this.refound_in_cash = refound_in_cash;
    }

    public String getCancel_req_by() {
        return cancel_req_by;
    }

    public void setCancel_req_by(String cancel_req_by) {
        this.cancel_req_by = cancel_req_by;
    }

    public String getCancel_req_date() {
        return cancel_req_date;
    }

    public void setCancel_req_date(String cancel_req_date) {
        this.cancel_req_date = cancel_req_date;
    }

    public String getCancel_req_time() {
        return cancel_req_time;
    }

    public void setCancel_req_time(String cancel_req_time) {
        this.cancel_req_time = cancel_req_time;
    }

    public String getCancel_req_process_by() {
        return cancel_req_process_by;
    }

    public void setCancel_req_process_by(String cancel_req_process_by) {
        this.cancel_req_process_by = cancel_req_process_by;
    }

    public String getCancel_req_process_date() {
        return cancel_req_process_date;
    }

    public void setCancel_req_process_date(String cancel_req_process_date) {
        this.cancel_req_process_date = cancel_req_process_date;
    }

    public String getCancel_req_process_time() {
        return cancel_req_process_time;
    }

    public void setCancel_req_process_time(String cancel_req_process_time) {
        this.cancel_req_process_time = cancel_req_process_time;
    }
}
