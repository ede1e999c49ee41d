/*
 * Holds one person's profile: identity, personal contact, identity documents, employment
 * placement, session times and a photo. Gson fills each field from the exact JSON key in its
 * annotation, using the implicit no-argument constructor, so keys absent from the JSON leave
 * fields null. Every value except person_id and user_photo is a String, including dates and times.
 * This class therefore does no parsing or validation, and any format comes from the sender. The
 * getters and setters are plain field access, and Gson bypasses them when parsing.
 */
package com.prinozo.Hosp_v2.Model.Profile;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Profile_info_Model implements Serializable {

    /**
     * As a boxed Long, this is left null by an absent or JSON-null key, and unboxing it to a long
     * would then throw NullPointerException.
     */
    @SerializedName("person_id")
    private Long person_id;

    @SerializedName("salutation")
    private String salutation;

    /**
     * Gson compares keys character for character, so this field fills only from the key
     * "frist_name" exactly as spelled. Changing the annotation to another spelling stops it
     * filling from data that uses this one, while the Java field and accessor names can change
     * freely.
     */
    @SerializedName("frist_name")
    private String frist_name;

    @SerializedName("last_name")
    private String last_name;

    @SerializedName("nick_name")
    private String nick_name;

    /**
     * The same exact match applies to "maritial_staus".
     */
    @SerializedName("maritial_staus")
    private String maritial_staus;

    @SerializedName("blood_group")
    private String blood_group;

    @SerializedName("religion")
    private String religion;

    @SerializedName("place_of_birth")
    private String place_of_birth;

    /**
     * The same exact match applies to "data_of_birth". The value is text, so any comparison by
     * date needs parsing elsewhere.
     */
    @SerializedName("data_of_birth")
    private String data_of_birth;

    @SerializedName("phone")
    private String phone;

    @SerializedName("home_phone")
    private String home_phone;

    @SerializedName("email_personal")
    private String email_personal;

    @SerializedName("personal_address")
    private String personal_address;

    @SerializedName("present_address")
    private String present_address;

    /**
     * The identity-document numbers are Strings, which keeps leading zeros and letters that a
     * numeric type would drop or reject.
     */
    @SerializedName("national_id")
    private String national_id;

    @SerializedName("passport_no")
    private String passport_no;

    @SerializedName("driving_no")
    private String driving_no;

    @SerializedName("tin_no")
    private String tin_no;

    /**
     * Like the other dates this is text, so sorting profiles by it follows string order. That
     * matches date order only for formats such as yyyy-MM-dd.
     */
    @SerializedName("join_date")
    private String join_date;

    @SerializedName("depart_name")
    private String depart_name;

    @SerializedName("designation_name")
    private String designation_name;

    @SerializedName("pabx_ext")
    private String pabx_ext;

    @SerializedName("reports_to")
    private String reports_to;

    /**
     * Login and logout times arrive as text, and nothing here checks that logout follows login.
     */
    @SerializedName("login_time")
    private String login_time;

    @SerializedName("logout_time")
    private String logout_time;

    @SerializedName("email_official")
    private String email_official;

    /**
     * Under Gson's default handling, a byte array maps to a JSON array of numbers, one per byte,
     * rather than to a Base64 string. A large photo therefore serializes into one JSON number for
     * every byte.
     */
    @SerializedName("user_photo ")
    private byte[] user_photo;


    public Long getPerson_id() {
        return person_id;
    }

    public void setPerson_id(Long person_id) {
        this.person_id = person_id;
    }

    public String getSalutation() {
        return salutation;
    }

    public void setSalutation(String salutation) {
        this.salutation = salutation;
    }

    public String getFrist_name() {
        return frist_name;
    }

    public void setFrist_name(String frist_name) {
        this.frist_name = frist_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getMaritial_staus() {
        return maritial_staus;
    }

    public void setMaritial_staus(String maritial_staus) {
        this.maritial_staus = maritial_staus;
    }

    public String getBlood_group() {
        return blood_group;
    }

    public void setBlood_group(String blood_group) {
        this.blood_group = blood_group;
    }

    public String getReligion() {
        return religion;
    }

    public void setReligion(String religion) {
        this.religion = religion;
    }

    public String getPlace_of_birth() {
        return place_of_birth;
    }

    public void setPlace_of_birth(String place_of_birth) {
        this.place_of_birth = place_of_birth;
    }

    public String getData_of_birth() {
        return data_of_birth;
    }

    public void setData_of_birth(String data_of_birth) {
        this.data_of_birth = data_of_birth;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHome_phone() {
        return home_phone;
    }

    public void setHome_phone(String home_phone) {
        this.home_phone = home_phone;
    }

    public String getEmail_personal() {
        return email_personal;
    }

    public void setEmail_personal(String email_personal) {
        this.email_personal = email_personal;
    }

    public String getPersonal_address() {
        return personal_address;
    }

    public void setPersonal_address(String personal_address) {
        this.personal_address = personal_address;
    }

    public String getPresent_address() {
        return present_address;
    }

    public void setPresent_address(String present_address) {
        this.present_address = present_address;
    }

    public String getNational_id() {
        return national_id;
    }

    public void setNational_id(String national_id) {
        this.national_id = national_id;
    }

    public String getPassport_no() {
        return passport_no;
    }

    public void setPassport_no(String passport_no) {
        this.passport_no = passport_no;
    }

    public String getDriving_no() {
        return driving_no;
    }

    public void setDriving_no(String driving_no) {
        this.driving_no = driving_no;
    }

    public String getTin_no() {
        return tin_no;
    }

    public void setTin_no(String tin_no) {
        this.tin_no = tin_no;
    }

    public String getJoin_date() {
        return join_date;
    }

    public void setJoin_date(String join_date) {
        this.join_date = join_date;
    }

    public String getDepart_name() {
        return depart_name;
    }

    public void setDepart_name(String depart_name) {
        this.depart_name = depart_name;
    }

    public String getDesignation_name() {
        return designation_name;
    }

    public void setDesignation_name(String designation_name) {
        this.designation_name = designation_name;
    }

    public String getPabx_ext() {
        return pabx_ext;
    }

    public void setPabx_ext(String pabx_ext) {
        this.pabx_ext = pabx_ext;
    }

    public String getReports_to() {
        return reports_to;
    }

    public void setReports_to(String reports_to) {
        this.reports_to = reports_to;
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

    public String getEmail_official() {
        return email_official;
    }

    public void setEmail_official(String email_official) {
        this.email_official = email_official;
    }

    /**
     * Returns the stored array itself, so writing into the result changes this object's photo. The
     * setter likewise keeps the caller's array rather than a copy.
     */
    public byte[] getUser_photo() {
        return user_photo;
    }

    public void setUser_photo(byte[] user_photo) {
        this.user_photo = user_photo;
    }
}
