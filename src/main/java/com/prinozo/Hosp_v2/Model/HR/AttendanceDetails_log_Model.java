/*
 * Serializable Gson-mapped record of one attendance log entry for a person. It pairs login data
 * (time, office location, required time, lateness duration, flag and reason) with the matching
 * logout data, plus weekend, holiday and absence markers. Every value arrives from JSON by the key
 * in its annotation and is only stored and returned; no times are compared or durations computed
 * here.
 */
package com.prinozo.Hosp_v2.Model.HR;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AttendanceDetails_log_Model implements Serializable {

    /**
     * person_id is a boxed Long, so unlike a primitive it stays null when the JSON omits it or
     * sends null, and callers that unbox it must allow for that.
     */
    @SerializedName("person_id")  private Long person_id;
    /**
     * Flags are plain strings whose allowed values are not fixed in this class, so any text the
     * JSON sends is kept as is.
     */
    @SerializedName("weekend_flag")  private String weekend_flag;
    @SerializedName("holiday_flag") private String holiday_flag;
    /**
     * Times are stored as unparsed text in whatever format the JSON uses.
     */
    @SerializedName("login_time")  private String login_time;
    @SerializedName("login_office_location")  private String login_office_location;
    @SerializedName("required_login_time")  private String required_login_time;
    /**
     * late_duration is received ready-made. It is not derived here from login_time and
     * required_login_time, so the three values can disagree if the source does.
     */
    @SerializedName("late_duration")  private String late_duration;
    @SerializedName("late_login_flag")  private String late_login_flag;
    @SerializedName("late_login_reason")  private String late_login_reason;
    @SerializedName("logout_time")  private String logout_time;
    /**
     * The annotation key must match the JSON name character for character. Changing the key
     * spelling stops this field from being filled, and it then stays null.
     */
    @SerializedName("logout_ofice_location")  private String logout_ofice_location;
    @SerializedName("required_logout_time")  private String required_logout_time;
    /**
     * Like late_duration, early_duration is taken from JSON as text and not computed from
     * logout_time and required_logout_time.
     */
    @SerializedName("early_duration")  private String early_duration;
    @SerializedName("early_logout_flag")  private String early_logout_flag;
    @SerializedName("early_logout_reason")  private String early_logout_reason;
    /**
     * The absence flag and reason are independent strings; nothing here clears the login and
     * logout values when an absence is flagged.
     */
    @SerializedName("absent_flag")  private String absent_flag;
    @SerializedName("absent_reason")  private String absent_reason;

    /**
     * Getters and setters only read and write their fields, with no checks or conversion.
     */
    public Long getPerson_id() {
        return person_id;
    }

    public void setPerson_id(Long person_id) {
        this.person_id = person_id;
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

    public String getLogin_time() {
        return login_time;
    }

    public void setLogin_time(String login_time) {
        this.login_time = login_time;
    }

    public String getLogin_office_location() {
        return login_office_location;
    }

    public void setLogin_office_location(String login_office_location) {
        this.login_office_location = login_office_location;
    }

    public String getRequired_login_time() {
        return required_login_time;
    }

    public void setRequired_login_time(String required_login_time) {
        this.required_login_time = required_login_time;
    }

    public String getLate_duration() {
        return late_duration;
    }

    public void setLate_duration(String late_duration) {
        this.late_duration = late_duration;
    }

    public String getLate_login_flag() {
        return late_login_flag;
    }

    public void setLate_login_flag(String late_login_flag) {
        this.late_login_flag = late_login_flag;
    }

    public String getLate_login_reason() {
        return late_login_reason;
    }

    public void setLate_login_reason(String late_login_reason) {
        this.late_login_reason = late_login_reason;
    }

    public String getLogout_time() {
        return logout_time;
    }

    public void setLogout_time(String logout_time) {
        this.logout_time = logout_time;
    }

    public String getLogout_ofice_location() {
        return logout_ofice_location;
    }

    public void setLogout_ofice_location(String logout_ofice_location) {
        this.logout_ofice_location = logout_ofice_location;
    }

    public String getRequired_logout_time() {
        return required_logout_time;
    }

    public void setRequired_logout_time(String required_logout_time) {
        this.required_logout_time = required_logout_time;
    }

    public String getEarly_duration() {
        return early_duration;
    }

    public void setEarly_duration(String early_duration) {
        this.early_duration = early_duration;
    }

    public String getEarly_logout_flag() {
        return early_logout_flag;
    }

    public void setEarly_logout_flag(String early_logout_flag) {
        this.early_logout_flag = early_logout_flag;
    }

    public String getEarly_logout_reason() {
        return early_logout_reason;
    }

    public void setEarly_logout_reason(String early_logout_reason) {
        this.early_logout_reason = early_logout_reason;
    }

    public String getAbsent_flag() {
        return absent_flag;
    }

    public void setAbsent_flag(String absent_flag) {
        this.absent_flag = absent_flag;
    }

    public String getAbsent_reason() {
        return absent_reason;
    }

    public void setAbsent_reason(String absent_reason) {
        this.absent_reason = absent_reason;
    }
}
