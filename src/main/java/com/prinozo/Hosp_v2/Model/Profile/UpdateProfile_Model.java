package com.prinozo.Hosp_v2.Model.Profile;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Request body of the profile update. The keys are the ones Profile_info_Model reads, spellings
 * included.
 */
public class UpdateProfile_Model implements Serializable {
    @SerializedName("person_id")
    private Long person_id;

    @SerializedName("salutation")
    private String salutation;

    @SerializedName("frist_name")
    private String frist_name;

    @SerializedName("last_name")
    private String last_name;

    @SerializedName("nick_name")
    private String nick_name;

    @SerializedName("maritial_staus")
    private String maritial_staus;

    @SerializedName("blood_group")
    private String blood_group;

    @SerializedName("religion")
    private String religion;

    @SerializedName("place_of_birth")
    private String place_of_birth;

    @SerializedName("phone")
    private String phone;

    @SerializedName("home_phone")
    private String home_phone;

    @SerializedName("email_personal")
    private String email_personal;

    @SerializedName("personal_address")
    private String personal_address;

    public UpdateProfile_Model(Long person_id, String salutation, String frist_name, String last_name, String nick_name,
                               String maritial_staus, String blood_group, String religion, String place_of_birth,
                               String phone, String home_phone, String email_personal, String personal_address) {
        this.person_id = person_id;
        this.salutation = salutation;
        this.frist_name = frist_name;
        this.last_name = last_name;
        this.nick_name = nick_name;
        this.maritial_staus = maritial_staus;
        this.blood_group = blood_group;
        this.religion = religion;
        this.place_of_birth = place_of_birth;
        this.phone = phone;
        this.home_phone = home_phone;
        this.email_personal = email_personal;
        this.personal_address = personal_address;
    }
}
