/*
 * Declares the HR GET requests for employee information, leave and attendance logs. All parameters
 * go in the query string, where Retrofit leaves out any parameter whose value is null instead of
 * failing, so these calls can be built with missing arguments.
 */
package com.prinozo.Hosp_v2.Api;

import com.prinozo.Hosp_v2.Model.HR.AttendanceDetails2_Log_Model;
import com.prinozo.Hosp_v2.Model.HR.AttendanceDetails_log_Model;
import com.prinozo.Hosp_v2.Model.HR.AttendanceLog_Model;
import com.prinozo.Hosp_v2.Model.HR.EmployeeInfoDetails_Model;
import com.prinozo.Hosp_v2.Model.HR.EmployeeInfo_Model;
import com.prinozo.Hosp_v2.Model.HR.LeaveLog_details_Model;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HR_Api_Interface {

    @GET("/hr/emp_info")
    Call<List<EmployeeInfo_Model>> getEmployeeInformation_data(@Query("person_id") String person_id);

    /**
     * This lookup sends person_no, unlike its neighbours, which send person_id.
     */
    @GET("/hr/emp_info_details")
    Call<List<EmployeeInfoDetails_Model>> getEmployeeInfoDetails_data(@Query("person_no") String person_no);

    @GET("/hr/leave_log")
    Call<List<EmployeeInfo_Model>> getLeaveLog_data();

    @GET("/hr/leave_log_details")
    Call<List<LeaveLog_details_Model>> getLeaveLogDetails_data(@Query("person_id") String person_id,
                                                               @Query("year") String year);

    @GET("/hr/attendance_log")
    Call<List<AttendanceLog_Model>> getAttendancelog_data(@Query("date") String date);

    /**
     * Both attendance detail requests take the same person_id and date, and only the path and the
     * returned model differ; person_id "7" and date d give "?person_id=7&date=d" on each.
     */
    @GET("/hr/attendance_log_details")
    Call<List<AttendanceDetails_log_Model>> getAttendanceDetailsLog_data(@Query("person_id") String person_id,
                                                                      @Query("date") String date);

    @GET("/hr/attendance_log_details2")
    Call<List<AttendanceDetails2_Log_Model>> getAttendanceDetailsLog2_data(@Query("person_id") String person_id,
                                                                         @Query("date") String date);


}
