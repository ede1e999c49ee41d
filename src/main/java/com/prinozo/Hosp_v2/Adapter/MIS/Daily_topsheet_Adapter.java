/*
 * Lists daily top-sheet rows, each showing a Daily_topsheet_Model's date, user name, group,
 * collection amount and expense amount. The adapter keeps the caller's list and inflates
 * custom_daily_topsheet for each row. It binds rows by position, with no selection or click
 * handling.
 */
package com.prinozo.Hosp_v2.Adapter.MIS;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Model.MIS.Daily_topsheet_Model;
import com.prinozo.Hosp_v2.R;

import java.util.List;

public class Daily_topsheet_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Daily_topsheet_Model> regDetails_items;

    public Daily_topsheet_Adapter(List<Daily_topsheet_Model> lisItems) {
        regDetails_items = lisItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Saved from the parent when a row is created; binding in this adapter does not use it.
        context = parent.getContext();
        return new Daywise_exp_summaryViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_daily_topsheet, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Daily_topsheet_Model collection = regDetails_items.get(position);
        Daywise_exp_summaryViewHolder regviewHolder = (Daywise_exp_summaryViewHolder) holder;

        regviewHolder.jdate.setText(collection.getDate());
        regviewHolder.juser_name.setText(collection.getUser_name());
        regviewHolder.jgroup.setText(collection.getGroup());
        // Both amounts get "/-" appended by string concatenation, so an amount of 1500 shows as
        // "1500/-", and a null amount would show as "null/-".
        regviewHolder.jcollection.setText(collection.getCollection_amount()+"/-");
        regviewHolder.jexpense.setText(collection.getExpenses_amount()+"/-");

  }

    @Override
    public int getItemCount() {
        // The count follows the caller's list directly, so any change to it appears only after the
        // caller notifies the adapter.
        return regDetails_items.size();
    }

    /**
     * Finds the five text views once per inflated row, so binding only sets text.
     */
    class Daywise_exp_summaryViewHolder extends RecyclerView.ViewHolder {
        private TextView jdate, jgroup, jcollection,juser_name,jexpense;

        public Daywise_exp_summaryViewHolder(View itemView) {
            super(itemView);
            jdate=itemView.findViewById(R.id.date);
            jgroup=itemView.findViewById(R.id.group);
            jcollection=itemView.findViewById(R.id.collection);
            juser_name=itemView.findViewById(R.id.user_name);
            jexpense=itemView.findViewById(R.id.expense);

        }
    }
}
