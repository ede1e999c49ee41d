/*
 * Holds five text fields that Gson fills from the JSON keys named in the annotations. There are
 * getters and no setters, so values come only from deserialization. Because the class is
 * Serializable, a row can be put into an Intent or Bundle, and a key missing from the JSON leaves
 * its field null.
 */
package com.prinozo.Hosp_v2.Model.B2B;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model for one staff member of a corporate (B2B) client company.
 */
public class Company_and_saff_Model implements Serializable {

    @SerializedName("staff_no")
    private String staff_no;

    @SerializedName("full_name")
    private String full_name;

    @SerializedName("designation")
    private String designation;

    @SerializedName("department")
    private String department;

    @SerializedName("remarks")
    private String remarks;

    public String getStaff_no() {
        return staff_no;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getDesignation() {
        return designation;
    }

    public String getDepartment() {
        return department;
    }

    public String getRemarks() {
        return remarks;
    }
}
