/*
 * Declares the inpatient requests: admission overview and its details, a paged and filtered update
 * list, doctor and MPO lists, bed overview, and one write. The write is a PUT whose model is
 * serialized as the request body by the client's converter. Because it returns Call<Void>, any
 * response body is discarded, and success can only be read from the response status.
 */
package com.prinozo.Hosp_v2.Api;

import com.prinozo.Hosp_v2.Model.IPD.Admission_OverviewDetails_model;
import com.prinozo.Hosp_v2.Model.IPD.Admission_Overview_model;
import com.prinozo.Hosp_v2.Model.IPD.BedOverview_model;
import com.prinozo.Hosp_v2.Model.IPD.Dr_Mpo_update_model;
import com.prinozo.Hosp_v2.Model.IPD.Dr_list_model;
import com.prinozo.Hosp_v2.Model.IPD.Mpo_list_model;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IPD_Api_Interface {

    @GET("/ipd/admissonOverview")
    Call<List<Admission_Overview_model>> getAdmissionOverViewData();

    @GET("/ipd/admissonOverviewDetails/{admission_id}")
    Call<List<Admission_OverviewDetails_model>> getAdmissionOverViewDetailsData(@Path("admission_id") String admission_id);

    /**
     * The three ints are primitives, so every one is always sent and none can be left out; status
     * 1, start 0 and end 20 give "?status=1&start=0&end=20".
     */
    @GET("/ipd/admissionUpdate")
    Call<List<Admission_Overview_model>> getAdmissionUpdateData(@Query("status") int status,
                                                                @Query("start") int start,
                                                                @Query("end") int end);

    @GET("/ipd/all_dr")
    Call<List<Dr_list_model>> getAll_Dr_Data();

    @GET("/ipd/all_mpo")
    Call<List<Mpo_list_model>> getAll_Mpo_Data();

    @GET("/ipd/bedoverview/{company_id}/{start}/{end}")
    Call<List<BedOverview_model>> getBedOverviewData(@Path("company_id") String company_id,
                                                     @Path("start") String start,
                                                     @Path("end") String end);

    @PUT("/ipd/admission_update/dr_mpo")
    Call<Void> updateDr_Mpo(@Body Dr_Mpo_update_model model);
}
