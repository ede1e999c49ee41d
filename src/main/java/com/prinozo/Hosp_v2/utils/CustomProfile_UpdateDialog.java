/*
 * Shows a profile-editing dialog prefilled with the values passed to the constructor. On a valid
 * submit, it packs the fields into an UpdateProfile_Model and starts Update_Profile_Task with it.
 * The constructor stores the values, builds the dialog window and calls dialogShow, which binds
 * the views, picks one of two layouts by the boolean flag, fills the inputs and wires the buttons.
 * On submit, the flag also decides whether salutation, first and last name and nickname come from
 * the inputs or from the original constructor values.
 */
package com.prinozo.Hosp_v2.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinozo.Hosp_v2.Model.Profile.UpdateProfile_Model;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.Task.Profile.Update_Profile_Task;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class CustomProfile_UpdateDialog {

    private Dialog dialog;
    private Activity activity;
    private PreferanceManager preferanceManager;
    private TextInputEditText jsalutation, jf_name, jl_name, jnickName, jstatus, jblood,
            jrelegion, jplaceofBirth, jmobileNumber, jemergencyNumber, jpersonalEmail, jperesentAddress;
    private TextInputLayout jphone_layout,jemergentynumber_layout;
    private LinearLayout primary_layout, secoundary_layout;
    private TextView close_dialogBtn;
    private Button updateBtn;
    /**
     * Original values from the caller. When the flag is false, the first four are sent back
     * unchanged instead of being read from their inputs.
     */
    private String salutation, f_name, l_name, nickName, status, blood, relegion, placeofBirth,
            mobileNumber, emergencyNumber, personalEmail, peresentAddress;
    /**
     * True shows primary_layout and sends every field from the inputs. False shows
     * secoundary_layout and keeps the caller's salutation, names and nickname.
     */
    private boolean Visable_FLAG;

    public CustomProfile_UpdateDialog(Activity activity, String salutation, String f_name, String l_name, String nickName, String status, String blood, String relegion,
                                      String placeofBirth, String mobileNumber, String emergencyNumber, String personalEmail, String peresentAddress, boolean flag) {

        Visable_FLAG = flag;
        this.activity = activity;
        this.salutation = salutation;
        this.f_name = f_name;
        this.l_name = l_name;
        this.nickName = nickName;
        this.status = status;
        this.blood = blood;
        this.relegion = relegion;
        this.placeofBirth = placeofBirth;
        this.mobileNumber = mobileNumber;
        this.emergencyNumber = emergencyNumber;
        this.personalEmail = personalEmail;
        this.peresentAddress = peresentAddress;

        // Read only on submit, to fetch the stored person id under StateLavel.KEY_PERSON_ID.
        preferanceManager = new PreferanceManager(activity);
        dialog = new Dialog(activity);
        // Must be set before dialogShow, because every findViewById there searches this layout.
        dialog.setContentView(R.layout.custom_profile_update);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.getWindow().getAttributes().windowAnimations = R.style.AnimationForDialog;


        // Called last, once the window is ready. The dialog is shown as soon as the object is
        // built, with no separate show call.
        dialogShow();
    }

    private void dialogShow() {
        jsalutation = dialog.findViewById(R.id.update_salutation);
        jf_name = dialog.findViewById(R.id.update_fname);
        jl_name = dialog.findViewById(R.id.update_lname);
        jnickName = dialog.findViewById(R.id.update_nickName);
        jstatus = dialog.findViewById(R.id.update_status);
        jblood = dialog.findViewById(R.id.update_bloodGroup);
        jrelegion = dialog.findViewById(R.id.update_religion);
        jplaceofBirth = dialog.findViewById(R.id.update_placeOFbirth);
        jmobileNumber = dialog.findViewById(R.id.update_mobileNumber);
        jemergencyNumber = dialog.findViewById(R.id.update_emergencyNumber);
        jpersonalEmail = dialog.findViewById(R.id.update_personalEmail);
        jperesentAddress = dialog.findViewById(R.id.update_peresentAddress);
        updateBtn = dialog.findViewById(R.id.profileUpdateBtn);
        close_dialogBtn = dialog.findViewById(R.id.close_dialog);

        primary_layout = dialog.findViewById(R.id.primary_updateLayout);
        secoundary_layout = dialog.findViewById(R.id.secoundary_updatelayout);
        jphone_layout = dialog.findViewById(R.id.mobileNumber_layout);
        jemergentynumber_layout = dialog.findViewById(R.id.emergencyNumber_layout);

        // Exactly one of the two sections is visible. GONE also removes the hidden one from
        // layout, so it takes no space.
        if (Visable_FLAG) {
            primary_layout.setVisibility(View.VISIBLE);
            secoundary_layout.setVisibility(View.GONE);
        } else {
            secoundary_layout.setVisibility(View.VISIBLE);
            primary_layout.setVisibility(View.GONE);
        }
        // Inputs are filled in both modes, so the hidden section still holds the original values.
        jsalutation.setText(salutation);
        jf_name.setText(f_name);
        jl_name.setText(l_name);
        jnickName.setText(nickName);
        jstatus.setText(status);
        jblood.setText(blood);
        jrelegion.setText(relegion);
        jplaceofBirth.setText(placeofBirth);
        jmobileNumber.setText(mobileNumber);
        jemergencyNumber.setText(emergencyNumber);
        jpersonalEmail.setText(personalEmail);
        jperesentAddress.setText(peresentAddress);
        dialog.show();
        // Checks the mobile number first, then the emergency number, and sends only if both pass.
        // Both use the same pattern: an optional +88 or 88 prefix, then 01, a digit from 3 to 9
        // and eight more digits. For example, +8801712345678 and 01712345678 pass, while
        // 01212345678 fails on its third digit and 0171234567 fails with only ten digits.
        updateBtn.setOnClickListener(view -> {
            // phone number validation

            if (!jmobileNumber.getText().toString().matches("^(?:\\+88|88)?(01[3-9]\\d{8})$"))
            {
                // Only one error shows at a time. The other layout's error is switched off so a
                // message from an earlier tap disappears.
                jphone_layout.setErrorEnabled(true);
                jemergentynumber_layout.setErrorEnabled(false);
                jphone_layout.setError("please enter valid mobile number.");
                jphone_layout.requestFocus();
            }
            else if (!jemergencyNumber.getText().toString().matches("^(?:\\+88|88)?(01[3-9]\\d{8})$"))
            {
                jphone_layout.setErrorEnabled(false);
                jemergentynumber_layout.setErrorEnabled(true);
                jemergentynumber_layout.setError("please enter valid mobile number.");
                jemergentynumber_layout.requestFocus();
            }
            else
             {
                // Primary mode: every value is read from the inputs, including any edits to the
                // name fields.
                if (Visable_FLAG) {
                    // The stored person id must be a numeric string, since Long.parseLong throws
                    // NumberFormatException otherwise.
                    UpdateProfile_Model upm = new UpdateProfile_Model(
                            Long.parseLong(preferanceManager.getString(StateLavel.KEY_PERSON_ID)),
                            jsalutation.getText().toString(),
                            jf_name.getText().toString(),
                            jl_name.getText().toString(),
                            jnickName.getText().toString(),
                            jstatus.getText().toString(),
                            jblood.getText().toString(),
                            jrelegion.getText().toString(),
                            jplaceofBirth.getText().toString(),
                            jmobileNumber.getText().toString(),
                            jemergencyNumber.getText().toString(),
                            jpersonalEmail.getText().toString(),
                            jperesentAddress.getText().toString());

                    // The dialog is passed along with the model. This class does not dismiss it
                    // after sending.
                    new Update_Profile_Task(activity, dialog, upm);
                } else {
                    // Secondary mode: both errors are cleared, and the first four values come from
                    // the constructor rather than the inputs.
                    jphone_layout.setErrorEnabled(false);
                    jemergentynumber_layout.setErrorEnabled(false);
                    UpdateProfile_Model upm = new UpdateProfile_Model(
                            Long.parseLong(preferanceManager.getString(StateLavel.KEY_PERSON_ID)),
                            salutation,
                            f_name,
                            l_name,
                            nickName,
                            jstatus.getText().toString(),
                            jblood.getText().toString(),
                            jrelegion.getText().toString(),
                            jplaceofBirth.getText().toString(),
                            jmobileNumber.getText().toString(),
                            jemergencyNumber.getText().toString(),
                            jpersonalEmail.getText().toString(),
                            jperesentAddress.getText().toString());
                    new Update_Profile_Task(activity, dialog, upm);
                }
            }

        });
        // Close only dismisses the dialog, so nothing entered is sent.
        close_dialogBtn.setOnClickListener(view -> dialog.dismiss());


    }
}
