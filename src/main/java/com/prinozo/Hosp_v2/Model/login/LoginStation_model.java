package com.prinozo.Hosp_v2.Model.login;

import java.io.Serializable;

/**
 * A name and a code shown in a dropdown: a login station, or any other name/code choice.
 * toString() gives the name, which the dropdown shows.
 */
public class LoginStation_model implements Serializable {
    private String station_name;
    private String station_code;

    public LoginStation_model(String station_name, String station_code) {
        this.station_name = station_name;
        this.station_code = station_code;
    }

    public String getStation_code() {
        return station_code;
    }

    @Override
    public String toString() {
        return station_name;
    }
}
