/*
 * Declares two appointment requests: a list filtered by start and person_id query parameters, and
 * an argument-free list of doctors.
 */
package com.prinozo.Hosp_v2.Api;

import com.prinozo.Hosp_v2.Model.OPD.Appointment_doc_list_model;
import com.prinozo.Hosp_v2.Model.OPD.Appointment_model;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface OPD_Api_interface {


    /**
     * A null argument is left out of the query string.
     */
    @GET("/opd/appointment")
    Call<List<Appointment_model>> getAppontmentData (@Query("start") String start,@Query("person_id") String person_id);

    @GET("/opd/appointment/doclist")
    Call<List<Appointment_doc_list_model>> getDoctorList ();

}
