/*
 * Holds string constants: key names for the shared preference store, and host and port pairs, one
 * pair per prefix. Each _IP constant goes with the _PORT constant of the same prefix, and ports
 * are kept as strings.
 */
package com.prinozo.Hosp_v2.utils;

public class Constants {
    // Key for shared preference
    public static final String KEY_PREFERENCE_NAME="hospiMate-v2";
    /**
     * Preference key names. Code that writes a value and code that reads it must use the same
     * string for the value to be found.
     */
    public static final String KEY_PREF_VAL_IsCHECK="check";
    public static final String KEY_LOGIN_IP_PORT="loginIpPort";
    public static final String KEY_STATION_NAME="station";
    public static final String KEY_STATION_CODE="station_code";
    //----IP PORT ADDRESS------//
    public static final String DG_LAB_IP ="203.0.113.10";
    /**
     * Every pair uses the same port except the last one, so ports cannot be assumed equal across
     * prefixes.
     */
    public static final String DG_LAB_PORT ="8282";

    public static final String BPMC_IP ="203.0.113.11";
    public static final String BPMC_PORT ="8282";

    public static final String AHFH_IP ="203.0.113.12";
    public static final String AHFH_PORT ="8282";

    public static final String KIHDL_IP ="203.0.113.13";
    public static final String KIHDL_PORT ="8282";

    public static final String LHL_IP ="203.0.113.14";
    public static final String LHL_PORT ="8282";

    public static final String ZMH_IP ="203.0.113.15";
    public static final String ZMH_PORT ="8282";

    public static final String BENTH_IP ="203.0.113.16";
    public static final String BENTH_PORT ="8282";

    public static final String SMAX_IP ="203.0.113.17";
    public static final String SMAX_PORT ="8282";

    public static final String HPMS_IP ="203.0.113.18";
    public static final String HPMS_PORT ="8282";

    public static final String HABIB_IP ="203.0.113.19";
    public static final String HABIB_PORT ="8282";

    public static final String PAHMCH_IP ="203.0.113.20";
    public static final String PAHMCH_PORT ="8282";

    public static final String EICT_IP ="203.0.113.21";
    public static final String EICT_PORT ="8283";

}
