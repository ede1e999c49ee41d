package com.prinozo.Hosp_v2.Model.Profile;

/**
 * Request body of the profile update: the profile's own fields and keys, filled with the edited
 * values. Fields left null are not sent.
 */
public class UpdateProfile_Model extends Profile_info_Model {

    public UpdateProfile_Model(Long person_id, String salutation, String frist_name, String last_name, String nick_name,
                               String maritial_staus, String blood_group, String religion, String place_of_birth,
                               String phone, String home_phone, String email_personal, String personal_address) {
        setPerson_id(person_id);
        setSalutation(salutation);
        setFrist_name(frist_name);
        setLast_name(last_name);
        setNick_name(nick_name);
        setMaritial_staus(maritial_staus);
        setBlood_group(blood_group);
        setReligion(religion);
        setPlace_of_birth(place_of_birth);
        setPhone(phone);
        setHome_phone(home_phone);
        setEmail_personal(email_personal);
        setPersonal_address(personal_address);
    }
}
