/*
 * Fills a branch-information screen inside a given view and lets the user dial the numbers shown
 * on it. The constructor shows a busy dialog, binds the views, picks the logo and title from the
 * stored station_code, and wires ten call buttons to this listener. It then requests the branch
 * data for the stored company, so the views exist by the time the callback writes to them. On a
 * successful answer, fifteen text views get the returned values. A tapped button dials, through
 * EmgCallHandle, whatever its paired text view shows at that moment; before the answer arrives,
 * that is the layout's own text.
 */
package com.prinozo.Hosp_v2.Task.Profile;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinozo.Hosp_v2.Api.API_Constaint;
import com.prinozo.Hosp_v2.Model.Profile.Branch_Info_Model;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.utils.BusyDialog;
import com.prinozo.Hosp_v2.utils.EmgCallHandle;
import com.prinozo.Hosp_v2.utils.PreferanceManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Branch_info_Task implements View.OnClickListener {

    private Context context;

    private Call<Branch_Info_Model> call;

    /**
     * Fifteen of these are filled from the server answer; jtitle is set only from station_code in
     * getIdenty.
     */
    private TextView info, address, email, hotline, appointment, ambulance, pharmacy,
            pathology, radiology, dialysis,
            bloodBank, vaccination, website, fax,
            openingDate, jtitle;

    /**
     * onClick pairs each button with one text view from the list above, and that view's text
     * becomes the number dialed.
     */
    private Button jfax_call,
            jhotline_call, jappoinment_call, jambulance_call,
            jpharmacy_call, jpathology_call, jradiology_call, jdialysis_call,
            jbloodBank_call, jvaccination_call;

    private View view;
    private ImageView jlogoImage;

    private Branch_Info_Model model;

    private PreferanceManager preferanceManager;

    private BusyDialog busyDialog;

    /**
     * The dialog shown here is dismissed by either callback of get_info_data. getIdenty runs first
     * because the response handler writes into the views it binds.
     */
    public Branch_info_Task(Context context, View view) {
        this.view = view;
        this.context = context;
        preferanceManager = new PreferanceManager(context);
        busyDialog = new BusyDialog(context);
        busyDialog.show();
        getIdenty();
        get_info_data();
    }

    private void get_info_data() {

        // The branch is chosen by the "company" value read from PreferanceManager.
        call = API_Constaint.CONNECT_API_INTERFACE_MORE.getBranchInfo_data(preferanceManager.getString("company"));

        call.enqueue(new Callback<Branch_Info_Model>() {
            @Override
            public void onResponse(Call<Branch_Info_Model> call, Response<Branch_Info_Model> response) {
                // The body is read before the status check. On success every text is overwritten;
                // on an error status nothing changes and the dialog is still dismissed.
                model = response.body();
                if (response.isSuccessful()) {

                    info.setText(model.getOther_info());
                    address.setText(model.getAddress());
                    website.setText(model.getWebsite());
                    fax.setText(model.getFax());
                    email.setText(model.getEmail());
                    hotline.setText(model.getHotline());
                    appointment.setText(model.getAppointment());
                    ambulance.setText(model.getAmbulance());
                    pharmacy.setText(model.getPharmacy());
                    pathology.setText(model.getPathology());
                    radiology.setText(model.getRadiology());
                    dialysis.setText(model.getDialysis());
                    bloodBank.setText(model.getBloodBank());
                    vaccination.setText(model.getVaccination());
                    openingDate.setText(model.getOpeningDate());


                }
                busyDialog.dismis();
            }

            @Override
            public void onFailure(Call<Branch_Info_Model> call, Throwable t) {
                // A network failure leaves the layout's texts in place, so the call buttons still
                // dial those.
                busyDialog.dismis();
                Log.d("TAG", "onFailure: ======Branch_info_Task=======> " + t.getMessage());
            }
        });

    }

    private void getIdenty() {
        // Views are looked up in the given view, not in an activity, so these ids must exist in
        // that view's layout.
        jtitle = view.findViewById(R.id.info_title);
        info = view.findViewById(R.id.other_info);
        address = view.findViewById(R.id.info_address);
        website = view.findViewById(R.id.info_web);
        fax = view.findViewById(R.id.info_fax);
        email = view.findViewById(R.id.info_email);
        hotline = view.findViewById(R.id.info_hotline);
        appointment = view.findViewById(R.id.info_appointment);
        ambulance = view.findViewById(R.id.info_ambulance);
        pharmacy = view.findViewById(R.id.info_pharmacy);
        pathology = view.findViewById(R.id.info_phathology);
        radiology = view.findViewById(R.id.info_Radiology);
        dialysis = view.findViewById(R.id.info_Dialysis);
        bloodBank = view.findViewById(R.id.info_bloodBank);
        vaccination = view.findViewById(R.id.info_Vaccination);
        openingDate = view.findViewById(R.id.info_openingDate);

        jlogoImage = view.findViewById(R.id.logoImage);
        // station_code decides the logo and title. "1" and "38" share one pair, and "41" and "43"
        // each have their own. Any other code gets the ic_status image, while the title keeps its
        // layout text.
        if (preferanceManager.getString("station_code").equals("1")) {
            jlogoImage.setImageResource(R.drawable.ldc_logo);
            jtitle.setText(R.string.info_title_LDC);
        } else if (preferanceManager.getString("station_code").equals("38")) {
            jlogoImage.setImageResource(R.drawable.ldc_logo);
            jtitle.setText(R.string.info_title_LDC);
        } else if (preferanceManager.getString("station_code").equals("41")) {
            jlogoImage.setImageResource(R.drawable.habib_diag);
            jtitle.setText(R.string.info_title_HabibDiag);
        } else if (preferanceManager.getString("station_code").equals("43")) {
            jlogoImage.setImageResource(R.drawable.mgh);
            jtitle.setText(R.string.info_title_MGH);
        } else jlogoImage.setImageResource(R.drawable.ic_status);

        //call btn
        jfax_call = view.findViewById(R.id.faxCall);
        jhotline_call = view.findViewById(R.id.hotlineCall);
        jappoinment_call = view.findViewById(R.id.appointmentCall);
        jambulance_call = view.findViewById(R.id.ambulanceCall);
        jpharmacy_call = view.findViewById(R.id.pharmacyCall);
        jpathology_call = view.findViewById(R.id.phathologyCall);
        jradiology_call = view.findViewById(R.id.radiologyCall);
        jdialysis_call = view.findViewById(R.id.dialysisCall);
        jbloodBank_call = view.findViewById(R.id.bloodBankCall);
        jvaccination_call = view.findViewById(R.id.vaccinationCall);


        //call btn click
        jfax_call.setOnClickListener(this);
        jhotline_call.setOnClickListener(this);
        jappoinment_call.setOnClickListener(this);
        jambulance_call.setOnClickListener(this);
        jpharmacy_call.setOnClickListener(this);
        jpathology_call.setOnClickListener(this);
        jradiology_call.setOnClickListener(this);
        jdialysis_call.setOnClickListener(this);
        jbloodBank_call.setOnClickListener(this);
        jvaccination_call.setOnClickListener(this);

        //animation
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.blink);
        jfax_call.startAnimation(animation);
        jhotline_call.startAnimation(animation);
        jappoinment_call.startAnimation(animation);
        jambulance_call.startAnimation(animation);
        jpharmacy_call.startAnimation(animation);
        jpathology_call.startAnimation(animation);
        jradiology_call.startAnimation(animation);
        jdialysis_call.startAnimation(animation);
        jbloodBank_call.startAnimation(animation);
        jvaccination_call.startAnimation(animation);


    }

    @Override
    public void onClick(View v) {
        // Each case reads the current text of its paired view; for example, faxCall dials the fax
        // text and phathologyCall the pathology text. An id not listed does nothing.
        switch (v.getId()) {
            case R.id.hotlineCall:
                EmgCallHandle.makeCall(context, hotline.getText().toString());
                break;

            case R.id.appointmentCall:
                EmgCallHandle.makeCall(context, appointment.getText().toString());
                break;

            case R.id.ambulanceCall:
                EmgCallHandle.makeCall(context, ambulance.getText().toString());
                break;

            case R.id.faxCall:
                EmgCallHandle.makeCall(context, fax.getText().toString());
                break;

            case R.id.pharmacyCall:
                EmgCallHandle.makeCall(context, pharmacy.getText().toString());
                break;

            case R.id.phathologyCall:
                EmgCallHandle.makeCall(context, pathology.getText().toString());
                break;

            case R.id.radiologyCall:
                EmgCallHandle.makeCall(context, radiology.getText().toString());
                break;

            case R.id.dialysisCall:
                EmgCallHandle.makeCall(context, dialysis.getText().toString());
                break;

            case R.id.bloodBankCall:
                EmgCallHandle.makeCall(context, bloodBank.getText().toString());
                break;

            case R.id.vaccinationCall:
                EmgCallHandle.makeCall(context, vaccination.getText().toString());
                break;
        }
    }


}
