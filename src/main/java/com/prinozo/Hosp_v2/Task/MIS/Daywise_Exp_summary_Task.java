/*
 * Loads an expense summary for a date range, filtered by a four-level section, head, type and item
 * choice made in dropdowns on the given activity. The constructor finds the views and sets which
 * filter fields show, based on the levels that already hold text. It then runs the summary query
 * with the current static ids, wires the dropdown clicks and fetches the section list. Picking an
 * entry at one level stores its id, reveals and fills the next level's dropdown, and reruns the
 * summary. The ids are static, so they outlive each task object. Several requests can be in flight
 * at once, and each one shows and dismisses the shared busy dialog.
 */
package com.prinozo.Hosp_v2.Task.MIS;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Adapter.MIS.DayWise_exp_summary_Adapter;
import com.prinozo.Hosp_v2.Api.API_Constaint;
import com.prinozo.Hosp_v2.Model.MIS.DayWise_collection_Model;
import com.prinozo.Hosp_v2.Model.MIS.Daywise_Exp_summary_Model;
import com.prinozo.Hosp_v2.Model.MIS.Exp_summary_Head_Model;
import com.prinozo.Hosp_v2.Model.MIS.Exp_summary_Item_Model;
import com.prinozo.Hosp_v2.Model.MIS.Exp_summary_Section_Model;
import com.prinozo.Hosp_v2.Model.MIS.Exp_summary_Type_Model;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.utils.BusyDialog;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Daywise_Exp_summary_Task {
    /**
     * Adapter for the result list; each usable summary response builds a new one.
     */
    private DayWise_exp_summary_Adapter sumamry_adpter;
    private Context context;
    private Activity activity;
    private String from_date, to_date;
    /**
     * These lists hold the latest response bodies; each callback overwrites its list, with null
     * when the call fails at the HTTP level.
     */
    private List<Daywise_Exp_summary_Model> summary_model;
    private List<Exp_summary_Section_Model> section_model;
    private List<Exp_summary_Head_Model> head_model;
    private List<Exp_summary_Type_Model> type_model;
    private List<Exp_summary_Item_Model> item_model;
    private BusyDialog busyDialog;
    private ArrayAdapter<Exp_summary_Section_Model> section_adapter;
    private ArrayAdapter<Exp_summary_Head_Model> head_adapter;
    private ArrayAdapter<Exp_summary_Type_Model> type_adapter;
    private ArrayAdapter<Exp_summary_Item_Model> item_adapter;
    private RecyclerView recyclerView;
    private TextInputLayout section_layout,head_layout,type_layout,item_layout;
    private TextView data_notfound_text;
    private AutoCompleteTextView autoComplete_section,autoComplete_head,autoComplete_type,autoComplete_item;
    /**
     * Filter ids sent with every summary query; -1 is the start value before any pick. Being
     * static, they keep their values across task objects, so a task built later sends the last
     * picks rather than -1.
     */
    public static int section_id=-1,head_id=-1,type_id=-1,item_id=-1;
    private Call<List<DayWise_collection_Model>> call;

    public Daywise_Exp_summary_Task(Context context, Activity activity, String from_date, String to_date) {
        this.context = context;
        this.activity = activity;
        this.from_date = from_date;
        this.to_date = to_date;
        busyDialog = new BusyDialog(context);
        // The constructor starts two requests, the summary and the section list, and each one
        // dismisses this dialog when it ends.
        busyDialog.show();
        recyclerView=activity.findViewById(R.id.recyclerView_exp_summery);
        autoComplete_section=activity.findViewById(R.id.section_autocom);
        autoComplete_head=activity.findViewById(R.id.head_autocom);
        autoComplete_type=activity.findViewById(R.id.type_autocom);
        autoComplete_item=activity.findViewById(R.id.item_autocom);
        section_layout=activity.findViewById(R.id.section_layout_error);
        head_layout=activity.findViewById(R.id.head_layout_error);
        type_layout=activity.findViewById(R.id.type_layout_error);
        item_layout=activity.findViewById(R.id.item_layout_error);
        data_notfound_text=activity.findViewById(R.id.global_data_not_found_text);

        // The branches test the levels from deepest to shallowest, and a level counts only if
        // every level above it holds text. For example, section and head filled with type empty
        // shows head and hides type and item. Section alone filled falls to the last branch and
        // hides all three. Every branch runs the same query; only visibility differs, and
        // section_layout is never toggled here.
        if (!autoComplete_section.getText().toString().isEmpty() && !autoComplete_head.getText().toString().isEmpty() && !autoComplete_type.getText().toString().isEmpty() && !autoComplete_item.getText().toString().isEmpty())
        {
            head_layout.setVisibility(View.VISIBLE);
            type_layout.setVisibility(View.VISIBLE);
            item_layout.setVisibility(View.VISIBLE);
            Log.d("if1", "==========2===========>>> ");
            // The query reads the static ids, not the text in these fields.
            getDetailsSummery();

        }
        else if (!autoComplete_section.getText().toString().isEmpty() && !autoComplete_head.getText().toString().isEmpty() && !autoComplete_type.getText().toString().isEmpty())
        {
            Log.d("if2", "==========3===========>>> ");
            head_layout.setVisibility(View.VISIBLE);
            type_layout.setVisibility(View.VISIBLE);
            item_layout.setVisibility(View.GONE);
            getDetailsSummery();
        }
        else if (!autoComplete_section.getText().toString().isEmpty() && !autoComplete_head.getText().toString().isEmpty())
        {
            Log.d("if3", "==========4===========>>> ");
            head_layout.setVisibility(View.VISIBLE);
            type_layout.setVisibility(View.GONE);
            item_layout.setVisibility(View.GONE);
            getDetailsSummery();
        }
        else{
            Log.d("else", "==========else===========>>> ");
            head_layout.setVisibility(View.GONE);
            type_layout.setVisibility(View.GONE);
            item_layout.setVisibility(View.GONE);
            getDetailsSummery();
        }

        // Listeners are attached before any dropdown has an adapter; they can only fire once a
        // list has arrived.
        autoComplete_click();
        // Only the section list loads on construction; each lower list loads after a pick in the
        // level above it.
        getSection_Data();
    }

    private void getSection_Data() {
        Call<List<Exp_summary_Section_Model>> call_section=API_Constaint.CONNECT_API_INTERFACE_MIS.getSection_Data();
        call_section.enqueue(new Callback<List<Exp_summary_Section_Model>>() {
            @Override
            public void onResponse(Call<List<Exp_summary_Section_Model>> call, Response<List<Exp_summary_Section_Model>> response) {
                section_model=response.body();
                // The body is read before the success check; on an HTTP error it is null and
                // section_model becomes null.
                if (response.isSuccessful())
                {
                    if (section_model!=null && !section_model.isEmpty())
                    {
                        // setText fires no item click and section_id keeps its value, so only a
                        // field still empty gets the first section's name; a picked name stays
                        // shown beside the id that the next query sends.
                        if (autoComplete_section.getText().toString().isEmpty())
                            autoComplete_section.setText(section_model.get(0).getSection_name());
                        // ArrayAdapter shows each model through its toString(), and the dropdown's
                        // typed filtering matches that same text.
                        section_adapter=new ArrayAdapter<>(activity,R.layout.dropdown_text,section_model);
                        autoComplete_section.setAdapter(section_adapter);
                    }
                }
                // Reached on every response, whether usable or not, so the dialog never stays open
                // after a reply.
                busyDialog.dismis();
            }

            @Override
            public void onFailure(Call<List<Exp_summary_Section_Model>> call, Throwable t) {
                Log.d("error", "getSection_Data: "+t.getMessage());
                busyDialog.dismis();
            }
        });
    }

    private void getHead_Data() {
        // Lower levels show the dialog themselves, because they run after a pick rather than from
        // the constructor.
        busyDialog.show();
       // No section id is passed, so this request does not depend on which section was picked.
       Call<List<Exp_summary_Head_Model>> call_head=API_Constaint.CONNECT_API_INTERFACE_MIS.getHead_Data();
       call_head.enqueue(new Callback<List<Exp_summary_Head_Model>>() {
           @Override
           public void onResponse(Call<List<Exp_summary_Head_Model>> call, Response<List<Exp_summary_Head_Model>> response) {
               head_model=response.body();
               if (response.isSuccessful())
               {
                   if (head_model!=null && !head_model.isEmpty())
                   {
                       // As with sections, only an empty field gets the first name, so a head
                       // already shown is not replaced.
                       if (autoComplete_head.getText().toString().isEmpty())
                           autoComplete_head.setText(head_model.get(0).getHead_name());
                       head_adapter=new ArrayAdapter<>(activity,R.layout.dropdown_text,head_model);
                       autoComplete_head.setAdapter(head_adapter);
                   }
               }
               busyDialog.dismis();
           }

           @Override
           public void onFailure(Call<List<Exp_summary_Head_Model>> call, Throwable t) {
               Log.d("error", "getHead_Data: "+t.getMessage());
               busyDialog.dismis();
           }
       });
    }

    private void getType_Data() {
        busyDialog.show();
        // Takes no head id, so the list fetched is the same whatever head was picked.
        Call<List<Exp_summary_Type_Model>> call_type=API_Constaint.CONNECT_API_INTERFACE_MIS.getType_Data();
        call_type.enqueue(new Callback<List<Exp_summary_Type_Model>>() {
            @Override
            public void onResponse(Call<List<Exp_summary_Type_Model>> call, Response<List<Exp_summary_Type_Model>> response) {
                type_model=response.body();
                if (response.isSuccessful())
                {
                    if (type_model!=null && !type_model.isEmpty())
                    {
                        if (autoComplete_type.getText().toString().isEmpty())
                            autoComplete_type.setText(type_model.get(0).getType_name());
                        type_adapter=new ArrayAdapter<>(activity,R.layout.dropdown_text,type_model);
                        autoComplete_type.setAdapter(type_adapter);
                    }
                }
                busyDialog.dismis();
            }

            @Override
            public void onFailure(Call<List<Exp_summary_Type_Model>> call, Throwable t) {
                Log.d("Error", "getType_Data: "+t.getMessage());
                busyDialog.dismis();
            }
        });
    }

    private void getItem_Data() {
        busyDialog.show();
        // Takes no type id; the item list does not depend on the type picked.
        Call<List<Exp_summary_Item_Model>> call_item=API_Constaint.CONNECT_API_INTERFACE_MIS.getItem_Data();
        call_item.enqueue(new Callback<List<Exp_summary_Item_Model>>() {
            @Override
            public void onResponse(Call<List<Exp_summary_Item_Model>> call, Response<List<Exp_summary_Item_Model>> response) {
                item_model=response.body();
                if (response.isSuccessful())
                {
                    if (item_model!=null && !item_model.isEmpty())
                    {
                        if (autoComplete_item.getText().toString().isEmpty())
                            autoComplete_item.setText(item_model.get(0).getItem_name());
                        item_adapter=new ArrayAdapter<>(activity,R.layout.dropdown_text,item_model);
                        autoComplete_item.setAdapter(item_adapter);
                    }
                }
                busyDialog.dismis();
            }

            @Override
            public void onFailure(Call<List<Exp_summary_Item_Model>> call, Throwable t) {
                Log.d("Error", "getItem_Data: "+t.getMessage());
                busyDialog.dismis();
            }
        });
    }

    /**
     * Public, so the screen can rerun it. It combines the dates fixed at construction with the
     * four static ids, so a level never picked is sent as -1, or as whatever an earlier task left.
     */
    public void getDetailsSummery() {
        Log.d("TAG", "getDetailsSummery:  ====>>>>"+section_id+"/"+head_id+"/"+type_id+"/"+item_id);
        busyDialog.show();
        Call<List<Daywise_Exp_summary_Model>> call = API_Constaint.CONNECT_API_INTERFACE_MIS.get_Summay_Data(from_date, to_date, section_id, head_id, type_id,item_id);
        call.enqueue(new Callback<List<Daywise_Exp_summary_Model>>() {
            @Override
            public void onResponse(Call<List<Daywise_Exp_summary_Model>> call, Response<List<Daywise_Exp_summary_Model>> response) {
                summary_model = response.body();

                // A successful empty list also takes this branch, so the list is cleared; the
                // check below then shows the not-found text over it.
                if (response.isSuccessful() && summary_model != null) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                    sumamry_adpter = new DayWise_exp_summary_Adapter(summary_model);
                    recyclerView.setAdapter(sumamry_adpter);
                    data_notfound_text.setVisibility(View.GONE);
                }
                // Covers both a null body from a failed response and an empty successful list; on
                // failure, the old rows stay under the not-found text.
                if (summary_model == null || summary_model.size()==0){
                    data_notfound_text.setVisibility(View.VISIBLE);
                }
                busyDialog.dismis();
            }

            @Override
            public void onFailure(Call<List<Daywise_Exp_summary_Model>> call, Throwable t) {
                // A network failure is only logged, and the list and not-found text keep their
                // last state.
                Log.d("error", "getDetailsSummery: "+t.getMessage());
                busyDialog.dismis();
            }
        });
    }

    private void autoComplete_click() {
        // Picking a section sets only section_id; head, type and item ids keep earlier values, so
        // the query fired next can still filter by a head chosen under another section.
        autoComplete_section.setOnItemClickListener((adapterView, view, i, l) -> {
            Exp_summary_Section_Model select_model=(Exp_summary_Section_Model)adapterView.getItemAtPosition(i);
            section_id=select_model.getSection_id();
            head_layout.setVisibility(View.VISIBLE);
            // The head list and the summary are requested together; both run at once and each ends
            // by dismissing the dialog.
            getHead_Data();
            getDetailsSummery();
        });
        autoComplete_head.setOnItemClickListener((adapterView, view, i, l) -> {
            Exp_summary_Head_Model head_model=(Exp_summary_Head_Model)adapterView.getItemAtPosition(i);
            head_id=head_model.getHead_id();
            // Revealing the type field happens before its list arrives; the field stays empty
            // until getType_Data fills it.
            type_layout.setVisibility(View.VISIBLE);
            getType_Data();
            getDetailsSummery();
        });
        autoComplete_type.setOnItemClickListener((adapterView, view, i, l) -> {
            Exp_summary_Type_Model type_model=(Exp_summary_Type_Model)adapterView.getItemAtPosition(i);
            type_id=type_model.getType_id();
            item_layout.setVisibility(View.VISIBLE);
            // The item list and the refreshed summary load in parallel, as at the levels above.
            getItem_Data();
            getDetailsSummery();
        });
        autoComplete_item.setOnItemClickListener((adapterView, view, i, l) -> {
            Exp_summary_Item_Model item_model=(Exp_summary_Item_Model)adapterView.getItemAtPosition(i);
            // Item is the last level, so a pick here only reruns the summary.
            item_id=item_model.getItem_id();
            getDetailsSummery();
        });
    }
}
