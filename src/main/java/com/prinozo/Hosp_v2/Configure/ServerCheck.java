/*
 * Checks whether a host given as "ip:port" accepts a TCP connection within three seconds and, on
 * success, can point the shared API interfaces at that host. isServerReachable validates and
 * splits the text, opens and closes a plain socket, and only after a successful connect with
 * Api_call true passes the host and raw port text to all_api_initialize. That helper writes the
 * address into StateLavel, then rebuilds every API_Constaint interface field from it. Each failure
 * is logged and returned as false, not thrown.
 */
package com.prinozo.Hosp_v2.Configure;

import android.os.StrictMode;
import android.util.Log;

import com.prinozo.Hosp_v2.Api.API_Constaint;
import com.prinozo.Hosp_v2.Api.BILLING_Api_Interface;
import com.prinozo.Hosp_v2.Api.DEFAULT_Api_Interface;
import com.prinozo.Hosp_v2.Api.DOCTORS_MODULE_Interface;
import com.prinozo.Hosp_v2.Api.EMR_Api_Interface;
import com.prinozo.Hosp_v2.Api.HR_Api_Interface;
import com.prinozo.Hosp_v2.Api.IPD_Api_Interface;
import com.prinozo.Hosp_v2.Api.LIS_Api_Interface;
import com.prinozo.Hosp_v2.Api.MIS_Api_Interface;
import com.prinozo.Hosp_v2.Api.MORE_Api_Interface;
import com.prinozo.Hosp_v2.Api.OPD_Api_interface;
import com.prinozo.Hosp_v2.Api.PHARMACY_Api_Interface;
import com.prinozo.Hosp_v2.Api.RIS_Api_Interface;
import com.prinozo.Hosp_v2.Api.STAFF_CORPORATE_B2B_Api_Interface;
import com.prinozo.Hosp_v2.utils.StateLavel;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

public class ServerCheck {

    /**
     * Blocks the calling thread for up to the connect timeout plus any host lookup; Api_call
     * decides whether success also reconfigures the shared clients.
     */
    public static boolean isServerReachable(String ipPort, boolean  Api_call) {

        if (ipPort == null || ipPort.trim().isEmpty()) {
            Log.e("ServerCheck", "IP/Port is empty or null.");
            return false;
        }

        try {
            String[] parts = ipPort.split(":");
            if (parts.length != 2) {
                Log.e("ServerCheck", "Invalid IP:Port format: " + ipPort);
                return false;
            }

            String ip = parts[0];
            // A non-numeric port such as "80a" throws NumberFormatException, which the catch turns
            // into false; the ip part gets no check of its own here.
            int port = Integer.parseInt(parts[1]);

            Log.d("ServerCheck", "Trying to ping IP: " + ip + " on Port: " + port);

            // Allow network on main thread
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            // The relaxed policy stays on the calling thread after this method returns.
            StrictMode.setThreadPolicy(policy);

            // A port outside 0 to 65535 makes InetSocketAddress throw IllegalArgumentException,
            // and an unresolvable host makes connect throw; the catch turns both into false.
            SocketAddress sockaddr = new InetSocketAddress(ip, port);
            Socket sock = new Socket();

            // The limit bounds only the connect; on expiry SocketTimeoutException is thrown and
            // reported as false.
            int timeoutMs = 3000;
            sock.connect(sockaddr, timeoutMs);
            sock.close();

            Log.d("ServerCheck", "Connection SUCCESS to " + ip + ":" + port);
            // parts[1] is passed as the original text, not the parsed int. Any exception from the
            // client setup also lands in the catch, so the result is then false even though the
            // connect worked.
            if (Api_call){all_api_initialize(ip,parts[1]);}
            return true; // Connection successful

        } catch (Exception e) {
            Log.e("ServerCheck", "Connection FAILED to " + ipPort + " | Error: " + e.getMessage());
            return false; // Any error (IP down / port down / invalid format)
        }
    }



    /**
     * Stores ip and port in StateLavel first, then reassigns 13 API_Constaint fields from clients
     * built with those stored values. Code that reads those fields after this call uses the new
     * host.
     */
    private static void all_api_initialize(String ip, String port) {
        Log.d("TAG", "all_api_initialize: ===============>>> ");
        StateLavel.API_IP = ip;
        StateLavel.API_PORT= port;

        API_Constaint.CONNECT_API_INTERFACE = ApiClient.getClient(StateLavel.API_IP, StateLavel.API_PORT).create(DEFAULT_Api_Interface.class);
        API_Constaint.CONNECT_API_INTERFACE_EMR = ApiClient.getClient(StateLavel.API_IP, StateLavel.API_PORT).create(EMR_Api_Interface.class);
        API_Constaint.CONNECT_API_INTERFACE_BILLING = ApiClient.getClient(StateLavel.API_IP, StateLavel.API_PORT).create(BILLING_Api_Interface.class);
        API_Constaint.CONNECT_API_INTERFACE_IPD =ApiClient.getClient(StateLavel.API_IP, StateLavel.API_PORT). create(IPD_Api_Interface.class);
        API_Constaint.CONNECT_API_INTERFACE_LIS = ApiClient.getClient(StateLavel.API_IP, StateLavel.API_PORT).create(LIS_Api_Interface.class);
        API_Constaint.CONNECT_API_INTERFACE_MIS = ApiClient.getClient(StateLavel.API_IP, StateLavel.API_PORT).create(MIS_Api_Interface.class);
        API_Constaint.CONNECT_API_INTERFACE_PHARMACY = ApiClient.getClient(StateLavel.API_IP, StateLavel.API_PORT).create(PHARMACY_Api_Interface.class);
        API_Constaint.CONNECT_API_INTERFACE_RIS =ApiClient.getClient(StateLavel.API_IP, StateLavel.API_PORT). create(RIS_Api_Interface.class);
        API_Constaint.CONNECT_API_INTERFACE_B2B = ApiClient.getClient(StateLavel.API_IP, StateLavel.API_PORT).create(STAFF_CORPORATE_B2B_Api_Interface.class);
        API_Constaint.CONNECT_API_INTERFACE_MORE = ApiClient.getClient(StateLavel.API_IP, StateLavel.API_PORT).create(MORE_Api_Interface.class);
        API_Constaint.CONNECT_API_INTERFACE_DOCTORS_MODULE = ApiClient.getClient(StateLavel.API_IP, StateLavel.API_PORT).create(DOCTORS_MODULE_Interface.class);
        API_Constaint.CONNECT_API_INTERFACE_OPD = ApiClient.getClient(StateLavel.API_IP, StateLavel.API_PORT).create(OPD_Api_interface.class);
        API_Constaint.CONNECT_API_HR = ApiClient.getClient(StateLavel.API_IP, StateLavel.API_PORT).create(HR_Api_Interface.class);
    }

}
