/*
 * Loads the profile of the person whose id is stored under "person_id" and fills a profile screen
 * with it. The constructor shows a busy dialog, binds the screen's text views and two update
 * buttons, then sends one asynchronous request. When the response arrives, each text view is
 * filled from the model, every blank-field marker is hidden and then shown again only beside a
 * field that ended up empty, and the busy dialog is dismissed. The update buttons read the views'
 * text at click time and pass it to CustomProfile_UpdateDialog, so they carry whatever is on
 * screen at that moment.
 */
package com.prinozo.Hosp_v2.Task.Profile;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinozo.Hosp_v2.Api.API_Constaint;
import com.prinozo.Hosp_v2.Model.Profile.Profile_info_Model;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.utils.BusyDialog;
import com.prinozo.Hosp_v2.utils.CustomProfile_UpdateDialog;
import com.prinozo.Hosp_v2.utils.PreferanceManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All work starts from the constructor, so creating an instance is what loads the screen; nothing
 * else in this class is meant to be called afterwards.
 */
public class Profile_info_Task {

    /**
     * Every view lookup goes through this activity, so its content view must already contain all
     * the ids used below when the task is constructed.
     */
    private Activity activity;
    private Call<Profile_info_Model> call;
    private PreferanceManager preferanceManager;
    /**
     * Holds the last response body; it stays null when the request fails or the response carries
     * no body.
     */
    private Profile_info_Model model;
    /**
     * Twenty-six views, each filled from one model getter per response; the update buttons read
     * their values back from these views rather than from the model.
     */
    private TextView salutaionTextview, f_nameTextview,l_nameTextview,nick_nameTextView,
                    statusTextView, blood_GroupTextView, emergency_contactTextView, religionTextView,
                    place_birthTextView, dateOfBirthTextView, mobile_noTextView, presonal_EmailTextView,
                    present_addressTextView,permanent_addressTextview,national_IdTextView,
                    passport_noTextView, drivingLicence_noTextView, tin_noTextView, join_DateTextView, departmentTextView,
                    designationTextView, pabxTextView, reportTextView,login_timeTextView,logout_timeTextView,office_emailTextView;

    private RelativeLayout jupdate_all_layoutID;
    /**
     * Fourteen markers, one per field that is checked for emptiness; the department, designation
     * and birth date markers are ImageViews and the rest are layouts, and all of them are looked
     * up again in onResponse.
     */
    private RelativeLayout parmanentAddress_blank;
    private RelativeLayout nationalId_blank;
    private RelativeLayout passportNo_blank;
    private RelativeLayout drivingLicence_blank;
    private RelativeLayout tinNo_blank;
    private RelativeLayout joinDate_blank;
    private ImageView department_blank;
    private ImageView designation_blank;
    private RelativeLayout pabx_blnk;
    private ImageView birthDate_blank;
    private RelativeLayout report_blank;
    private RelativeLayout loginTime_blank;
    private RelativeLayout logoutTime_blank;
    private RelativeLayout emailOffice_blank;
    private LinearLayout primarydataUpdate_layout;



    /**
     * Shown in the constructor and dismissed on every callback path, including a response without
     * a body.
     */
    private BusyDialog busyDialog;

    private boolean FLAG =false;
    /**
     * Order matters: the views and click listeners must be bound before the request is sent,
     * because the callback writes straight into these fields.
     */
    public Profile_info_Task(Activity activity) {
        this.activity = activity;
        preferanceManager = new PreferanceManager(activity);
        busyDialog = new BusyDialog(activity);
        busyDialog.show();
        // If any of the looked-up layouts is missing from the activity, setOnClickListener inside
        // this call throws a NullPointerException before the request is ever sent.
        getTextViewIdenty();
        getProfile_Info_data();

    }


    /*__________________________get Profile info ___________________________*/

    private void getProfile_Info_data() {
        Log.d("TAG", "PERSON_ID : "+preferanceManager.getString("person_id"));
        // The same preference key that is logged above is read again here as the only request
        // argument.
        call = API_Constaint.CONNECT_API_INTERFACE_MORE.getProfileInfo(
                preferanceManager.getString("person_id")
        );
        // Retrofit on Android delivers enqueue callbacks on the main thread, which is why the
        // views can be updated directly inside them.
        call.enqueue(new Callback<Profile_info_Model>() {
            @Override
            public void onResponse(Call<Profile_info_Model> call, Response<Profile_info_Model> response) {

                model = response.body();
                // An error status carries no profile: the views keep their layout values.
                if (model == null) {
                    busyDialog.dismis();
                    return;
                }

                salutaionTextview.setText(model.getSalutation());
                f_nameTextview.setText(model.getFrist_name());
                l_nameTextview.setText(model.getLast_name());
                // The nick name is shown in parentheses, e.g. "Sam" becomes "(Sam)". A null nick
                // name is concatenated as "(null)". The update buttons strip the parentheses again
                // before handing this text to the dialog.
                nick_nameTextView.setText("("+model.getNick_name()+")");
                // The marital status getter feeds the view named status.
                statusTextView.setText(model.getMaritial_staus());
                blood_GroupTextView.setText(model.getBlood_group());
                religionTextView.setText(model.getReligion());
                place_birthTextView.setText(model.getPlace_of_birth());
                dateOfBirthTextView.setText(model.getData_of_birth());
                mobile_noTextView.setText(model.getPhone());
                // The emergency contact view shows the home phone value from the model.
                emergency_contactTextView.setText(model.getHome_phone());
                presonal_EmailTextView.setText(model.getEmail_personal());
                present_addressTextView.setText(model.getPresent_address());
                // The permanent address view is filled from the personal address getter.
                permanent_addressTextview.setText(model.getPersonal_address());
                national_IdTextView.setText(model.getNational_id());
                passport_noTextView.setText(model.getPassport_no());
                drivingLicence_noTextView.setText(model.getDriving_no());
                tin_noTextView.setText(model.getTin_no());
                join_DateTextView.setText(model.getJoin_date());
                departmentTextView.setText(model.getDepart_name());
                designationTextView.setText(model.getDesignation_name());
                pabxTextView.setText(model.getPabx_ext());
                reportTextView.setText(model.getReports_to());
                login_timeTextView.setText(model.getLogin_time());
                logout_timeTextView.setText(model.getLogout_time());
                office_emailTextView.setText(model.getEmail_official());

                // The markers are looked up on every response; pabx_blnk was already bound in
                // getTextViewIdenty and is simply reassigned to the same view.
                parmanentAddress_blank = activity.findViewById(R.id.permanentAddress_error);
                nationalId_blank = activity.findViewById(R.id.nationalID_error);
                passportNo_blank = activity.findViewById(R.id.passportNO_error);
                drivingLicence_blank = activity.findViewById(R.id.driverLicence_error);
                tinNo_blank = activity.findViewById(R.id.tinNo_error);
                joinDate_blank = activity.findViewById(R.id.joindate_error);
                department_blank = activity.findViewById(R.id.department_error);
                pabx_blnk = activity.findViewById(R.id.pabx_bg_error);
                report_blank = activity.findViewById(R.id.report_error);
                loginTime_blank = activity.findViewById(R.id.loginTime_error);
                logoutTime_blank = activity.findViewById(R.id.logoutTime_error);
                emailOffice_blank = activity.findViewById(R.id.emailOffice_error);
                designation_blank = activity.findViewById(R.id.designation_error);
                birthDate_blank = activity.findViewById(R.id.birthDate_error);

                // Hiding all fourteen markers first means a marker is visible only when its field
                // is empty in this response; the checks below re-show just those.
                parmanentAddress_blank.setVisibility(View.GONE);
                nationalId_blank.setVisibility(View.GONE);
                passportNo_blank.setVisibility(View.GONE);
                drivingLicence_blank.setVisibility(View.GONE);
                tinNo_blank.setVisibility(View.GONE);
                joinDate_blank.setVisibility(View.GONE);
                department_blank.setVisibility(View.GONE);
                pabx_blnk.setVisibility(View.GONE);
                report_blank.setVisibility(View.GONE);
                loginTime_blank.setVisibility(View.GONE);
                logoutTime_blank.setVisibility(View.GONE);
                emailOffice_blank.setVisibility(View.GONE);
                designation_blank.setVisibility(View.GONE);
                birthDate_blank.setVisibility(View.GONE);


                // Each check reads the text back from the view, not from the model, and
                // TextView.setText(null) displays empty text. For example, a null passport number
                // leaves an empty view, isEmpty() is true, and the passport marker becomes
                // visible. A value of a single space is not empty, so its marker stays hidden. The
                // twelve personal fields above the permanent address have no marker and are never
                // checked.
                if(pabxTextView.getText().toString().equals(null) ||
                        pabxTextView.getText().toString() == "" || pabxTextView.getText().toString().isEmpty()){
                    pabx_blnk.setVisibility(View.VISIBLE);
                }
                if(dateOfBirthTextView.getText().toString().equals(null) || dateOfBirthTextView.getText().toString().isEmpty()){
                    birthDate_blank.setVisibility(View.VISIBLE);
                }
                if(permanent_addressTextview.getText().toString().equals(null) ||
                        permanent_addressTextview.getText().toString() =="" || permanent_addressTextview.getText().toString().isEmpty()){
                    parmanentAddress_blank.setVisibility(View.VISIBLE);
                }
                if(national_IdTextView.getText().toString().equals(null) || national_IdTextView.getText().toString().isEmpty()){
                    nationalId_blank.setVisibility(View.VISIBLE);
                }
                if(passport_noTextView.getText().toString().equals(null) || passport_noTextView.getText().toString().isEmpty()){
                    passportNo_blank.setVisibility(View.VISIBLE);
                }
                if(drivingLicence_noTextView.getText().toString().equals(null) ||
                        drivingLicence_noTextView.getText().toString().isEmpty() ){
                    drivingLicence_blank.setVisibility(View.VISIBLE);
                }
                if(tin_noTextView.getText().toString().equals(null) || tin_noTextView.getText().toString().isEmpty()){
                    tinNo_blank.setVisibility(View.VISIBLE);
                }
                if(join_DateTextView.getText().toString().equals(null) || join_DateTextView.getText().toString().isEmpty()){
                    joinDate_blank.setVisibility(View.VISIBLE);
                }
                if(departmentTextView.getText().toString().equals(null) || departmentTextView.getText().toString().isEmpty()){
                    department_blank.setVisibility(View.VISIBLE);
                }
                if(designationTextView.getText().toString().equals(null) || designationTextView.getText().toString().isEmpty()){
                    designation_blank.setVisibility(View.VISIBLE);
                }
                if(reportTextView.getText().toString().equals(null) || reportTextView.getText().toString().isEmpty()){
                    report_blank.setVisibility(View.VISIBLE);
                }
                if(login_timeTextView.getText().toString().equals(null) || login_timeTextView.getText().toString().isEmpty()){
                    loginTime_blank.setVisibility(View.VISIBLE);
                }
                if(logout_timeTextView.getText().toString().equals(null) || logout_timeTextView.getText().toString().isEmpty()){
                    logoutTime_blank.setVisibility(View.VISIBLE);
                }
                if(office_emailTextView.getText().toString().equals(null) || office_emailTextView.getText().toString().isEmpty()){
                    emailOffice_blank.setVisibility(View.VISIBLE);
                }



                // The dialog is dismissed only after every view and marker has been updated.
                busyDialog.dismis();



            }

            @Override
            public void onFailure(Call<Profile_info_Model> call, Throwable t) {
                // On a transport failure the views keep their layout text and the markers are left
                // as the layout defines them; the error goes only to standard output.
                System.out.println("Error======Profile_info_Task======= "+t);
                busyDialog.dismis();
            }
        });
    }

    //===========================TextView identification===============//

    private void getTextViewIdenty() {
        salutaionTextview = activity.findViewById(R.id.prof_salutation);
        f_nameTextview = activity.findViewById(R.id.prof_first_name);
        l_nameTextview = activity.findViewById(R.id.prof_lastName);
        nick_nameTextView = activity.findViewById(R.id.prof_nickName);
        statusTextView = activity.findViewById(R.id.prof_status);
        blood_GroupTextView = activity.findViewById(R.id.prof_blood_Grp);
        religionTextView = activity.findViewById(R.id.prof_religion);
        place_birthTextView = activity.findViewById(R.id.prof_birth);
        dateOfBirthTextView = activity.findViewById(R.id.prof_birthDate);
        mobile_noTextView = activity.findViewById(R.id.prof_mobileNO);
        emergency_contactTextView = activity.findViewById(R.id.prof_emergencyContact);
        presonal_EmailTextView = activity.findViewById(R.id.prof_personalEmail);
        present_addressTextView =activity.findViewById(R.id.prof_presentAdrs);
        permanent_addressTextview = activity.findViewById(R.id.prof_permanentAddress);
        national_IdTextView = activity.findViewById(R.id.prof_nationalID);
        passport_noTextView = activity.findViewById(R.id.prof_passportNo);
        drivingLicence_noTextView = activity.findViewById(R.id.prof_drivingNo);
        tin_noTextView = activity.findViewById(R.id.prof_tinNo);
        join_DateTextView = activity.findViewById(R.id.prof_JoinDateNo);
        departmentTextView = activity.findViewById(R.id.prof_departmentName);
        designationTextView = activity.findViewById(R.id.prof_designationName);
        pabxTextView = activity.findViewById(R.id.prof_pabx);
        pabx_blnk = activity.findViewById(R.id.pabx_bg_error);
        reportTextView = activity.findViewById(R.id.prof_report);
        login_timeTextView = activity.findViewById(R.id.prof_loginTime);
        logout_timeTextView = activity.findViewById(R.id.prof_logOutTime);
        office_emailTextView = activity.findViewById(R.id.prof_officeEmail);

        // Both buttons open the same dialog with the same twelve values and differ only in the
        // final boolean. The present address, IDs and office fields are not passed.
        jupdate_all_layoutID = activity.findViewById(R.id.update_all_layoutID);
        primarydataUpdate_layout = activity.findViewById(R.id.primarydataUpdate_layout);
        // The nick name pattern only strips one pair of parentheses that wraps the whole text:
        // "(Sam)" becomes "Sam", "((Sam))" becomes "(Sam)", "(null)" becomes "null", and "Sam"
        // without parentheses is passed unchanged. Before the response arrives, the values passed
        // are the layout's initial texts.
        primarydataUpdate_layout.setOnClickListener( view -> {
            new CustomProfile_UpdateDialog(activity,
                    salutaionTextview.getText().toString(),
                    f_nameTextview.getText().toString(),
                    l_nameTextview.getText().toString(),
                    nick_nameTextView.getText().toString().replaceAll("^\\((.*)\\)$", "$1"),
                    statusTextView.getText().toString(),
                    blood_GroupTextView.getText().toString(),
                    religionTextView.getText().toString(),
                    place_birthTextView.getText().toString(),
                    mobile_noTextView.getText().toString(),
                    emergency_contactTextView.getText().toString(),
                    presonal_EmailTextView.getText().toString(),
                    permanent_addressTextview.getText().toString(),
                    true);
        });
        // This listener is identical to the one above except that it passes false as the last
        // argument.
        jupdate_all_layoutID.setOnClickListener( view -> {
            new CustomProfile_UpdateDialog(activity,
                    salutaionTextview.getText().toString(),
                    f_nameTextview.getText().toString(),
                    l_nameTextview.getText().toString(),
                    nick_nameTextView.getText().toString().replaceAll("^\\((.*)\\)$", "$1"),
                    statusTextView.getText().toString(),
                    blood_GroupTextView.getText().toString(),
                    religionTextView.getText().toString(),
                    place_birthTextView.getText().toString(),
                    mobile_noTextView.getText().toString(),
                    emergency_contactTextView.getText().toString(),
                    presonal_EmailTextView.getText().toString(),
                    permanent_addressTextview.getText().toString(),
                    false);
        });

    }
}
