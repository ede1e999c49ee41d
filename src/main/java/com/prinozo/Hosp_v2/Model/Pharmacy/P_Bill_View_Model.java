/*
 * Represents one billed service line for a patient, with the bill identity, status and patient
 * details as text and the money amounts as doubles. Gson fills it from the annotated JSON keys and
 * does not run the all-field constructor when parsing; that constructor serves code that builds
 * rows by hand. Two fields have names that differ from their keys, so the annotation, not the
 * field name, fixes the JSON shape.
 */
package com.prinozo.Hosp_v2.Model.Pharmacy;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class P_Bill_View_Model implements Serializable {

    /**
     * As a boxed Long, this is null rather than 0 when the key is absent.
     */
    @SerializedName("patientId")
    private Long patientId;

    @SerializedName("billNumber")
    private String billNumber;

    /**
     * The JSON key "date" lands in todate, and the getter and setter follow the field name, not
     * the key. Renaming the field keeps parsing intact as long as the annotation stays.
     */
    @SerializedName("date")
    private String todate;

    /**
     * In the same way, the key "user" fills user_name.
     */
    @SerializedName("user")
    private String user_name;

    @SerializedName("currentBillStatus")
    private String currentBillStatus;

    @SerializedName("middleName")
    private String middleName;

    @SerializedName("age")
    private String age;

    @SerializedName("refBy")
    private String refBy;

    @SerializedName("serviceName")
    private String serviceName;

    /**
     * The five amounts are doubles and default to 0.0 when their keys are missing, so a zero can
     * mean either an absent value or a true zero. Because they are binary floating point, a sum
     * such as 0.1 + 0.2 gives 0.30000000000000004, not 0.3.
     */
    @SerializedName("rate")
    private double rate;

    @SerializedName("discount")
    private double discount;

    @SerializedName("cancelAmount")
    private double cancelAmount;

    @SerializedName("collection")
    private double collection;

    @SerializedName("currentDue")
    private double currentDue;

    /**
     * Arguments must come in field order, from patientId through currentDue. The last five are all
     * doubles, so swapping two amounts still compiles without error.
     */
    public P_Bill_View_Model(Long patientId, String billNumber, String todate, String user_name, String currentBillStatus, String middleName, String age, String refBy, String serviceName, double rate, double discount, double cancelAmount, double collection, double currentDue) {
        this.patientId = patientId;
        this.billNumber = billNumber;
        this.todate = todate;
        this.user_name = user_name;
        this.currentBillStatus = currentBillStatus;
        this.middleName = middleName;
        this.age = age;
        this.refBy = refBy;
        this.serviceName = serviceName;
        this.rate = rate;
        this.discount = discount;
        this.cancelAmount = cancelAmount;
        this.collection = collection;
        this.currentDue = currentDue;
    }

    public Long getPatientId() {
        return patientId;
    }

    public void setPatientId(Long patientId) {
        this.patientId = patientId;
    }

    public String getBillNumber() {
        return billNumber;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public String getTodate() {
        return todate;
    }

    public void setTodate(String todate) {
        this.todate = todate;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getCurrentBillStatus() {
        return currentBillStatus;
    }

    public void setCurrentBillStatus(String currentBillStatus) {
        this.currentBillStatus = currentBillStatus;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getRefBy() {
        return refBy;
    }

    public void setRefBy(String refBy) {
        this.refBy = refBy;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getCancelAmount() {
        return cancelAmount;
    }

    public void setCancelAmount(double cancelAmount) {
        this.cancelAmount = cancelAmount;
    }

    public double getCollection() {
        return collection;
    }

    public void setCollection(double collection) {
        this.collection = collection;
    }

    public double getCurrentDue() {
        return currentDue;
    }

    public void setCurrentDue(double currentDue) {
        this.currentDue = currentDue;
    }

}
