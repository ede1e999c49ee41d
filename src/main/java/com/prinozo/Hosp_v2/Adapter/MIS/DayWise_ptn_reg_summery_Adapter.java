/*
 * Binds day-wise registration summary rows, each a date and a count, into a RecyclerView. The list
 * passed to the constructor is read directly by getItemCount and onBindViewHolder with no
 * filtering, and DayPatientSummeryViewHolder finds each row's two views once when the row is
 * inflated.
 */
package com.prinozo.Hosp_v2.Adapter.MIS;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Model.MIS.DayWise_ptn_reg_summery_Model;
import com.prinozo.Hosp_v2.R;

import java.util.List;

public class DayWise_ptn_reg_summery_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private DayPatientRegListener selectedItems;
    private String TAG = "DayPatientRegSummeryAdapter";
    private List<DayWise_ptn_reg_summery_Model> summeryList;
    //The Constructor
    public DayWise_ptn_reg_summery_Adapter(List<DayWise_ptn_reg_summery_Model> summeryList) {
        this.summeryList = summeryList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent's context supplies the LayoutInflater for the summary row layout.
        context = parent.getContext();
        return new DayPatientSummeryViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_daywise_ptn_reg_summary, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //getting the produc of the specified position
        final DayWise_ptn_reg_summery_Model summery = summeryList.get(position);
        DayPatientSummeryViewHolder summeryViewHolder = (DayPatientSummeryViewHolder) holder;

        summeryViewHolder.jDay_patient_reg_summery_date.setText(summery.getReg_date());
        // String.valueOf turns the count into text, which is shown on a Button rather than a plain
        // TextView.
        summeryViewHolder.jDay_patient_reg_summery_count.setText(String.valueOf(summery.getCnt()));


    }


    @Override
    public int getItemCount() {
        // The row count is the size of the constructor's list, so an empty list shows no rows.
        return summeryList.size();
    }

    class DayPatientSummeryViewHolder extends RecyclerView.ViewHolder {
        private TextView jDay_patient_reg_summery_date;
        private Button jDay_patient_reg_summery_count;

        public DayPatientSummeryViewHolder(@NonNull View itemView) {
            super(itemView);

            jDay_patient_reg_summery_date = itemView.findViewById(R.id.day_patient_reg_summery_date);
            jDay_patient_reg_summery_count = itemView.findViewById(R.id.day_patient_reg_summery_count);
        }
    }

    /**
     * Callback contract that receives a whole summary row model rather than a single field of it.
     */
    public interface DayPatientRegListener {
        void getSelectedItems(DayWise_ptn_reg_summery_Model item);
    }
}
