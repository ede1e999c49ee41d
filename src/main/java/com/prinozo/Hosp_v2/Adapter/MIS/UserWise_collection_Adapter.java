/*
 * Lists collection totals per user, showing a date, the value from getAction_by and a formatted
 * received amount, and supports a text search over those rows. It reuses the service-type row
 * layout and its view ids for its own fields. dataFilter holds the constructor's list as the
 * search source. getFilter's result replaces listItems, which onBindViewHolder and getItemCount
 * read, and notifyDataSetChanged redraws the list.
 */
package com.prinozo.Hosp_v2.Adapter.MIS;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Model.MIS.UserWise_collection_Model;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.utils.FigureFormate;

import java.util.ArrayList;
import java.util.List;

public class UserWise_collection_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements  Filterable {
    private List<UserWise_collection_Model> listItems;
    private  List<UserWise_collection_Model> dataFilter;
    private Context context;

    /**
     * Both fields start as the same list; filtering reassigns only listItems, so each search scans
     * the full original list.
     */
    public UserWise_collection_Adapter(List<UserWise_collection_Model> listItems) {
        this.listItems = listItems;
        dataFilter = listItems;


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        context = parent.getContext();
        // Inflates the same row layout as ServiceType_collection_Adapter, so the three text views
        // found in the holder come from that layout.
        return new UserWise_collection_Adapter.UserWiseViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_service_typewise_collection,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position refers to the filtered list currently shown.
        UserWise_collection_Model model = listItems.get(position);

        UserWiseViewHolder userWiseViewHolder = (UserWiseViewHolder) holder;
        userWiseViewHolder.date.setText(model.getAction_date());
        userWiseViewHolder.actionBy.setText(model.getAction_by());
        // The amount is turned into a string and passed through FigureFormate.ThousendFormating
        // for display.
        userWiseViewHolder.amountRecived.setText(FigureFormate.ThousendFormating(String.valueOf(model.getReceived_amount())));

    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }


    private class UserWiseViewHolder extends RecyclerView.ViewHolder{

        private LinearLayout layout1;
        private LinearLayout layout2;
        private TextView date;
        private TextView actionBy;
        private TextView amountRecived;




        /**
         * Maps this row's fields onto the service-type layout: the date view gets the date, the
         * name view gets the getAction_by value, and the amount view gets the amount.
         */
        public UserWiseViewHolder(View itemView) {
            super(itemView);

            date = itemView.findViewById(R.id.serviceTypeDate);
            actionBy= itemView.findViewById(R.id.serviceTepeName);
            amountRecived=itemView.findViewById(R.id.serviceTypeAmount);

        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected Filter.FilterResults performFiltering(CharSequence constraint)
            {
                Filter.FilterResults filterResults = new Filter.FilterResults();

                // A null or empty query returns the full source list, restoring every row.
                if (constraint == null || constraint.length() == 0)
                {

                    filterResults.count = dataFilter.size();
                    filterResults.values = dataFilter;

                } else {
                    String searchChr = constraint.toString().toLowerCase();

                    List<UserWise_collection_Model> resultData  = new ArrayList<>();

                    for (UserWise_collection_Model charAccountModel : dataFilter)
                    {

                        // Only the getAction_by value and the plain string form of the amount are
                        // joined for searching, so the date shown in the row is not searched.
                        String  actionBy= charAccountModel.getAction_by() + " "+
                                charAccountModel.getReceived_amount() ;



                        // Both sides are lower-cased, so the match ignores case; for example,
                        // "adm" keeps a row whose getAction_by value is "Admin".
                        if (actionBy.toLowerCase().contains(searchChr))
                        {
                            resultData.add(charAccountModel);
                        }
                    }

                    filterResults.count = resultData.size();
                    filterResults.values = resultData;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, Filter.FilterResults results) {

                // Runs on the UI thread after the background filtering; the result becomes the
                // displayed list and all rows are rebound.
                listItems = (List<UserWise_collection_Model>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
