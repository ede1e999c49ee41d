/*
 * Declares the pharmacy stock and bill view requests. Both stock methods hit the same path, and
 * the search variant only adds an item query parameter, so calling the search with a null item
 * builds the same request as the plain list.
 */
package com.prinozo.Hosp_v2.Api;

import com.prinozo.Hosp_v2.Model.Pharmacy.Current_Stock_Model;
import com.prinozo.Hosp_v2.Model.Pharmacy.P_Bill_View_Model;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PHARMACY_Api_Interface {

    @GET("/pharmacy/current_stock")
    Call<List<Current_Stock_Model>> getPharmacy_Current_Stock_Data(@Query("stock") String stock,
                                                                   @Query("start") String start,
                                                                   @Query("end") String end);

    @GET("/pharmacy/current_stock")
    Call<List<Current_Stock_Model>> getPharmacy_Current_Stock_Search_Data(@Query("stock") String stock,
                                                                  @Query("item") String item,
                                                                  @Query("start") String start,
                                                                  @Query("end") String end);

    /**
     * start and end are ints turned into path text, so start 0 and end 50 end the URL with
     * "/0/50"; from_date is encoded as a single segment.
     */
    @GET("/pharmacy/billview/{from_date}/{start}/{end}")
    Call<List<P_Bill_View_Model>> getPharmacy_bill_view_Data(@Path("from_date") String from_date,
                                                             @Path("start") int start,
                                                             @Path("end") int end);


}
