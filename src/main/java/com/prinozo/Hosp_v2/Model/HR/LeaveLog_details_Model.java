/*
 * Serializable Gson-mapped row of one leave type for an employee, giving the employee's name,
 * designation and department with the allowed, used and remaining leave counts. Values are filled
 * from JSON and pass through plain getters and setters.
 */
package com.prinozo.Hosp_v2.Model.HR;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LeaveLog_details_Model implements Serializable {

    /**
     * person_id is a boxed Long and stays null when the JSON omits it.
     */
    @SerializedName("person_id")  private Long person_id;
    @SerializedName("emp_name")  private String emp_name;
    @SerializedName("desig_name")  private String desig_name;
    @SerializedName("dept_name")  private String dept_name;
    @SerializedName("leave_type")  private String leave_type;
    /**
     * The allowed, counted and balance values are strings taken as sent. leave_balance is not
     * derived here from leave_allowed minus leave_count, so a row with allowed "10" and count "3"
     * shows whatever balance the JSON gives, not a computed "7".
     */
    @SerializedName("leave_allowed")  private String leave_allowed;
    @SerializedName("leave_count")  private String leave_count;
    @SerializedName("leave_balance")  private String leave_balance;

    public Long getPerson_id() {
        return person_id;
    }

    public void setPerson_id(Long person_id) {
        this.person_id = person_id;
    }

    public String getEmp_name() {
        return emp_name;
    }

    public void setEmp_name(String emp_name) {
        this.emp_name = emp_name;
    }

    public String getDesig_name() {
        return desig_name;
    }

    public void setDesig_name(String desig_name) {
        this.desig_name = desig_name;
    }

    public String getDept_name() {
        return dept_name;
    }

    public void setDept_name(String dept_name) {
        this.dept_name = dept_name;
    }

    public String getLeave_type() {
        return leave_type;
    }

    public void setLeave_type(String leave_type) {
        this.leave_type = leave_type;
    }

    public String getLeave_allowed() {
        return leave_allowed;
    }

    public void setLeave_allowed(String leave_allowed) {
        this.leave_allowed = leave_allowed;
    }

    public String getLeave_count() {
        return leave_count;
    }

    public void setLeave_count(String leave_count) {
        this.leave_count = leave_count;
    }

    public String getLeave_balance() {
        return leave_balance;
    }

    public void setLeave_balance(String leave_balance) {
        this.leave_balance = leave_balance;
    }
}
