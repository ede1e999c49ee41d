/*
 * Declares two day-wise service count requests: the count list spans fromdate to todate, and the
 * detail list takes only todate.
 */
package com.prinozo.Hosp_v2.Api;

import com.prinozo.Hosp_v2.Model.LIS.DayWise_ServiceCount_Details_model;
import com.prinozo.Hosp_v2.Model.LIS.DayWise_ServiceCount_model;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface LIS_Api_Interface {

    @GET("/lis/dayWiseServiceCountDetails/{todate}")
    Call<List<DayWise_ServiceCount_Details_model>> getDayWiseServiceCountDetailsData ( @Path("todate") String todate);

    /**
     * The two dates are the last two path segments, with fromdate first.
     */
    @GET("/lis/dayWiseServiceCount/{fromdate}/{todate}")
    Call<List<DayWise_ServiceCount_model>> getDayWiseServiceCountItems ( @Path("fromdate") String fromdate, @Path("todate") String todate);
}
