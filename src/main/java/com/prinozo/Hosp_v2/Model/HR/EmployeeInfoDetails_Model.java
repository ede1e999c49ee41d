/*
 * Serializable Gson-mapped profile of one employee, covering identifiers, name, a combined
 * designation and department text, reporting line, phone and email contacts, address, join date,
 * extension and blood group. Gson fills each field from the JSON key in its annotation, the
 * getters and setters pass values through unchanged, and toString prints every field for logging
 * or debugging.
 */
package com.prinozo.Hosp_v2.Model.HR;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EmployeeInfoDetails_Model implements Serializable {

    /**
     * person_id is a boxed Long, so it stays null when the key is absent or null in the JSON.
     */
    @SerializedName("person_id") private Long person_id;
    @SerializedName("person_no") private String person_no;
    @SerializedName("emp_name") private String emp_name;
    /**
     * Designation and department arrive as one combined string and are not split here.
     */
    @SerializedName("desig_dept") private String desig_dept;
    @SerializedName("reports") private String reports;
    @SerializedName("phone_mobile") private String phone_mobile;
    @SerializedName("phone_home") private String phone_home;
    @SerializedName("email_personal") private String email_personal;
    @SerializedName("email_office") private String email_office;
    @SerializedName("permanent_address") private String permanent_address;
    /**
     * The join date is raw text with no date parsing in this class.
     */
    @SerializedName("join_date") private String join_date;
    @SerializedName("pabx_ext") private String pabx_ext;
    @SerializedName("blood_grp") private String blood_grp;

    public Long getPerson_id() {
        return person_id;
    }

    public void setPerson_id(Long person_id) {
        this.person_id = person_id;
    }

    public String getPerson_no() {
        return person_no;
    }

    public void setPerson_no(String person_no) {
        this.person_no = person_no;
    }

    public String getEmp_name() {
        return emp_name;
    }

    public void setEmp_name(String emp_name) {
        this.emp_name = emp_name;
    }

    public String getDesig_dept() {
        return desig_dept;
    }

    public void setDesig_dept(String desig_dept) {
        this.desig_dept = desig_dept;
    }

    public String getReports() {
        return reports;
    }

    public void setReports(String reports) {
        this.reports = reports;
    }

    public String getPhone_mobile() {
        return phone_mobile;
    }

    public void setPhone_mobile(String phone_mobile) {
        this.phone_mobile = phone_mobile;
    }

    public String getPhone_home() {
        return phone_home;
    }

    public void setPhone_home(String phone_home) {
        this.phone_home = phone_home;
    }

    public String getEmail_personal() {
        return email_personal;
    }

    public void setEmail_personal(String email_personal) {
        this.email_personal = email_personal;
    }

    public String getEmail_office() {
        return email_office;
    }

    public void setEmail_office(String email_office) {
        this.email_office = email_office;
    }

    public String getPermanent_address() {
        return permanent_address;
    }

    public void setPermanent_address(String permanent_address) {
        this.permanent_address = permanent_address;
    }

    public String getJoin_date() {
        return join_date;
    }

    public void setJoin_date(String join_date) {
        this.join_date = join_date;
    }

    public String getPabx_ext() {
        return pabx_ext;
    }

    public void setPabx_ext(String pabx_ext) {
        this.pabx_ext = pabx_ext;
    }

    public String getBlood_grp() {
        return blood_grp;
    }

    public void setBlood_grp(String blood_grp) {
        this.blood_grp = blood_grp;
    }

    /**
     * Prints all thirteen fields in declaration order. String fields are wrapped in single quotes
     * and person_id is not, so a missing name shows as emp_name='null' and a missing id as
     * person_id=null. Example: id 7 with number "E01" gives text starting
     * EmployeeInfoDetails_Model{person_id=7, person_no='E01'. Any field added later must be added
     * here too, or it will not show in the output.
     */
    @Override
    public String toString() {
        return "EmployeeInfoDetails_Model{" +
                "person_id=" + person_id +
                ", person_no='" + person_no + '\'' +
                ", emp_name='" + emp_name + '\'' +
                ", desig_dept='" + desig_dept + '\'' +
                ", reports='" + reports + '\'' +
                ", phone_mobile='" + phone_mobile + '\'' +
                ", phone_home='" + phone_home + '\'' +
                ", email_personal='" + email_personal + '\'' +
                ", email_office='" + email_office + '\'' +
                ", permanent_address='" + permanent_address + '\'' +
                ", join_date='" + join_date + '\'' +
                ", pabx_ext='" + pabx_ext + '\'' +
                ", blood_grp='" + blood_grp + '\'' +
                '}';
    }
}
