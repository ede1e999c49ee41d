package com.prinozo.Hosp_v2.Model.LIS;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One day of the LIS/RIS day-wise service count list. Gson fills it; the date text is shown in
 * the row and sent back unchanged as the day of the details request.
 */
public class DayWise_ServiceCount_model implements Serializable {

    @SerializedName("to_date")
    private String todate;

    public String getTodate() {
        return todate;
    }
}
