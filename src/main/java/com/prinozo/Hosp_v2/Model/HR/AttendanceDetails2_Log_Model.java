package com.prinozo.Hosp_v2.Model.HR;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model for one attendance punch of a person on one day: its time, mode and location, all
 * kept as the server's Strings.
 */
public class AttendanceDetails2_Log_Model implements Serializable {

    @SerializedName("time")  private String time;
    @SerializedName("mode")  private String mode;
    @SerializedName("location")  private String location;

    public String getTime() {
        return time;
    }

    public String getMode() {
        return mode;
    }

    public String getLocation() {
        return location;
    }
}
