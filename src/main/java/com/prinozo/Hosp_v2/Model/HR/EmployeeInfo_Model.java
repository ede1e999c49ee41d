package com.prinozo.Hosp_v2.Model.HR;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model for one employee row, used by the employee list and the leave log list. It travels
 * as a Serializable intent extra ("employee_data") to the leave details screen.
 */
public class EmployeeInfo_Model implements Serializable {

    /**
     * Boxed Long: a missing key leaves null, which the leave log checks before opening details.
     */
    @SerializedName("person_id")  private Long person_id;
    @SerializedName("person_no")  private String person_no;
    @SerializedName("f_name")  private String f_name;
    @SerializedName("l_name")  private String l_name;
    @SerializedName("designation")  private String designation;
    @SerializedName("department")  private String department;
    @SerializedName("phone")  private String phone;
    @SerializedName("email")  private String email;

    public Long getPerson_id() {
        return person_id;
    }

    public String getPerson_no() {
        return person_no;
    }

    public void setPerson_no(String person_no) {
        this.person_no = person_no;
    }

    public String getF_name() {
        return f_name;
    }

    public String getL_name() {
        return l_name;
    }

    public void setL_name(String l_name) {
        this.l_name = l_name;
    }

    public String getDesignation() {
        return designation;
    }

    public String getDepartment() {
        return department;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }
}
