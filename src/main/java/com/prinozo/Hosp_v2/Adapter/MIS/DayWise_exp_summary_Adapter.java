/*
 * Lists day-wise expense summary rows, showing each Daywise_Exp_summary_Model's date, the by-name,
 * amount, item, type and head. The caller's list is kept as given, and each row inflates
 * custom_daywise_exp_summary. onBindViewHolder copies the six values into the holder's text views
 * by position.
 */
package com.prinozo.Hosp_v2.Adapter.MIS;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Model.MIS.Daywise_Exp_summary_Model;
import com.prinozo.Hosp_v2.R;

import java.util.List;

public class DayWise_exp_summary_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Daywise_Exp_summary_Model> regDetails_items;

    public DayWise_exp_summary_Adapter(List<Daywise_Exp_summary_Model> lisItems) {
        regDetails_items = lisItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Kept from the parent at creation; binding here does not need it.
        context = parent.getContext();
        return new Daywise_exp_summaryViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_daywise_exp_summary, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Daywise_Exp_summary_Model collection = regDetails_items.get(position);
        Daywise_exp_summaryViewHolder regviewHolder = (Daywise_exp_summaryViewHolder) holder;

        regviewHolder.jdate.setText(collection.getDate());
        regviewHolder.jby_name.setText(collection.getName_by());
        // The amount is shown exactly as the model returns it, without the thousands formatting or
        // "/-" suffix that the other MIS adapters apply.
        regviewHolder.jamount.setText(collection.getAmount());
        regviewHolder.jitem_name.setText(collection.getItem_name());
        regviewHolder.jtype_name.setText(collection.getType_name());
        regviewHolder.jhead_name.setText(collection.getHead_name());
  }

    @Override
    public int getItemCount() {
        // The count follows the caller's list, so any change to it appears only after the caller
        // notifies the adapter.
        return regDetails_items.size();
    }

    /**
     * Looks up the six text views once per inflated row, so recycled rows only receive new text.
     */
    class Daywise_exp_summaryViewHolder extends RecyclerView.ViewHolder {
        private TextView jdate, jby_name, jamount,jitem_name,jtype_name,jhead_name;

        public Daywise_exp_summaryViewHolder(View itemView) {
            super(itemView);
            jdate=itemView.findViewById(R.id.date);
            jby_name=itemView.findViewById(R.id.name_by);
            jamount=itemView.findViewById(R.id.amount);
            jitem_name=itemView.findViewById(R.id.item_name);
            jtype_name=itemView.findViewById(R.id.type_name);
            jhead_name=itemView.findViewById(R.id.head_name);

        }
    }
}
