/*
 * Part of the STAND-IN hospital server (StandInServer), NOT the real one: the routes of profile, change of password, branch information.
 */
package standin;

final class AccountRoutes {
    private AccountRoutes() {
    }

    /** The person's profile (Profile_info_Model); an empty object for an unknown person. */
    private static final String PROFILE = """
            SELECT person_id, salutation, frist_name, last_name, nick_name, maritial_staus, blood_group, religion,
                   place_of_birth, data_of_birth, phone, home_phone, email_personal, personal_address,
                   present_address, national_id, passport_no, driving_no, tin_no, join_date, depart_name,
                   designation_name, pabx_ext, reports_to, login_time, logout_time, email_official
            FROM person_profile WHERE person_id = :person_id""";

    /** The person's photo as Base64 text (Profile_Image_Model). */
    private static final String IMAGE = """
            SELECT photo AS "imageData" FROM person_profile WHERE person_id = :person_id""";

    /** The fields the profile dialog sends (UpdateProfile_Model); its address is the personal address. */
    private static final String UPDATE_PROFILE = """
            UPDATE person_profile SET salutation = :salutation, frist_name = :frist_name, last_name = :last_name,
                   nick_name = :nick_name, maritial_staus = :maritial_staus, blood_group = :blood_group,
                   religion = :religion, place_of_birth = :place_of_birth, phone = :phone, home_phone = :home_phone,
                   email_personal = :email_personal, personal_address = :personal_address
            WHERE person_id = :person_id""";

    /** An updated profile ends the user's "profile is not updated" notification. */
    private static final String PROFILE_UPDATED = "UPDATE app_user SET profile_update = 1 WHERE person_id = :person_id";

    /** The branch's contacts (Branch_Info_Model). */
    private static final String BRANCH_INFO = """
            SELECT other_info, address, website, email, fax, hotline, appointment, ambulance, pharmacy, pathology,
                   radiology, dialysis, blood_bank AS "bloodBank", vaccination, opening_date AS "openingDate"
            FROM branch_info WHERE company_id = :company_id""";

    static void add(StandInServer s) {
        s.get("/user/profile_info/{person_id:int}", q -> q.one(PROFILE));
        s.get("/user/image/{person_id:int}", q -> q.one(IMAGE));
        s.put("/user/update", q -> q.update(UPDATE_PROFILE) > 0 && q.update(PROFILE_UPDATED) >= 0
                ? new StandInServer.Reply(200, "application/json", "")
                : new StandInServer.Reply(404, "application/json", "{\"error\":\"no such person\"}"));
        s.get("/branch/info/{company_id:int}", q -> q.one(BRANCH_INFO));
    }
}
