/*
 * Declares one request that fetches a range of patients, with start and end as the last two path
 * segments.
 */
package com.prinozo.Hosp_v2.Api;

import com.prinozo.Hosp_v2.Model.PatientEMR.View_Patients_model;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface  EMR_Api_Interface{

    @GET("/emr/viewPatients/{start}/{end}")
    Call<List<View_Patients_model>> getViewPatientsData (@Path("start") String start,
                                                         @Path("end") String end);
}
