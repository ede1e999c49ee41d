/*
 * Lets the user change their password. On a button press it checks that the three fields are
 * filled. It then compares the old-password field, with both sides trimmed, against the value
 * saved under "userpass". If the new and confirm fields match, it asks for confirmation before
 * sending the saved username and the new password through UpdatePassword_Task. An inline error
 * text reports a wrong old password, and a red snackbar reports a mismatch between the new and
 * confirm fields. The toolbar back arrow pops the fragment back stack.
 */
package com.prinozo.Hosp_v2.View.Fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.prinozo.Hosp_v2.Interfaces.ToolbarHandle;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.Task.notification.UpdatePassword_Task;
import com.prinozo.Hosp_v2.utils.AlertDialogHelper;
import com.prinozo.Hosp_v2.utils.Helpers;
import com.prinozo.Hosp_v2.utils.PreferanceManager;
import com.prinozo.Hosp_v2.utils.ToastHelper;
import com.prinozo.Hosp_v2.utils.ToolbarHelper;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;

public class ChangePassword_Fragment extends Fragment implements View.OnClickListener, ToolbarHandle {

    private View view;
    private Context context;
    private Button chengePassBtn;
    private TextInputEditText oldPasswordText;
    private TextInputEditText newPasswordText,confirmPasswordText;
    private String oldpass,newpass,confirmpass;
    private TextView errorTextOldPass;
    private String username,userpasword;
    private PreferanceManager preferanceManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.updatepassword_fragment,container,false);
        context=getActivity();
        preferanceManager=new PreferanceManager(context);
        chengePassBtn=view.findViewById(R.id.passChangeBtn);
        oldPasswordText=view.findViewById(R.id.old_password);
        newPasswordText=view.findViewById(R.id.new_password);
        confirmPasswordText=view.findViewById(R.id.confirm_password);
        errorTextOldPass=view.findViewById(R.id.error_oldPassText);
        username=preferanceManager.getString("username");
        // The saved username and password are read once when the view is created. Later presses
        // compare against this copy, not against a fresh read.
        userpasword=preferanceManager.getString("userpass");
        Log.d("username", "====U & P===>>>"+username);

        errorTextOldPass.setVisibility(View.GONE);
        chengePassBtn.setOnClickListener(this);

        ToolbarHelper.configureToolbarFragment(getActivity(),view,"Change Password",this);

        return view;
    }

    @Override
    public void onClick(View v) {

        // The fields are read before the id check, so the values used in the dialog callback are
        // the ones present at the press.
        oldpass=oldPasswordText.getText().toString();
        newpass=newPasswordText.getText().toString();
        confirmpass=confirmPasswordText.getText().toString();



        if(v.getId() == R.id.passChangeBtn) {
            // Only the first blank field gets an error, in the order old, new, confirm. The checks
            // below still run, but the blank field keeps them from reaching the update.
            if(oldpass.isEmpty() || oldpass.equals("") || oldpass.isEmpty()){
                oldPasswordText.setError("This field can not be blank");
            } else if(newpass.isEmpty() || newpass.equals("") || newpass.isEmpty()){
                newPasswordText.setError("This field can not be blank");
            } else if(confirmpass.isEmpty() || confirmpass.equals("") || confirmpass.isEmpty()){
                confirmPasswordText.setError("This field can not be blank");
            }



        // The update path needs all three fields filled and the old password to match after
        // trimming. For example, a saved "abc " and a typed " abc" match.
        if(userpasword.trim().equals(oldpass.trim()) && !oldpass.isEmpty() && !newpass.isEmpty() && !confirmpass.isEmpty()) {

            // The new and confirm fields are compared exactly, without trimming, so a trailing
            // space in only one of them counts as a mismatch.
            if (newpass.equals(confirmpass)){

                AlertDialogHelper.showAlert(context, "are you sure change Password?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button proceeds. Any other button closes the dialog
                        // without changes.
                        if (DialogInterface.BUTTON_POSITIVE == which) {


                            if (!Helpers.isNetworkAvailable(context)) {
                                Helpers.showOkayDialog(context, R.string.no_internet_connection);
                            } else {
                                // The update uses the username stored in preferences, not the
                                // field read at creation, and sends the untrimmed new password.
                                new UpdatePassword_Task(getActivity(), v,
                                        preferanceManager.getString("username"),
                                        newpass
                                       );
                            }
                        }

                    }
                });

            }else{
                // A mismatch hides the old-password error, since reaching this branch means the
                // old password matched.
                errorTextOldPass.setVisibility(View.GONE);
                ToastHelper.showSnackBarToast(view,"New and Confirm passwords do not match. Please try again !", Snackbar.LENGTH_SHORT, Color.RED);
            }
        }else if ((!userpasword.trim().equals(oldpass.trim())) && !oldpass.isEmpty()){
            errorTextOldPass.setVisibility(View.VISIBLE);
            errorTextOldPass.setText("Old-Password do not match!");
            errorTextOldPass.setTextColor(getResources().getColor(android.R.color.holo_red_light));
        }

        }
    }

    @Override
    public void toolbarBackArrow() {
        // Pops only when there is an entry on the back stack. With an empty stack the arrow does
        // nothing.
        if (getFragmentManager().getBackStackEntryCount() != 0) {
            getFragmentManager().popBackStack();
        }
    }
}
