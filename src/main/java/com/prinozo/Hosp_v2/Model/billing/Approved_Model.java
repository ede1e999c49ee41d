/*
 * Holds one bill's record, including its cancel and refund fields, as exchanged in JSON through
 * Gson. Each @SerializedName string is the JSON key that its field is read from and written to.
 * Values arrive through the all-argument constructor or through Gson, and after that they are read
 * and changed only through plain getters and setters, with no checks and no derived values.
 * Amounts and statuses are carried as text, so any sum or comparison must parse them first.
 */
package com.prinozo.Hosp_v2.Model.billing;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable works as declared because every field is a String or a Long, and both are
 * serializable.
 */
public class Approved_Model implements Serializable {
    /**
     * billNumber and patientId are boxed Long. A key missing from the JSON leaves them null, and
     * unboxing them then throws NullPointerException.
     */
    @SerializedName("billNumber")
    private Long billNumber;                                 // Bill ID
    /**
     * The JSON key is "date" while the field and its accessors say todate. Renaming the field is
     * harmless as long as this annotation string stays the same.
     */
    @SerializedName("date")
    private String todate;                                 // Bill Date
    @SerializedName("currentBillStatus")
    private String currentBillStatus;
    @SerializedName("serviceTypeDescription")
    private String serviceTypeDescription;
    /**
     * This key is in snake case ("patient_id"), unlike "billNumber". Each key must match the
     * server's exact spelling, or the field stays unset.
     */
    @SerializedName("patient_id")
    private Long patientId;                                 // Patient ID
    @SerializedName("bill_item")
    private String bill_item;
    @SerializedName("cancel_item")
    private String cancel_item;                             // Name of Cancel  service
    /**
     * The amount is kept as a String, so a value such as "150.00" stays text. Adding cancel_amount
     * and refund_amount needs parsing, and an empty or non-numeric value fails at that parse, not
     * here.
     */
    @SerializedName("cancel_amount")
    private String cancel_amount;                           // Cancel amount
    @SerializedName("refund_amount")
    private String refund_amount;                           // Refund amount
    @SerializedName("cancel_req_status")
    private String cancel_req_status;                       // Cancel request status
    @SerializedName("approval_log")
    private String approval_log;                            // Approval log
    @SerializedName("patn_name")
    private String patn_name;                               // Patient name

    /**
     * Arguments are assigned by position to the twelve fields. Several adjacent parameters are
     * Strings (cancel_amount, refund_amount, cancel_req_status), so swapping two of them at a call
     * site still compiles and silently stores values in the wrong fields.
     */
    public Approved_Model(Long billNumber, String todate, String currentBillStatus, String serviceTypeDescription, Long patientId, String bill_item, String cancel_item, String cancel_amount, String refund_amount, String cancel_req_status, String approval_log, String patn_name) {
        this.billNumber = billNumber;
        this.todate = todate;
        this.currentBillStatus = currentBillStatus;
        this.serviceTypeDescription = serviceTypeDescription;
        this.patientId = patientId;
        this.bill_item = bill_item;
        this.cancel_item = cancel_item;
        this.cancel_amount = cancel_amount;
        this.refund_amount = refund_amount;
        this.cancel_req_status = cancel_req_status;
        this.approval_log = approval_log;
        this.patn_name = patn_name;
    }


    public String getPatn_name() {
        return patn_name;
    }

    public void setPatn_name(String patn_name) {
        this.patn_name = patn_name;
    }

    public Long getBillNumber() {
        return billNumber;
    }

    public void setBillNumber(Long billNumber) {
        this.billNumber = billNumber;
    }

    public String getTodate() {
        return todate;
    }

    public void setTodate(String todate) {
        this.todate = todate;
    }

    public String getCurrentBillStatus() {
        return currentBillStatus;
    }

    public void setCurrentBillStatus(String currentBillStatus) {
        this.currentBillStatus = currentBillStatus;
    }

    public String getServiceTypeDescription() {
        return serviceTypeDescription;
    }

    public void setServiceTypeDescription(String serviceTypeDescription) {
        this.serviceTypeDescription = serviceTypeDescription;
    }

    public Long getPatientId() {
        return patientId;
    }

    public void setPatientId(Long patientId) {
        this.patientId = patientId;
    }

    public String getBill_item() {
        return bill_item;
    }

    public void setBill_item(String bill_item) {
        this.bill_item = bill_item;
    }

    public String getCancel_item() {
        return cancel_item;
    }

    public void setCancel_item(String cancel_item) {
        this.cancel_item = cancel_item;
    }

    public String getCancel_amount() {
        return cancel_amount;
    }

    public void setCancel_amount(String cancel_amount) {
        this.cancel_amount = cancel_amount;
    }

    public String getRefund_amount() {
        return refund_amount;
    }

    public void setRefund_amount(String refund_amount) {
        this.refund_amount = refund_amount;
    }

    public String getCancel_req_status() {
        return cancel_req_status;
    }

    public void setCancel_req_status(String cancel_req_status) {
        this.cancel_req_status = cancel_req_status;
    }

    public String getApproval_log() {
        return approval_log;
    }

    public void setApproval_log(String approval_log) {
        this.approval_log = approval_log;
    }
}
