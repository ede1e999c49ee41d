/*
 * Describes the general requests for user lookup, the branch list, menus, notifications, password
 * update, EMR items and dashboard data. Every annotated method fills its path segments from its
 * String arguments, which Retrofit percent-encodes, so a slash inside a value stays within one
 * segment instead of starting a new one.
 */
package com.prinozo.Hosp_v2.Api;

import com.prinozo.Hosp_v2.Model.PatientEMR.PatientEMR_model;
import com.prinozo.Hosp_v2.Model.dashboard.Dashboard_model;
import com.prinozo.Hosp_v2.Model.home.HomeItemMenu_model;
import com.prinozo.Hosp_v2.Model.login.Branch_Model;
import com.prinozo.Hosp_v2.Model.login.Password_Model;
import com.prinozo.Hosp_v2.Model.login.UserCheck_model;
import com.prinozo.Hosp_v2.Model.notification.NotificationCount_model;
import com.prinozo.Hosp_v2.Model.notification.NotificationItems_model;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface DEFAULT_Api_Interface {

    /**
     * These user checks differ only in segment count: one name yields "/user/check/{userName}",
     * while a name plus a password yields "/user/check/{userName}/{password}".
     */
    @GET("/user/check/{userName}")
    Call<List<UserCheck_model>> getValidUserData(@Path("userName") String userName);

    @GET("/user/check/branch")
    Call<List<Branch_Model>> getBranch();

    @GET("/user/check/{userName}/{password}")
    Call<List<Password_Model>> getValidUserPasswordData(@Path("userName") String userName,
                                                        @Path("password") String password);

    Call<UserCheck_model> createPost(@Body UserCheck_model user);

    @GET("/menu/home/{user_id}")
    Call<List<HomeItemMenu_model>> getHomeMenuItems(@Path("user_id") String user_id);

    /**
     * The count and the item list take the same three identifiers in the same order, and only the
     * extra "items" segment separates their URLs, so callers can pass one set of values to both.
     */
    @GET("/menu/notification/{user_id}/{company_id}/{user_name}")
    Call<NotificationCount_model>  getNotificationValue(@Path("user_id") String user_id,
                                                        @Path("company_id") String company_id,
                                                        @Path("user_name") String user_name);

    @GET("/menu/notification/items/{user_id}/{company_id}/{user_name}")
    Call<List<NotificationItems_model>>  getNotificationItems(@Path("user_id") String user_id,
                                                              @Path("company_id") String company_id,
                                                              @Path("user_name") String user_name);

    @GET("/menu/notification/updatepass/{user_name}/{password}")
    Call<List<String>> updatePassword(@Path("user_name") String user_name,
                                      @Path("password") String password);


    @GET("/home/emr/{user_id}/{menu_id}")
    Call<List<PatientEMR_model>> getPatientsEMRItems(@Path("user_id") String user_id,
                                                     @Path("menu_id") String menu_id);

    /**
     * today_date is inserted as given, so its text format must match what the server parses.
     */
    @GET("/menu/dashboard/{user_id}/{today_date}")
    Call<List<Dashboard_model>> getDashboardData(@Path("user_id") String user_id,
                                                 @Path("today_date") String today_date);
}
