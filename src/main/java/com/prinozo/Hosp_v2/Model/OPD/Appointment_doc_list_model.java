package com.prinozo.Hosp_v2.Model.OPD;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Appointment_doc_list_model implements Serializable {

    /**
     * Primitive, so a missing key leaves 0.
     */
    @SerializedName("person_id")
    private long person_id;

    @SerializedName("doctor_name")
    private String doctor_name;

    public long getPerson_id() {
        return person_id;
    }

    public String getDoctor_name() {
        return doctor_name;
    }

    /**
     * Returns only the doctor's name, so the doctor dropdown shows just the name.
     */
    @Override
    public String toString() {
        return doctor_name;
    }
}
