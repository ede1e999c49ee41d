/*
 * Shows one row per day with a date and the amount received that day, taken from
 * DayWise_collection_Model. Rows use the custom_daywise_ptn_reg_summary layout. The date goes in
 * its day_patient_reg_summery_date view, and the amount, formatted with
 * FigureFormate.ThousendFormating, goes in day_patient_reg_summery_count.
 */
package com.prinozo.Hosp_v2.Adapter.MIS;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Model.MIS.DayWise_collection_Model;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.utils.FigureFormate;

import java.util.List;

public class DayWise_collection_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<DayWise_collection_Model> collectionList;
    /**
     * Holds the model bound most recently; each onBindViewHolder call overwrites it.
     */
    private DayWise_collection_Model collection;

    public DayWise_collection_Adapter(List<DayWise_collection_Model> collectionList) {
        this.collectionList = collectionList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        context = parent.getContext();
        return new DayWiseCollectionViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_daywise_ptn_reg_summary, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        collection = collectionList.get(position);
        DayWiseCollectionViewHolder regviewHolder = (DayWiseCollectionViewHolder) holder;
        regviewHolder.dayWiseCollectionDate.setText(collection.getTo_date());
        // String.valueOf turns the received amount into text because ThousendFormating is given a
        // string.
        regviewHolder.dayWiseCollectionAmount.setText(FigureFormate.ThousendFormating(String.valueOf(collection.getRecived_amount())));


    }

    @Override
    public int getItemCount() {
        // The row count follows the caller's list, which is kept by reference.
        return collectionList.size();
    }

    class DayWiseCollectionViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout dayWiseCollectionLayout;
        private TextView dayWiseCollectionDate, dayWiseCollectionAmount;

        /**
         * Both text views are looked up once here, so recycled rows only get new text on bind.
         */
        public DayWiseCollectionViewHolder(View itemView) {
            super(itemView);
            dayWiseCollectionDate=itemView.findViewById(R.id.day_patient_reg_summery_date);
            dayWiseCollectionAmount=itemView.findViewById(R.id.day_patient_reg_summery_count);
        }
    }
}
