/*
 * Declares profile and branch requests: three GETs each return one object rather than a list, and
 * the profile update is a PUT whose body is the serialized model. With Call<Void> the response
 * body is ignored, so callers judge the update only by its status code.
 */
package com.prinozo.Hosp_v2.Api;

import com.prinozo.Hosp_v2.Model.Profile.Branch_Info_Model;
import com.prinozo.Hosp_v2.Model.Profile.Profile_Image_Model;
import com.prinozo.Hosp_v2.Model.Profile.Profile_info_Model;
import com.prinozo.Hosp_v2.Model.Profile.UpdateProfile_Model;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface MORE_Api_Interface {


    @GET("/user/profile_info/{person_id}")
    Call<Profile_info_Model> getProfileInfo ( @Path("person_id") String person_id);

    @GET("/user/image/{person_id}")
    Call<Profile_Image_Model> getProfileImage ( @Path("person_id") String person_id);

    @PUT("/user/update")
    Call<Void> updateProfile (@Body UpdateProfile_Model model);

    @GET("/branch/info/{company_id}")
    Call<Branch_Info_Model> getBranchInfo_data ( @Path("company_id") String company_id);





}
