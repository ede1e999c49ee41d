/*
 * Drives a revenue summary screen by filling an organization drop-down and a RecyclerView of
 * summary rows for a date range, both from the B2B API. The constructor looks up both views in the
 * given Activity, so that Activity's layout must already be set. It then sends the
 * organization-list request, attaches the pick listener and sends the summary request. Choosing an
 * organization stores its id in the static org_id and reloads the summary with the same dates. The
 * company sent with each summary request is read from preferences under the key "company".
 */
package com.prinozo.Hosp_v2.Task.B2B;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Adapter.B2B.Revenue_summery_Adapter;
import com.prinozo.Hosp_v2.Api.API_Constaint;
import com.prinozo.Hosp_v2.Model.B2B.Revenue_summery_Model;
import com.prinozo.Hosp_v2.Model.B2B.Revenue_summery_list_Model;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.utils.BusyDialog;
import com.prinozo.Hosp_v2.utils.PreferanceManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Revenue_summery_Task {
    private Revenue_summery_Adapter adapter;
    /**
     * This is static, so the picked organization outlives this instance. A later task built after
     * a pick (a date change) loads the summary for that org_id and keeps its name in the field.
     */
    public static String org_id = "-1";
    /**
     * A raw ArrayAdapter over the organization models: each drop-down row shows that model's
     * toString, while the prefill below uses getOrg_name.
     */
    private ArrayAdapter   auto_adapter;
    private List<Revenue_summery_list_Model> summery_list_model;
    private List<Revenue_summery_Model> summery_model;
    private BusyDialog busyDialog;
    private PreferanceManager preferanceManager;

    private Activity activity;

    private AutoCompleteTextView  autoCompleteTextView;
    private RecyclerView recyclerView;
    /**
     * The date strings go to the API exactly as given, and no format check happens here.
     */
    private String fromDate;
    private String toDate;




    public Revenue_summery_Task(Activity activity, String fromDate, String toDate) {

        this.activity=activity;
        this.fromDate=fromDate;
        this.toDate=toDate;

        busyDialog=new BusyDialog(activity);

        preferanceManager = new PreferanceManager(activity);

        autoCompleteTextView     =    activity.findViewById(R.id.organization_auto);
        recyclerView             =    activity.findViewById(R.id.revenue_summery_recyclerview);

        // One dialog covers both requests, and whichever answer or failure arrives first
        // dismisses it.
        busyDialog.show();
        // The list request and the summary request run at the same time and can finish in either
        // order.
        getsummeryList();

        click_auto();

        // Loads for org_id: "-1" (no organization picked yet) means all of them
        getSummeryData();
    }

    // org list
    private void getsummeryList() {
        API_Constaint.CONNECT_API_INTERFACE_B2B.get_revenue_summer_list().enqueue(new Callback<List<Revenue_summery_list_Model>>() {
            @Override
            public void onResponse(Call<List<Revenue_summery_list_Model>> call, Response<List<Revenue_summery_list_Model>> response) {
                summery_list_model = response.body();
                if(response.isSuccessful() && summery_list_model!=null){

                    // R.layout.dropdown_text supplies the row layout for each suggestion.
                    auto_adapter = new ArrayAdapter<>(activity, R.layout.dropdown_text, summery_list_model);
                    if (!summery_list_model.isEmpty() && org_id.equals("-1")) {
                        // This only prefills the text with the first organization while none is
                        // picked; a picked one stays in the field. org_id does not change until the
                        // user picks an item.
                        autoCompleteTextView.setText(summery_list_model.get(0).getOrg_name());
                    }
                    autoCompleteTextView.setAdapter(auto_adapter);
                }

                busyDialog.dismis();

            }

            @Override
            public void onFailure(Call<List<Revenue_summery_list_Model>> call, Throwable t) {
                Log.d("error", "getsummeryList: ==========>>  "+t.getMessage());
                busyDialog.dismis();
            }
        });
    }

    // auto action
    private void click_auto() {

        autoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // getItemAtPosition reads from the adapter's current list, which may be filtered
                // by the typed text, so position i maps to the row that was clicked.
                Revenue_summery_list_Model select_item =(Revenue_summery_list_Model) adapterView.getItemAtPosition(i);

                // String.valueOf turns the id into the string form the API call takes, so an id of
                // 12 becomes "12".
                org_id = String.valueOf(select_item.getOrg_id());
                // Each pick sends a new request without showing the busy dialog, and each response
                // replaces the adapter, so the response that arrives last decides what is shown.
                getSummeryData();
            }
        });

    }

    // summery revenue list
    public void getSummeryData() {
        // Public, so a caller holding the task can reload with the same dates and the current
        // org_id.
        API_Constaint.CONNECT_API_INTERFACE_B2B.get_revenue_summer_data(fromDate,toDate,preferanceManager.getString("company"),org_id).enqueue(new Callback<List<Revenue_summery_Model>>() {
            @Override
            public void onResponse(Call<List<Revenue_summery_Model>> call, Response<List<Revenue_summery_Model>> response) {
                summery_model = response.body();
                // A successful but empty list still installs a new adapter, which clears the old
                // rows, while a failed status keeps the old rows.
                if(response.isSuccessful() &&summery_model!=null){
                    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                    adapter = new Revenue_summery_Adapter(summery_model);
                    recyclerView.setAdapter(adapter);
                }
                busyDialog.dismis();
            }
            @Override
            public void onFailure(Call<List<Revenue_summery_Model>> call, Throwable t) {
                Log.d("TAG", "getSummeryData ======= : > "+t);
                busyDialog.dismis();
                // Unlike the organization-list failure, this failure also shows the user a toast
                // with the error message.
                Toast.makeText(activity, "Connection problem " + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

}
