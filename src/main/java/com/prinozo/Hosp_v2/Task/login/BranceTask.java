/*
 * Loads the branch list from the API and fills an AutoCompleteTextView drop-down with it, showing
 * a busy dialog while the request runs. The constructor sets up the view and shows the dialog,
 * then getBranch sends the request asynchronously. The dialog is closed only from getBranch's
 * callbacks, so the caller must call getBranch after creating the task.
 */
package com.prinozo.Hosp_v2.Task.login;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import com.prinozo.Hosp_v2.Api.API_Constaint;
import com.prinozo.Hosp_v2.Model.login.Branch_Model;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.utils.AlertDialogHelper;
import com.prinozo.Hosp_v2.utils.BusyDialog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BranceTask {

    private static final String TAG = "BranceTask";
    private BusyDialog mBusyDialog;
    private AutoCompleteTextView jBranceName_Auto;
    private List<Branch_Model> model;
    private static String EMERGENCY_NUMBER;
    private Context context;
    private ArrayAdapter adapter;
    private ArrayList<Branch_Model> branchList;


    /**
     * Sizes the drop-down to its content and shows the busy dialog at once, before any request has
     * been sent.
     */
    public BranceTask(Context context, AutoCompleteTextView autoCom_branch) {
        this.context = context;
        jBranceName_Auto = autoCom_branch;
        jBranceName_Auto.setDropDownWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        jBranceName_Auto.setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        branchList = new ArrayList<>();

        mBusyDialog = new BusyDialog(context);
        mBusyDialog.show();
    }



    public void getBranch() {
        Call<List<Branch_Model>> call = API_Constaint.CONNECT_API_INTERFACE.getBranch();
        call.enqueue(new Callback<List<Branch_Model>>() {
            @Override
            public void onResponse(Call<List<Branch_Model>> call, Response<List<Branch_Model>> response) {

                // A non-2xx reply or an empty HTTP body gives a null body here, which takes the
                // "Data not found!" branch below.
                model = response.body();

                if (model != null) {

                    // ArrayAdapter shows each Branch_Model through its toString, so the drop-down
                    // text depends on how that model formats itself.
                    adapter = new ArrayAdapter(context,R.layout.dropdown_text,model);
                    jBranceName_Auto.setAdapter(adapter);

                } else {

                    Toast.makeText(context, "Data not found!", Toast.LENGTH_SHORT).show();

                }

                // Closes the dialog after both the success and the null-body branch.
                mBusyDialog.dismis();
            }

            @Override
            public void onFailure(Call<List<Branch_Model>> call, Throwable t) {
                mBusyDialog.dismis();
                // Clears any adapter from an earlier success, so stale branches are not offered
                // after a failed reload.
                jBranceName_Auto.setAdapter(null);
                Log.d(TAG, "----branch Task Error : --- " + t);
                AlertDialogHelper.simpleAlert(context,context.getResources().getString(R.string.server_connection) + "\n" + t.getMessage());

            }

        });


    }

}
