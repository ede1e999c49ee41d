/*
 * Builds one shared client object per backend area, each a typed client for one endpoint
 * interface, all aimed at the same host and port taken from StateLavel.API_IP and
 * StateLavel.API_PORT. The fields are static, so their initializers run once, in declaration
 * order, when this class is first initialized. The IP and port are read at that moment, and later
 * changes reach the fields only if the fields are reassigned. Callers take a field, call an
 * interface method to get a Call, then execute or enqueue it.
 */
package com.prinozo.Hosp_v2.Api;

import com.prinozo.Hosp_v2.Configure.ApiClient;
import com.prinozo.Hosp_v2.utils.StateLavel;

public class API_Constaint {

    /**
     * Every field repeats this pattern: getClient is given the address, and create turns the
     * annotated interface into an implementation whose methods build requests from their
     * annotations. The fields are public and not final, so any code can replace one, and every
     * later reader then sees the replacement.
     */
    public static DEFAULT_Api_Interface CONNECT_API_INTERFACE =
            ApiClient.getClient(StateLavel.API_IP,StateLavel.API_PORT)
            .create(DEFAULT_Api_Interface.class);


    public static EMR_Api_Interface CONNECT_API_INTERFACE_EMR =
            ApiClient.getClient(StateLavel.API_IP,StateLavel.API_PORT)
                    .create(EMR_Api_Interface.class);

    public static BILLING_Api_Interface CONNECT_API_INTERFACE_BILLING =
            ApiClient.getClient(StateLavel.API_IP,StateLavel.API_PORT)
                    .create(BILLING_Api_Interface.class);

    public static IPD_Api_Interface CONNECT_API_INTERFACE_IPD =
            ApiClient.getClient(StateLavel.API_IP,StateLavel.API_PORT)
                    .create(IPD_Api_Interface.class);

    public static LIS_Api_Interface CONNECT_API_INTERFACE_LIS =
            ApiClient.getClient(StateLavel.API_IP,StateLavel.API_PORT)
                    .create(LIS_Api_Interface.class);

    public static MIS_Api_Interface CONNECT_API_INTERFACE_MIS =
            ApiClient.getClient(StateLavel.API_IP,StateLavel.API_PORT)
                    .create(MIS_Api_Interface.class);

    public static PHARMACY_Api_Interface CONNECT_API_INTERFACE_PHARMACY =
            ApiClient.getClient(StateLavel.API_IP,StateLavel.API_PORT)
                    .create(PHARMACY_Api_Interface.class);

    public static RIS_Api_Interface CONNECT_API_INTERFACE_RIS =
            ApiClient.getClient(StateLavel.API_IP,StateLavel.API_PORT)
                    .create(RIS_Api_Interface.class);

    public static STAFF_CORPORATE_B2B_Api_Interface CONNECT_API_INTERFACE_B2B =
            ApiClient.getClient(StateLavel.API_IP,StateLavel.API_PORT)
                    .create(STAFF_CORPORATE_B2B_Api_Interface.class);

    public static MORE_Api_Interface CONNECT_API_INTERFACE_MORE =
            ApiClient.getClient(StateLavel.API_IP,StateLavel.API_PORT)
                    .create(MORE_Api_Interface.class);

    public static DOCTORS_MODULE_Interface CONNECT_API_INTERFACE_DOCTORS_MODULE =
            ApiClient.getClient(StateLavel.API_IP,StateLavel.API_PORT)
                    .create(DOCTORS_MODULE_Interface.class);

    public static OPD_Api_interface CONNECT_API_INTERFACE_OPD =
            ApiClient.getClient(StateLavel.API_IP,StateLavel.API_PORT)
                    .create(OPD_Api_interface.class);

    public static HR_Api_Interface CONNECT_API_HR =
            ApiClient.getClient(StateLavel.API_IP,StateLavel.API_PORT)
                    .create(HR_Api_Interface.class);
}
