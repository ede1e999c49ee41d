/*
 * Holds a user's identity, flag, privilege and timeline values, which Gson fills from JSON using
 * each @SerializedName key. Nothing here interprets the values: they are plain numbers and strings
 * passed through getters and setters. Absent keys leave int fields at 0 but Long and Date fields
 * at null, so anyone reading the Long getters must check for null before unboxing.
 */
package com.prinozo.Hosp_v2.Model.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable holds because every field is a primitive, a String, a Long or a java.util.Date, and
 * all of these are serializable.
 */
public class UserCheck_model implements Serializable {


    /**
     * user_id and person_id are primitive int, so a missing key gives 0, which callers can't tell
     * apart from a real id of 0. person_no is a String and stays null instead.
     */
    @SerializedName("user_id")
    private int user_id;

    @SerializedName("user_name")
    private String user_name;

    @SerializedName("person_id")
    private int person_id;

    @SerializedName("person_no")
    private String person_no;

    /**
     * Each flag and privilege field is an int taken as sent. Nothing here limits it to 0 or 1, so
     * any value the server sends is stored unchanged.
     */
    @SerializedName("super_user_flag")
    private int super_user_flag;


    @SerializedName("path_result_edit_privilege")
    private int path_result_edit_privilege;

    @SerializedName("img_result_edit_privilege")
    private int img_result_edit_privilege;


    /**
     * The five edit timelines are all int and default to 0 when absent. Their units come from the
     * sender, since no conversion happens here.
     */
    @SerializedName("srvc_bill_edit_timeline")
    private int srvc_bill_edit_timeline;

    @SerializedName("phr_bill_edit_timeline")
    private int phr_bill_edit_timeline;

    @SerializedName("bbm_bill_edit_timeline")
    private int bbm_bill_edit_timeline;

    @SerializedName("kit_bill_edit_timeline")
    private int kit_bill_edit_timeline;

    @SerializedName("acc_bill_edit_timeline")
    private int acc_bill_edit_timeline;


    @SerializedName("srvc_bill_cncl_auth_flag")
    private int srvc_bill_cncl_auth_flag;

    /**
     * Among the cancel timelines only this one is int; the next four are Long. A missing key
     * therefore yields 0 here but null for those.
     */
    @SerializedName("opd_bill_cancel_timeline")
    private int opd_bill_cancel_timeline;



    @SerializedName("phr_bill_cancel_timeline")
    private Long phr_bill_cancel_timeline;

    @SerializedName("bbm_bill_cancel_timeline")
    private Long bbm_bill_cancel_timeline;

    @SerializedName("acc_bill_cancel_timeline")
    private Long acc_bill_cancel_timeline;

    /**
     * The key is spelled "kit_bill_cancle_timeline" and must stay exactly as the server sends it.
     * The field and accessor names follow that spelling, and renaming them is safe only while this
     * string stays unchanged.
     */
    @SerializedName("kit_bill_cancle_timeline")
    private Long kit_bill_cancle_timeline;


    @SerializedName("send_due_bill_sms")
    private int send_due_bill_sms;

    @SerializedName("send_referral_sms")
    private int send_referral_sms;



    /**
     * Gson turns this key's value into a Date using the date format configured on the Gson
     * instance. Text that the format can't parse makes deserialization throw JsonSyntaxException,
     * which fails the whole object.
     */
    @SerializedName("password_change_date")
    private Date password_change_date;

    @SerializedName("pass_changed_flag")
    private int pass_changed_flag;



    /**
     * mpo_change_aa and mpo_change_ad are Long, so they stay null when their keys are missing.
     */
    @SerializedName("mpo_change_aa")
    private Long mpo_change_aa;

    @SerializedName("mpo_change_ad")
    private Long mpo_change_ad;

    @SerializedName("profile_update")
    private int profile_update;

    /**
     * Gson creates instances through this no-argument constructor, so every field starts at its
     * default before Gson writes the keys that are present.
     */
    public UserCheck_model() {
    }



    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public int getPerson_id() {
        return person_id;
    }

    public void setPerson_id(int person_id) {
        this.person_id = person_id;
    }

    public String getPerson_no() {
        return person_no;
    }

    public void setPerson_no(String person_no) {
        this.person_no = person_no;
    }

    public int getSuper_user_flag() {
        return super_user_flag;
    }

    public void setSuper_user_flag(int super_user_flag) {
        this.super_user_flag = super_user_flag;
    }

    public int getPath_result_edit_privilege() {
        return path_result_edit_privilege;
    }

    public void setPath_result_edit_privilege(int path_result_edit_privilege) {
        this.path_result_edit_privilege = path_result_edit_privilege;
    }

    public int getImg_result_edit_privilege() {
        return img_result_edit_privilege;
    }

    public void setImg_result_edit_privilege(int img_result_edit_privilege) {
        this.img_result_edit_privilege = img_result_edit_privilege;
    }

    public int getSrvc_bill_edit_timeline() {
        return srvc_bill_edit_timeline;
    }

    public void setSrvc_bill_edit_timeline(int srvc_bill_edit_timeline) {
        this.srvc_bill_edit_timeline = srvc_bill_edit_timeline;
    }

    public int getPhr_bill_edit_timeline() {
        return phr_bill_edit_timeline;
    }

    public void setPhr_bill_edit_timeline(int phr_bill_edit_timeline) {
        this.phr_bill_edit_timeline = phr_bill_edit_timeline;
    }

    public int getBbm_bill_edit_timeline() {
        return bbm_bill_edit_timeline;
    }

    public void setBbm_bill_edit_timeline(int bbm_bill_edit_timeline) {
        this.bbm_bill_edit_timeline = bbm_bill_edit_timeline;
    }

    public int getKit_bill_edit_timeline() {
        return kit_bill_edit_timeline;
    }

    public void setKit_bill_edit_timeline(int kit_bill_edit_timeline) {
        this.kit_bill_edit_timeline = kit_bill_edit_timeline;
    }

    public int getAcc_bill_edit_timeline() {
        return acc_bill_edit_timeline;
    }

    public void setAcc_bill_edit_timeline(int acc_bill_edit_timeline) {
        this.acc_bill_edit_timeline = acc_bill_edit_timeline;
    }

    public int getSrvc_bill_cncl_auth_flag() {
        return srvc_bill_cncl_auth_flag;
    }

    public void setSrvc_bill_cncl_auth_flag(int srvc_bill_cncl_auth_flag) {
        this.srvc_bill_cncl_auth_flag = srvc_bill_cncl_auth_flag;
    }

    public int getOpd_bill_cancel_timeline() {
        return opd_bill_cancel_timeline;
    }

    public void setOpd_bill_cancel_timeline(int opd_bill_cancel_timeline) {
        this.opd_bill_cancel_timeline = opd_bill_cancel_timeline;
    }

    /**
     * Returns a boxed Long that may be null. Assigning it to a long unboxes it and throws
     * NullPointerException when the key was absent.
     */
    public Long getPhr_bill_cancel_timeline() {
        return phr_bill_cancel_timeline;
    }

    public void setPhr_bill_cancel_timeline(Long phr_bill_cancel_timeline) {
        this.phr_bill_cancel_timeline = phr_bill_cancel_timeline;
    }

    public Long getBbm_bill_cancel_timeline() {
        return bbm_bill_cancel_timeline;
    }

    public void setBbm_bill_cancel_timeline(Long bbm_bill_cancel_timeline) {
        this.bbm_bill_cancel_timeline = bbm_bill_cancel_timeline;
    }

    public Long getAcc_bill_cancel_timeline() {
        return acc_bill_cancel_timeline;
    }

    public void setAcc_bill_cancel_timeline(Long acc_bill_cancel_timeline) {
        this.acc_bill_cancel_timeline = acc_bill_cancel_timeline;
    }

    /**
     * The accessor keeps the key's "cancle" spelling. Like the other Long cancel timelines, it
     * returns null when that key is missing.
     */
    public Long getKit_bill_cancle_timeline() {
        return kit_bill_cancle_timeline;
    }

    public void setKit_bill_cancle_timeline(Long kit_bill_cancle_timeline) {
        this.kit_bill_cancle_timeline = kit_bill_cancle_timeline;
    }

    public int getSend_due_bill_sms() {
        return send_due_bill_sms;
    }

    public void setSend_due_bill_sms(int send_due_bill_sms) {
        this.send_due_bill_sms = send_due_bill_sms;
    }

    public int getSend_referral_sms() {
        return send_referral_sms;
    }

    public void setSend_referral_sms(int send_referral_sms) {
        this.send_referral_sms = send_referral_sms;
    }

    /**
     * Returns the stored Date object itself, so a caller that modifies the returned Date also
     * changes this model's value.
     */
    public Date getPassword_change_date() {
        return password_change_date;
    }

    public void setPassword_change_date(Date password_change_date) {
        this.password_change_date = password_change_date;
    }

    public int getPass_changed_flag() {
        return pass_changed_flag;
    }

    public void setPass_changed_flag(int pass_changed_flag) {
        this.pass_changed_flag = pass_changed_flag;
    }

    public Long getMpo_change_aa() {
        return mpo_change_aa;
    }

    public void setMpo_change_aa(Long mpo_change_aa) {
        this.mpo_change_aa = mpo_change_aa;
    }

    public Long getMpo_change_ad() {
        return mpo_change_ad;
    }

    public void setMpo_change_ad(Long mpo_change_ad) {
        this.mpo_change_ad = mpo_change_ad;
    }

    public int getProfile_update() {
        return profile_update;
    }

    public void setProfile_update(int profile_update) {
        this.profile_update = profile_update;
    }
}
