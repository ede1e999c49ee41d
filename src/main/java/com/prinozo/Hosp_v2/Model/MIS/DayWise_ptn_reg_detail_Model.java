/*
 * Gson model for one row of a day-wise detail list: the date, id, patient name, age, referrer,
 * mobile and location. Every field except the id is kept as the server's text, age included.
 */
package com.prinozo.Hosp_v2.Model.MIS;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DayWise_ptn_reg_detail_Model implements Serializable {
    @SerializedName("reg_date")
    private String reg_date;
    /**
     * Boxed Long, so a missing "id" key leaves null rather than 0.
     */
    @SerializedName("id")
    private Long id;
    @SerializedName("patient_name")
    private String patient_name;
    @SerializedName("age")
    private String age;
    @SerializedName("ref_by")
    private String ref_by;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("location")
    private String location;

    public String getReg_date() {
        return reg_date;
    }

    public Long getId() {
        return id;
    }

    public String getPatient_name() {
        return patient_name;
    }

    public String getAge() {
        return age;
    }

    public String getRef_by() {
        return ref_by;
    }

    public String getMobile() {
        return mobile;
    }

    public String getLocation() {
        return location;
    }
}
