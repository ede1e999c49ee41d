/*
 * Declares two radiology service count requests that reuse the LIS models, so results from both
 * modules are parsed into the same fields; the count takes a date range, the details only
 * from_date.
 */
package com.prinozo.Hosp_v2.Api;

import com.prinozo.Hosp_v2.Model.LIS.DayWise_ServiceCount_Details_model;
import com.prinozo.Hosp_v2.Model.LIS.DayWise_ServiceCount_model;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface RIS_Api_Interface {

    @GET("/ris/service_count/{from_date}/{to_date}")
    Call<List<DayWise_ServiceCount_model>> getRIS_serviceCount_Data (@Path("from_date") String from_date,
                                                                     @Path("to_date") String to_date);

    @GET("/ris/service_count_details/{from_date}")
    Call<List<DayWise_ServiceCount_Details_model>> getRIS_serviceCount_details_Data (@Path("from_date") String from_date);

}
