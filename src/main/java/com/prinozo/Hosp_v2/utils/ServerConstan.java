/*
 * Holds host:port strings. EICT_IP_PORT can be overridden by the hosp.root system property, and
 * the rest start empty.
 */
package com.prinozo.Hosp_v2.utils;

public class ServerConstan {
    public static String EICT_IP_PORT = System.getProperty("hosp.root", "203.0.113.10:8283");
    public static String LDC_IP_PORT = "";
    public static String HDC_IP_PORT = "";
    public static String FAIR_IP_PORT = "";
    public static String MGH_IP_PORT = "";
}
