/*
 * Declares two doctor worklist requests: the OPD list sends start and person_id as query
 * parameters, while the IPD list puts person_id in the path and reuses the IPD admission overview
 * model.
 */
package com.prinozo.Hosp_v2.Api;

import com.prinozo.Hosp_v2.Model.Doctors_Module.OPD_worklist_Model;
import com.prinozo.Hosp_v2.Model.IPD.Admission_Overview_model;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DOCTORS_MODULE_Interface {


    @GET("/doctor/opd_worklist")
    Call<List<OPD_worklist_Model>> get_opdWorklist_Data(@Query("start") String start,
                                                        @Query("person_id") String person_id);


    @GET("/doctor/ipd_worklist/{person_id}")
    Call<List<Admission_Overview_model>> get_IPD_Worklist_Data(@Path("person_id") String person_id);
}
