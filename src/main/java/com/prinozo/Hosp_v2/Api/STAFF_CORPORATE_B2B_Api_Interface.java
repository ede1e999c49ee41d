/*
 * Declares the corporate requests: an argument-free company and staff list, a filtered revenue
 * summary, and an argument-free summary list.
 */
package com.prinozo.Hosp_v2.Api;

import com.prinozo.Hosp_v2.Model.B2B.Company_and_saff_Model;
import com.prinozo.Hosp_v2.Model.B2B.Revenue_summery_Model;
import com.prinozo.Hosp_v2.Model.B2B.Revenue_summery_list_Model;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface STAFF_CORPORATE_B2B_Api_Interface {

    @GET("/b2b/company_and_staff")
    Call<List<Company_and_saff_Model>> get_Company_and_staff_Data();


    /**
     * All four filters are Strings in the query string, so any passed as null is left out; a null
     * b2b_id sends only start, end and company_id.
     */
    @GET("/b2b/revenue_summery")
    Call<List<Revenue_summery_Model>> get_revenue_summer_data(@Query("start") String start,
                                                              @Query("end") String end,
                                                              @Query("company_id") String company_id,
                                                              @Query("b2b_id") String b2b_id);

    @GET("/b2b/revenue_summery_list")
    Call<List<Revenue_summery_list_Model>> get_revenue_summer_list();
}
