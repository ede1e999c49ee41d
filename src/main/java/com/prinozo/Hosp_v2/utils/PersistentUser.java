package com.prinozo.Hosp_v2.utils;

/**
 * Process-wide static holders for login session values. This class never saves them, so they start
 * at defaults (0 or null) in each new process. Any code can overwrite them.
 */
public class PersistentUser {
    //LOGIN PARAMETER
    public static int N_USER_ID;
    public static int N_PERSON_ID;    //person_id
    public static String V_USER_NAME;
    public static String V_PERSON_NO;
    public static int N_PASS_CHANGED_FLAG;
    /**
     * Held as a String, unlike the int flags beside it.
     */
    public static String N_PASSWORD_CHANGE_DATE;
    public static int N_PROFILE_UPDATED;
    public static int N_SEND_REFERRAL_SMS;
    public static int N_PHR_OVERLIMIT_DISC_ALLOWED;
    public static int N_SEND_DUE_BILL_SMS;
    public static int N_SUPER_USER_FLAG;
    public static int N_SRVC_BILL_CNCL_AUTH_FLAG;
    public static int N_IMG_RESULT_EDIT_PRIVILEGE;
    /**
     * Held as a String, while the other edit timelines are ints.
     */
    public static String N_SRVC_BILL_EDIT_TIMELINE;


//SERVICE BILLING
    public static int N_ACC_SERVICE_WS_PAY_FLAG;

    //BILL EDIT TIME INTER VALE
    public static int N_ACC_BILL_EDIT_TIMELINE;
    public static int N_BBM_BILL_EDIT_TIMELINE;
    public static int N_KIT_BILL_EDIT_TIMELINE;
    public static int N_PHR_BILL_EDIT_TIMELINE;

    //BILL CANCEL TIME INTERVAL
    public static int N_OPD_BILL_CANCEL_TIMELINE;
    public static int N_ACC_BILL_CANCEL_TIMELINE;
    public static int N_BBM_BILL_CANCEL_TIMELINE;
    public static int N_KIT_BILL_CANCEL_TIMELINE;
    public static int N_PHR_BILL_CANCEL_TIMELINE;

    //PATHOLOGY RESULT EDITING PRIVILEGE AND TIME INTERVAL
    public static int N_PATH_RESULT_EDIT_PRIVILEGE;
    public static int N_PATH_RESULT_EDIT_TIMELINE;
    //Diagnostic RESULT EDITING TIME INTERVAL
    public static int N_DIA_RESULT_EDIT_TIMELINE;
    //IMAGE RESULT EDITING TIME INTERVAL
    public static int N_IMG_RESULT_EDIT_TIMELINE;

    //MPO CHANGE FLAG
    public static String N_MPO_CHANGE_AA;
    public static String N_MPO_CHANGE_AD;
}
