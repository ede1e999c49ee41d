/*
 * Describes one bed for Gson: a bed label, an integer occupied flag, and admission and doctor
 * text. The only constructor takes all four fields, so Gson builds instances without running it
 * and fills fields straight from the JSON keys.
 */
package com.prinozo.Hosp_v2.Model.IPD;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BedOverview_model implements Serializable {

    @SerializedName("bed_info")
    private String bed_info;
    /**
     * The occupied flag is an int rather than a boolean, so the JSON must carry a number, and no
     * meaning is given to its values here.
     */
    @SerializedName("occupied_flag")
    private int occupied_flag;
    @SerializedName("admission_info")
    private String admission_info;
    @SerializedName("admit_doctor")
    private String admit_doctor;


    public String getBed_info() {
        return bed_info;
    }

    public BedOverview_model(String bed_info, int occupied_flag, String admission_info, String admit_doctor) {
        this.bed_info = bed_info;
        this.occupied_flag = occupied_flag;
        this.admission_info = admission_info;
        this.admit_doctor = admit_doctor;
    }

    public void setBed_info(String bed_info) {
        this.bed_info = bed_info;
    }

    public int getOccupied_flag() {
        return occupied_flag;
    }

    public void setOccupied_flag(int occupied_flag) {
        this.occupied_flag = occupied_flag;
    }

    public String getAdmission_info() {
        return admission_info;
    }

    public void setAdmission_info(String admission_info) {
        this.admission_info = admission_info;
    }

    public String getAdmit_doctor() {
        return admit_doctor;
    }

    public void setAdmit_doctor(String admit_doctor) {
        this.admit_doctor = admit_doctor;
    }

    /**
     * With bed_info "B-2", flag 0 and both other fields null, this yields
     * BedOverview_model{bed_info='B-2', occupied_flag=0, admission_info='null',
     * admit_doctor='null'}, printing null text as the word null.
     */
    @Override
    public String toString() {
        return "BedOverview_model{" +
                "bed_info='" + bed_info + '\'' +
                ", occupied_flag=" + occupied_flag +
                ", admission_info='" + admission_info + '\'' +
                ", admit_doctor='" + admit_doctor + '\'' +
                '}';
    }
}
