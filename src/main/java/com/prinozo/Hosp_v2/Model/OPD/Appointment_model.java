/*
 * Holds one appointment row that Gson decodes from JSON, filling each field from the key named in
 * its SerializedName annotation. Gson writes the fields directly rather than through the setters,
 * so logic added to a setter does not run during parsing. Serializable lets a whole instance
 * travel through Java serialization. With no declared serialVersionUID, the JVM derives one from
 * the class shape, so changing the fields stops older serialized copies from being read.
 */
package com.prinozo.Hosp_v2.Model.OPD;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Has only the implicit no-argument constructor, which Gson uses to create the object before it
 * fills the fields.
 */
public class Appointment_model implements Serializable {

    @SerializedName("app_id")
    private long app_id;

    @SerializedName("doctor_name")
    private String doctor_name;

    @SerializedName("app_serialno")
    private int app_serialno;

    @SerializedName("app_time")
    private String app_time;

    @SerializedName("visit_type")
    private String visit_type;

    @SerializedName("patient_name")
    private String patient_name;

    @SerializedName("ptn_mobile")
    private String ptn_mobile;

    /**
     * An int whose meaning is not set here. A missing key leaves it 0, so 0 cannot tell an absent
     * value from a real zero status.
     */
    @SerializedName("consultation_status")
    private int consultation_status;

    public long getApp_id() {
        return app_id;
    }

    public void setApp_id(long app_id) {
        this.app_id = app_id;
    }

    public String getDoctor_name() {
        return doctor_name;
    }

    public void setDoctor_name(String doctor_name) {
        this.doctor_name = doctor_name;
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

    public String getPatient_name() {
        return patient_name;
    }

    public void setPatient_name(String patient_name) {
        this.patient_name = patient_name;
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
