/*
 * Binds a service name and its total count from the JSON keys service_name and total_cnt through
 * Gson.
 */
package com.prinozo.Hosp_v2.Model.LIS;

import com.google.gson.annotations.SerializedName;

public class DayWise_ServiceCount_Details_model {
    @SerializedName("service_name")
    private String service_name;
    /**
     * The count is kept as a String, so a JSON number such as 12 arrives as the text "12" and
     * callers must parse it.
     */
    @SerializedName("total_cnt")
    private String total_cnt;

    public String getService_name() {
        return service_name;
    }

    public void setService_name(String service_name) {
        this.service_name = service_name;
    }

    public String getTotal_cnt() {
        return total_cnt;
    }

    public void setTotal_cnt(String total_cnt) {
        this.total_cnt = total_cnt;
    }
}
