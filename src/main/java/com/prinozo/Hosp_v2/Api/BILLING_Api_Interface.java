/*
 * Declares three billing GET requests; each method only returns a Call, no request is sent until
 * it is executed or enqueued, and each Call can be run once.
 */
package com.prinozo.Hosp_v2.Api;

import com.prinozo.Hosp_v2.Model.billing.Approved_Model;
import com.prinozo.Hosp_v2.Model.billing.Bill_View_model;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface  BILLING_Api_Interface {

    @GET("/billing/bill_cancel_authorization/{status}/{start}/{end}")
    Call<List<Approved_Model>> getRequest_and_Approved_data (@Path("status") int status,
                                                             @Path("start") int start,
                                                             @Path("end") int end);

    /**
     * Retrofit rejects a null path value, so bill_no must be non-null; approve is sent as its
     * decimal text, so 1 becomes the segment "1".
     */
    @GET("/billing/approve_and_reject/{bill_no}/{approve}/{user_name}")
    Call<String> approved_and_reject_btn (  @Path("bill_no") Long bill_no,
                                            @Path("approve") int approve,
                                            @Path("user_name") String user_name);

    @GET("/billing/billview/{todate}/{start}/{end}")
    Call<List<Bill_View_model>> getBillViewItems(@Path("todate") String todate,
                                                 @Path("start") String start,
                                                 @Path("end") String end);


}
