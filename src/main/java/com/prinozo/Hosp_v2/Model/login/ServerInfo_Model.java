/*
 * Holds a server address string and an organization code, set through either constructor or
 * through the setters.
 */
package com.prinozo.Hosp_v2.Model.login;

public class ServerInfo_Model {
    /**
     * These fields are package-private, so classes in this package can read or write them
     * directly, bypassing the setters.
     */
    String ipPort;
    String organizationCode;

    public ServerInfo_Model() {
    }

    public ServerInfo_Model(String ipPort, String organizationCode) {
        this.ipPort = ipPort;
        this.organizationCode = organizationCode;
    }

    public String getIpPort() {
        return ipPort;
    }

    public void setIpPort(String ipPort) {
        this.ipPort = ipPort;
    }

    public String getOrganizationCode() {
        return organizationCode;
    }

    public void setOrganizationCode(String organizationCode) {
        this.organizationCode = organizationCode;
    }
}
