/*
 * Serializable Gson-mapped row of an attendance summary for one employee. It holds identity and
 * department details, weekend, holiday, late-login and early-logout flags, login and logout times
 * and their durations, all as strings. Values come only from JSON keys and pass through plain
 * getters and setters unchanged.
 */
package com.prinozo.Hosp_v2.Model.HR;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AttendanceLog_Model implements Serializable {



    /**
     * person_id is a String here. Gson reads a numeric JSON value into it as text, so 42 becomes
     * "42", and a missing key leaves it null.
     */
    @SerializedName("person_id")  private String person_id;
    @SerializedName("person_no")  private String person_no;
    @SerializedName("emp_name")  private String emp_name;
    @SerializedName("designation") private String designation;
    @SerializedName("department")  private String department;
    @SerializedName("weekend_flag")  private String weekend_flag;
    @SerializedName("holiday_flag") private String holiday_flag;
    /**
     * The keys for these two flags are mixed-case ("lateLogin_flag", "earlyLogout_flag"). They
     * must match the JSON exactly, or the fields stay null.
     */
    @SerializedName("lateLogin_flag")  private String lateLogin_flag;
    @SerializedName("earlyLogout_flag")  private String earlyLogout_flag;
    @SerializedName("login_time")  private String login_time;
    @SerializedName("logout_time")  private String logout_time;
    /**
     * Durations are stored as received and are not computed from the login and logout times.
     */
    @SerializedName("late_duration")  private String late_duration;
    @SerializedName("early_duration")  private String early_duration;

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

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getLogin_time() {
        return login_time;
    }

    public void setLogin_time(String login_time) {
        this.login_time = login_time;
    }

    public String getLogout_time() {
        return logout_time;
    }

    public void setLogout_time(String logout_time) {
        this.logout_time = logout_time;
    }

    public String getEarly_duration() {
        return early_duration;
    }

    public void setEarly_duration(String early_duration) {
        this.early_duration = early_duration;
    }

    public String getWeekend_flag() {
        return weekend_flag;
    }

    public void setWeekend_flag(String weekend_flag) {
        this.weekend_flag = weekend_flag;
    }

    public String getHoliday_flag() {
        return holiday_flag;
    }

    public void setHoliday_flag(String holiday_flag) {
        this.holiday_flag = holiday_flag;
    }

    public String getLateLogin_flag() {
        return lateLogin_flag;
    }

    public void setLateLogin_flag(String lateLogin_flag) {
        this.lateLogin_flag = lateLogin_flag;
    }

    public String getEarlyLogout_flag() {
        return earlyLogout_flag;
    }

    public void setEarlyLogout_flag(String earlyLogout_flag) {
        this.earlyLogout_flag = earlyLogout_flag;
    }

    public String getLate_duration() {
        return late_duration;
    }

    public void setLate_duration(String late_duration) {
        this.late_duration = late_duration;
    }

    /**
     * The person_id accessors sit at the end but read and write the same field declared first.
     */
    public String getPerson_id() {
        return person_id;
    }

    public void setPerson_id(String person_id) {
        this.person_id = person_id;
    }
}
