/*
 * Holds a branch's contact details and per-department entries, each one a String that Gson fills
 * from the JSON key in its annotation. The class has only the implicit no-argument constructor, so
 * a key missing from the JSON leaves its field null, and callers reading any getter must allow for
 * null. Gson sets fields directly, so the getters and setters matter only to code that uses the
 * model, and their order need not follow the fields.
 */
package com.prinozo.Hosp_v2.Model.Profile;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so adding or removing a field changes the
 * derived identifier, and older serialized copies no longer deserialize.
 */
public class Branch_Info_Model implements Serializable {

   /**
    * Keys are matched exactly and case-sensitively, and they mix styles: "other_info" uses an
    * underscore while "openingDate" and "bloodBank" use camel case. Copy each key as written when
    * adding fields.
    */
   @SerializedName("address")
   private String address;

   @SerializedName("appointment")
   private String appointment;

    @SerializedName("other_info")
    private String other_info;

   @SerializedName("hotline")
   private String hotline;

   @SerializedName("email")
   private String email;

   @SerializedName("website")
   private String website;

   @SerializedName("fax")
   private String fax;

    @SerializedName("ambulance")
    private String ambulance;

   /**
    * Kept as raw text with no date parsing here, so its format is whatever the sender supplies.
    */
   @SerializedName("openingDate")
   private String openingDate;

   /**
    * The department entries from radiology to bloodBank are plain strings whose format this class
    * does not fix.
    */
   @SerializedName("radiology")
   private String radiology;

   @SerializedName("pathology")
   private String pathology;

   @SerializedName("vaccination")
   private String vaccination;

   @SerializedName("pharmacy")
   private String pharmacy;

   @SerializedName("dialysis")
   private String dialysis;

   @SerializedName("bloodBank")
   private String bloodBank;

    public String getOther_info() {
        return other_info;
    }

    public void setOther_info(String other_info) {
        this.other_info = other_info;
    }

    public String getAddress() {
        return address;
    }

    public String getAmbulance() {
        return ambulance;
    }

    public void setAmbulance(String ambulance) {
        this.ambulance = ambulance;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getRadiology() {
        return radiology;
    }

    public void setRadiology(String radiology) {
        this.radiology = radiology;
    }

    public String getHotline() {
        return hotline;
    }

    public void setHotline(String hotline) {
        this.hotline = hotline;
    }

    public String getAppointment() {
        return appointment;
    }

    public void setAppointment(String appointment) {
        this.appointment = appointment;
    }

    public String getPharmacy() {
        return pharmacy;
    }

    public void setPharmacy(String pharmacy) {
        this.pharmacy = pharmacy;
    }

    public String getPathology() {
        return pathology;
    }

    public void setPathology(String pathology) {
        this.pathology = pathology;
    }

    public String getDialysis() {
        return dialysis;
    }

    public void setDialysis(String dialysis) {
        this.dialysis = dialysis;
    }

    public String getBloodBank() {
        return bloodBank;
    }

    public void setBloodBank(String bloodBank) {
        this.bloodBank = bloodBank;
    }

    public String getVaccination() {
        return vaccination;
    }

    public void setVaccination(String vaccination) {
        this.vaccination = vaccination;
    }

    public String getOpeningDate() {
        return openingDate;
    }

    public void setOpeningDate(String openingDate) {
        this.openingDate = openingDate;
    }
}
