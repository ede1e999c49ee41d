/*
 * Serializable Gson-mapped record for one entry of a doctor's OPD appointment worklist, filled
 * from JSON and read back through plain getters and setters, with no logic of its own.
 */
package com.prinozo.Hosp_v2.Model.Doctors_Module;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OPD_worklist_Model implements Serializable {

    /**
     * app_id is a primitive long, so a missing or null JSON value leaves it at 0 and never null.
     * The int fields app_serialno and consultation_status likewise default to 0.
     */
    @SerializedName("app_id") private long app_id;
    @SerializedName("app_serialno") private int app_serialno;
    /**
     * The appointment time is kept as raw text, and nothing in this class parses or formats it.
     */
    @SerializedName("app_time") private String app_time;
    @SerializedName("visit_type") private String visit_type;
    @SerializedName("middle_name") private String middle_name;

    @SerializedName("ptn_mobile") private String ptn_mobile;

    /**
     * The status is a bare number whose meanings are not defined in this class, so a zero may mean
     * either a real status or a missing value.
     */
    @SerializedName("consultation_status") private int consultation_status;

    public long getApp_id() {
        return app_id;
    }

    public void setApp_id(long app_id) {
        this.app_id = app_id;
    }

    public int getApp_serialno() {
        return app_serialno;
    }

    public void setApp_serialno(int app_serialno) {
        this.app_serialno = app_serialno;
    }

    public String getApp_time() {
        return app_time;
    }

    public void setApp_time(String app_time) {
        this.app_time = app_time;
    }

    public String getVisit_type() {
        return visit_type;
    }

    public void setVisit_type(String visit_type) {
        this.visit_type = visit_type;
    }

    public String getMiddle_name() {
        return middle_name;
    }

    public void setMiddle_name(String middle_name) {
        this.middle_name = middle_name;
    }

    public String getPtn_mobile() {
        return ptn_mobile;
    }

    public void setPtn_mobile(String ptn_mobile) {
        this.ptn_mobile = ptn_mobile;
    }

    public int getConsultation_status() {
        return consultation_status;
    }

    public void setConsultation_status(int consultation_status) {
        this.consultation_status = consultation_status;
    }
}
