/*
 * Preference key names, such as KEY_PERSON_ID, which is read when sending a profile update. API_IP
 * and API_PORT stay null until assigned.
 */
package com.prinozo.Hosp_v2.utils;

public class StateLavel {
    public static String API_IP = null;
    public static String API_PORT = null;
    public static final String KEY_USER_ID = "userid";
    public static final String KEY_USER_NAME = "username";
    public static final String KEY_USER_PASSWORD = "userpass";
    public static final String KEY_PERSON_ID = "person_id";
    public static final String KEY_COMPANY_ID = "company";
    public static final String KEY_BRANCE_NAME = "brancename";
}
