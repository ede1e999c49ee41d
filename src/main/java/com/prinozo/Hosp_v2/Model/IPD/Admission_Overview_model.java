/*
 * Carries one admission's summary for Gson: bed, patient and kin details, names and ids for the
 * admitting doctor and mpo, admission date and time as text, and bill, paid and due totals. Fields
 * fill either from JSON through the @SerializedName keys or from the all-fields constructor. No
 * link between bill, paid and due is computed or checked here.
 */
package com.prinozo.Hosp_v2.Model.IPD;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Admission_Overview_model implements Serializable {
    @SerializedName("bed")
    private String bed;
    @SerializedName("admission_id")
    private long admission_id;
    @SerializedName("patient_name")
    private String patient_name;
    @SerializedName("sex")
    private String sex;
    @SerializedName("age")
    private String age;
    @SerializedName("admit_doctor")
    private String admit_doctor;
    @SerializedName("mpo")
    private String mpo;
    @SerializedName("kin_name")
    private String kin_name;
    @SerializedName("phone")
    private String phone;
    /**
     * Date and time arrive as separate strings and are stored without parsing, so their format is
     * whatever the JSON holds.
     */
    @SerializedName("admission_date")
    private String admission_date;
    @SerializedName("admission_time")
    private String admission_time;
    /**
     * Held as a plain String, so any structure inside it is not parsed here.
     */
    @SerializedName("service_object")
    private String service_object;
    @SerializedName("status")
    private String status;
    /**
     * Totals are long, so a JSON number with a fraction such as 1500.75 fails Gson parsing rather
     * than being truncated.
     */
    @SerializedName("bill")
    private long bill;
    @SerializedName("paid")
    private long paid;
    @SerializedName("due")
    private long due;
    @SerializedName("dr_id")
    private long dr_id;
    @SerializedName("mpo_id")
    private long mpo_id;

    /**
     * Gson uses this constructor before setting fields from JSON, so keys missing from the JSON
     * leave strings null and numbers 0.
     */
    public Admission_Overview_model() {
    }

    /**
     * Assigns every field in declaration order, so arguments must follow that order. The five
     * consecutive long parameters bill, paid, due, dr_id and mpo_id can be swapped without any
     * compile error.
     */
    public Admission_Overview_model(String bed, long admission_id, String patient_name, String sex, String age, String admit_doctor, String mpo, String kin_name, String phone, String admission_date, String admission_time, String service_object, String status, long bill, long paid, long due, long dr_id, long mpo_id) {
        this.bed = bed;
        this.admission_id = admission_id;
        this.patient_name = patient_name;
        this.sex = sex;
        this.age = age;
        this.admit_doctor = admit_doctor;
        this.mpo = mpo;
        this.kin_name = kin_name;
        this.phone = phone;
        this.admission_date = admission_date;
        this.admission_time = admission_time;
        this.service_object = service_object;
        this.status = status;
        this.bill = bill;
        this.paid = paid;
        this.due = due;
        this.dr_id = dr_id;
        this.mpo_id = mpo_id;
    }

    public String getBed() {
        return bed;
    }

    public void setBed(String bed) {
        this.bed = bed;
    }

    public long getAdmission_id() {
        return admission_id;
    }

    public void setAdmission_id(long admission_id) {
        this.admission_id = admission_id;
    }

    public String getPatient_name() {
        return patient_name;
    }

    public void setPatient_name(String patient_name) {
        this.patient_name = patient_name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAdmit_doctor() {
        return admit_doctor;
    }

    public void setAdmit_doctor(String admit_doctor) {
        this.admit_doctor = admit_doctor;
    }

    public String getMpo() {
        return mpo;
    }

    public void setMpo(String mpo) {
        this.mpo = mpo;
    }

    public String getKin_name() {
        return kin_name;
    }

    public void setKin_name(String kin_name) {
        this.kin_name = kin_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAdmission_date() {
        return admission_date;
    }

    public void setAdmission_date(String admission_date) {
        this.admission_date = admission_date;
    }

    public String getAdmission_time() {
        return admission_time;
    }

    public void setAdmission_time(String admission_time) {
        this.admission_time = admission_time;
    }

    public String getService_object() {
        return service_object;
    }

    public void setService_object(String service_object) {
        this.service_object = service_object;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getBill() {
        return bill;
    }

    public void setBill(long bill) {
        this.bill = bill;
    }

    public long getPaid() {
        return paid;
    }

    public void setPaid(long paid) {
        this.paid = paid;
    }

    public long getDue() {
        return due;
    }

    public void setDue(long due) {
        this.due = due;
    }

    /**
     * Boxes the primitive field into a Long, so the result is never null, and a missing dr_id
     * reads as 0.
     */
    public Long getDr_id() {
        return dr_id;
    }

    /**
     * Unboxes the Long argument into the primitive field, so passing null throws
     * NullPointerException.
     */
    public void setDr_id(Long dr_id) {
        this.dr_id = dr_id;
    }

    /**
     * Boxes like getDr_id: the result is never null and is 0 when the key was absent.
     */
    public Long getMpo_id() {
        return mpo_id;
    }

    /**
     * Unboxes like setDr_id, so a null argument throws NullPointerException.
     */
    public void setMpo_id(Long mpo_id) {
        this.mpo_id = mpo_id;
    }
}
