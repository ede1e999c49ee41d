/*
 * Maps eight patient fields from the JSON keys named in the annotations, including the reffer_by
 * spelling that the key uses. Every field is a reference type, so a key missing from the response
 * leaves its field null. The getters return the stored values unchanged.
 */
package com.prinozo.Hosp_v2.Model.PatientEMR;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One registered patient. Gson fills it from the view-patients response, and
 * View_patients_Activity copies each row through the constructor.
 */
public class View_Patients_model implements Serializable {

    /**
     * Boxed Long: a missing patient_id key leaves null, so readers must check it before unboxing.
     */
    @SerializedName("patient_id")
    private Long patient_Id;

    @SerializedName("full_name")
    private String full_name;

    @SerializedName("address")
    private String address;

    @SerializedName("age")
    private String age;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("email")
    private String email;

    @SerializedName("reg_date")
    private String regDate;

    @SerializedName("reffer_by")
    private String refferBy;

    /**
     * Arguments are assigned one-to-one with no checks, so nulls pass straight through. A new
     * field has to be added to this parameter list and to every call of it.
     */
    public View_Patients_model(Long patient_Id, String full_name, String address, String age, String mobile, String email, String regDate, String refferBy) {
        this.patient_Id = patient_Id;
        this.full_name = full_name;
        this.address = address;
        this.age = age;
        this.mobile = mobile;
        this.email = email;
        this.regDate = regDate;
        this.refferBy = refferBy;
    }

    public Long getPatient_Id() {
        return patient_Id;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getAddress() {
        return address;
    }

    public String getAge() {
        return age;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getRegDate() {
        return regDate;
    }

    public String getRefferBy() {
        return refferBy;
    }
}
