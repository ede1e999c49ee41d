/*
 * Holds one line of a bill view, combining patient, bill, service and money figures, as mapped
 * from JSON by Gson. Each @SerializedName string names the JSON key for its field. Objects come
 * from the fifteen-argument constructor or from Gson, and are read and edited only through plain
 * getters and setters. No total or balance is computed here, so currentDue is whatever the source
 * supplied, not a figure derived from rate, discount, cancelAmount or collection.
 */
package com.prinozo.Hosp_v2.Model.billing;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Bill_View_model implements Serializable {
    /**
     * patientId and billNumber are boxed Long and stay null when their keys are absent.
     */
    @SerializedName("patientId")
    private Long patientId;                     // Patient ID
    @SerializedName("billNumber")
    private Long billNumber;                   // Bill number
    /**
     * Two JSON keys differ from their field names: "date" fills todate and "user" fills user_name.
     * The annotation strings decide the match, not the field names.
     */
    @SerializedName("date")
    private String todate;                    // Bill Date
    @SerializedName("user")
    private String user_name;                 // Bill user name
    @SerializedName("currentBillStatus")
    private String currentBillStatus;         // Current bill status
    @SerializedName("serviceTypeDescription")
    private String serviceTypeDescription;    // Service type
    @SerializedName("middleName")
    private String middleName;
    /**
     * Age is kept as text, so whatever string the source sends, including an empty one, is stored
     * unchanged. Any numeric use needs parsing by the caller.
     */
    @SerializedName("age")
    private String age;                       // Patient age
    @SerializedName("refBy")
    private String refBy;                     // Referred by
    @SerializedName("serviceName")
    private String serviceName;               // Service Name
    /**
     * The five money fields are primitive double, so a missing key yields 0.0 and an absent
     * discount can't be told apart from a zero one. Sums carry double rounding; for example, 0.1 +
     * 0.2 gives 0.30000000000000004.
     */
    @SerializedName("rate")
    private double rate;                      // Service Rate
    @SerializedName("discount")
    private double discount;
    @SerializedName("cancelAmount")
    private double cancelAmount;
    @SerializedName("collection")
    private double collection;
    @SerializedName("currentDue")
    private double currentDue;

    /**
     * The last five parameters are all double, in the order rate, discount, cancelAmount,
     * collection, currentDue. The compiler can't catch a swap, so call sites must keep this order.
     */
    public Bill_View_model(Long patientId, Long billNumber, String todate, String user_name, String currentBillStatus, String serviceTypeDescription, String middleName, String age, String refBy, String serviceName, double rate, double discount, double cancelAmount, double collection, double currentDue) {
        this.patientId = patientId;
        this.billNumber = billNumber;
        this.todate = todate;
        this.user_name = user_name;
        this.currentBillStatus = currentBillStatus;
        this.serviceTypeDescription = serviceTypeDescription;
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

    public String getServiceTypeDescription() {
        return serviceTypeDescription;
    }

    public void setServiceTypeDescription(String serviceTypeDescription) {
        this.serviceTypeDescription = serviceTypeDescription;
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
