/*
 * Gson model for one referral list row: title, name, degree, speciality, contact number and
 * date_time, all kept as the server's Strings. There are only getters, so the values come from
 * deserialization. date_time stays unparsed text, and a key absent from the JSON leaves its field
 * null.
 */
package com.prinozo.Hosp_v2.Model.MIS;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Referral_list_Model implements Serializable {
    @SerializedName("title")
    private String title;
    @SerializedName("name")
    private String name;
    @SerializedName("degree")
    private String degree;
    @SerializedName("speciality")
    private String speciality;
    @SerializedName("contact_number")
    private String contact_number;
    @SerializedName("date_time")
    private String date_time;

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getDegree() {
        return degree;
    }

    public String getSpeciality() {
        return speciality;
    }

    public String getContact_number() {
        return contact_number;
    }

    public String getDate_time() {
        return date_time;
    }
}
