/*
 * Declares the report requests. Most take a date range as path segments, and some add company_id
 * as a third. The lookup lists take no arguments, and the expense summary and topsheet reports
 * send their filters as query parameters. Each method returns an unsent Call, so the caller
 * chooses between a blocking execute and a callback through enqueue.
 */
package com.prinozo.Hosp_v2.Api;

import com.prinozo.Hosp_v2.Model.MIS.Bill_Cancel_log_Model;
import com.prinozo.Hosp_v2.Model.MIS.Daily_topsheet_Model;
import com.prinozo.Hosp_v2.Model.MIS.Daily_topsheet_sectionlist_Model;
import com.prinozo.Hosp_v2.Model.MIS.Daily_topsheet_userlist_Model;
import com.prinozo.Hosp_v2.Model.MIS.DayWise_collection_Model;
import com.prinozo.Hosp_v2.Model.MIS.DayWise_ptn_reg_detail_Model;
import com.prinozo.Hosp_v2.Model.MIS.DayWise_ptn_reg_summery_Model;
import com.prinozo.Hosp_v2.Model.MIS.Daywise_Exp_summary_Model;
import com.prinozo.Hosp_v2.Model.MIS.Exp_summary_Head_Model;
import com.prinozo.Hosp_v2.Model.MIS.Exp_summary_Item_Model;
import com.prinozo.Hosp_v2.Model.MIS.Exp_summary_Section_Model;
import com.prinozo.Hosp_v2.Model.MIS.Exp_summary_Type_Model;
import com.prinozo.Hosp_v2.Model.MIS.LocationWise_ptn_reg_summary_Model;
import com.prinozo.Hosp_v2.Model.MIS.MPO_list_Model;
import com.prinozo.Hosp_v2.Model.MIS.OPD_DueBills_Model;
import com.prinozo.Hosp_v2.Model.MIS.Pathology_Daywise_service_count_Model;
import com.prinozo.Hosp_v2.Model.MIS.Referral_list_Model;
import com.prinozo.Hosp_v2.Model.MIS.ServiceGroupWise_collection_Model;
import com.prinozo.Hosp_v2.Model.MIS.ServiceaTypeWise_collection_Model;
import com.prinozo.Hosp_v2.Model.MIS.UserWise_collection_Model;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MIS_Api_Interface  {

    /**
     * The path reads "serviceConunt" exactly as written, and changing the spelling here changes
     * the URL requested.
     */
    @GET("/mis/pathology_dayWise_serviceConunt/{from_date}/{to_date}")
    Call<List<Pathology_Daywise_service_count_Model>> getPathology_DayWise_ServiceCount_Data ( @Path("from_date") String from_date,
                                                                                @Path("to_date") String to_date);


    /**
     * The radiology report reuses the pathology model, so both lists are parsed into the same
     * fields.
     */
    @GET("/mis/radiology_dayWise_serviceConunt/{from_date}/{to_date}")
    Call<List<Pathology_Daywise_service_count_Model>> getRadiology_DayWise_ServiceCount_Data ( @Path("from_date") String from_date,
                                                                      @Path("to_date") String to_date);


    /**
     * The collection reports in this group share one shape, two date segments with from_date
     * first; from "a" and to "b" end the URL in "/a/b".
     */
    @GET("/mis/dayWise_collection/{from_date}/{to_date}")
    Call<List<DayWise_collection_Model>> getDayWise_collection_Data ( @Path("from_date") String from_date,
                                                                      @Path("to_date") String to_date);


    /**
     * A null date makes the request fail to build, because Retrofit refuses null path values.
     */
    @GET("/mis/serviceGroupWise_collection/{from_date}/{to_date}")
    Call<List<ServiceGroupWise_collection_Model>> getServiceGroupWise_collection_Data ( @Path("from_date") String from_date,
                                                                              @Path("to_date") String to_date);


    @GET("/mis/serviceTypeWise_collection/{from_date}/{to_date}")
    Call<List<ServiceaTypeWise_collection_Model>> getServiceTypeWise_collection_Data ( @Path("from_date") String from_date,
                                                                                @Path("to_date") String to_date);


    @GET("/mis/userWise_collection/{from_date}/{to_date}")
    Call<List<UserWise_collection_Model>> getUserWise_collection_Data ( @Path("from_date") String from_date,
                                                                                       @Path("to_date") String to_date);

    /**
     * The detail report takes only the date range, while the summary variants below add company_id
     * as a third segment.
     */
    @GET("/mis/dayWise_ptn_reg_detail/{from_date}/{to_date}")
    Call<List<DayWise_ptn_reg_detail_Model>> getDayWise_ptn_reg_detail_Data ( @Path("from_date") String from_date,
                                                                @Path("to_date") String to_date);


    /**
     * company_id comes last, after the two dates, in each of the three company-scoped reports
     * here.
     */
    @GET("/mis/dayWise_ptn_reg_summary/{from_date}/{to_date}/{company_id}")
    Call<List<DayWise_ptn_reg_summery_Model>> getDayWise_ptn_reg_summery_Data ( @Path("from_date") String from_date,
                                                                                @Path("to_date") String to_date,
                                                                                @Path("company_id") String company_id);

    @GET("/mis/locationWise_ptn_reg_summary/{from_date}/{to_date}/{company_id}")
    Call<List<LocationWise_ptn_reg_summary_Model>> getLocationWise_ptn_reg_summary_Data ( @Path("from_date") String from_date,
                                                                                          @Path("to_date") String to_date,
                                                                                          @Path("company_id") String company_id);

    @GET("/mis/bill_cancel_log/{from_date}/{to_date}/{company_id}")
    Call<List<Bill_Cancel_log_Model>> getBillCancelLog_Data ( @Path("from_date") String from_date,
                                                             @Path("to_date") String to_date,
                                                             @Path("company_id") String company_id);

    /**
     * Only one date, from_date, comes before company_id here, unlike the ranged reports above.
     */
    @GET("/mis/opd_due_bills/{from_date}/{company_id}")
    Call<List<OPD_DueBills_Model>> getOPD_Due_bills_Data ( @Path("from_date") String from_date,
                                                               @Path("company_id") String company_id);

    /**
     * These two lookups sit under the topsheet path and take no arguments.
     */
    @GET("/mis/daily_topsheet/userlist")
    Call<List<Daily_topsheet_userlist_Model>> getUserlist();


    @GET("/mis/daily_topsheet/sectionlist")
    Call<List<Daily_topsheet_sectionlist_Model>> getSectionlist();

    /**
     * Fixed paths with no arguments; each result arrives as a whole list with no paging.
     */
    @GET("/mis/mpo_list")
    Call<List<MPO_list_Model>> getMPOListData();


    @GET("/mis/referral_list")
    Call<List<Referral_list_Model>> getReferralListData();


    /**
     * Four argument-free lookups under the expense summary path, each returning its own model
     * list.
     */
    @GET("/mis/day_exp_summary/section")
    Call<List<Exp_summary_Section_Model>> getSection_Data();

    @GET("/mis/day_exp_summary/head")
    Call<List<Exp_summary_Head_Model>> getHead_Data();

    @GET("/mis/day_exp_summary/type")
    Call<List<Exp_summary_Type_Model>> getType_Data();

    @GET("/mis/day_exp_summary/item")
    Call<List<Exp_summary_Item_Model>> getItem_Data();

    /**
     * The Java parameter names differ from the query names sent: section_id goes out as
     * expenseSection, head_id as expenseHead, type_id as expenseType and item_id as expenseItem.
     * These four are int, so they are always included and a 0 is sent as "expenseSection=0"
     * instead of being dropped. start and end are Strings and are left out when null.
     */
    @GET("/mis/day_exp_summary")
    Call<List<Daywise_Exp_summary_Model>> get_Summay_Data(@Query("start") String start,
                                                          @Query("end") String end,
                                                          @Query("expenseSection") int section_id,
                                                          @Query("expenseHead") int head_id,
                                                          @Query("expenseType") int type_id,
                                                          @Query("expenseItem") int item_id);

    /**
     * The daily and monthly topsheet requests take the same four query parameters and parse into
     * the same model; only the path differs, so a caller can switch between them with identical
     * arguments.
     */
    @GET("/mis/daily_topsheet")
    Call<List<Daily_topsheet_Model>> get_dailyTopsheet_Data(@Query("start") String start,
                                                          @Query("end") String end,
                                                          @Query("username") String username,
                                                          @Query("section") String section);

    /**
     * A null username or section is left out of the query string instead of being sent empty.
     */
    @GET("/mis/monthly_topsheet")
    Call<List<Daily_topsheet_Model>> get_monthlyTopsheet_Data(@Query("start") String start,
                                                            @Query("end") String end,
                                                            @Query("username") String username,
                                                            @Query("section") String section);





}
