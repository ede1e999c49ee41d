/*
 * Lists collection totals grouped by service group, each row showing a date, group name, type
 * count and received amount, and lets a text search narrow the rows. The constructor's list is
 * kept in dataFilter as the search source, while serviceGroupCollectionList is the list currently
 * bound to rows. getFilter's publishResults replaces that list and calls notifyDataSetChanged, so
 * RecyclerView re-reads getItemCount and rebinds every row. An empty query restores the full
 * source list.
 */
package com.prinozo.Hosp_v2.Adapter.MIS;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Model.MIS.ServiceGroupWise_collection_Model;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.utils.FigureFormate;

import java.util.ArrayList;
import java.util.List;

public class ServiceGroupWise_collection_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private Context context;
    private List<ServiceGroupWise_collection_Model> serviceGroupCollectionList;
    private List<ServiceGroupWise_collection_Model> dataFilter;

    /**
     * Both fields begin as the same list; only serviceGroupCollectionList is replaced by
     * filtering, so each later search scans the constructor's list rather than a previous result.
     */
    public ServiceGroupWise_collection_Adapter(List<ServiceGroupWise_collection_Model> serviceGroupCollectionList) {
        this.serviceGroupCollectionList = serviceGroupCollectionList;
        dataFilter = serviceGroupCollectionList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        // Inflates with the parent's context, and attachToRoot is false because RecyclerView
        // attaches the row.
        context = parent.getContext();
        return new ServiceGroupWise_collection_Adapter.ServiceWiseCollectionViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_service_group_collection,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reads from the filtered list, so positions follow the current search result.
        ServiceGroupWise_collection_Model serviceItems = serviceGroupCollectionList.get(position);

        ServiceGroupWise_collection_Adapter.ServiceWiseCollectionViewHolder serviceWiseCollectionViewHolder = (ServiceGroupWise_collection_Adapter.ServiceWiseCollectionViewHolder)holder;
        serviceWiseCollectionViewHolder.jServiceGroupDate.setText(serviceItems.getAction_date());
        serviceWiseCollectionViewHolder.jServiceGroupGroupName.setText(serviceItems.getGroup());
        // String.valueOf turns the count into text, because setText with an int argument would
        // look up a string resource instead.
        serviceWiseCollectionViewHolder.jServiceGrouptypeCount.setText(String.valueOf(serviceItems.getType_count()));
        // The amount's string form is passed through FigureFormate.ThousendFormating before
        // display, while the search below compares against the unformatted string form, not this
        // displayed text.
        serviceWiseCollectionViewHolder.jServiceGroupAmount.setText(FigureFormate.ThousendFormating(String.valueOf(serviceItems.getReceived_amount())));



    }

    @Override
    public int getItemCount() {
        return serviceGroupCollectionList.size();
    }


    /**
     * Caches the four text views of one row so binding only has to set their text.
     */
    class ServiceWiseCollectionViewHolder extends RecyclerView.ViewHolder{
        private TextView jServiceGroupDate;
        private TextView jServiceGroupGroupName;
        private TextView jServiceGrouptypeCount;
        private TextView jServiceGroupAmount;

        public ServiceWiseCollectionViewHolder(View itemView) {
            super(itemView);
            jServiceGroupGroupName = itemView.findViewById(R.id.serviceGroupGroupName);
            jServiceGrouptypeCount = itemView.findViewById(R.id.serviceGrouptypeCount);
            jServiceGroupAmount = itemView.findViewById(R.id.serviceGroupAmount);
            jServiceGroupDate = itemView.findViewById(R.id.serviceGroupDate);
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected Filter.FilterResults performFiltering(CharSequence constraint)
            {
                Filter.FilterResults filterResults = new Filter.FilterResults();

                // A null or empty query returns the whole source list, bringing every row back.
                if (constraint == null || constraint.length() == 0)
                {

                    filterResults.count = dataFilter.size();
                    filterResults.values = dataFilter;

                } else {
                    // The query is lower-cased and so are the joined fields, so matching ignores
                    // case; for example, "lab" finds a group named "Laboratory".
                    String searchChr = constraint.toString().toLowerCase();

                    List<ServiceGroupWise_collection_Model> resultData  = new ArrayList<>();

                    for (ServiceGroupWise_collection_Model charAccountModel : dataFilter)
                    {

                        // The date, group, type count and received amount are searched.
                        String dateType = charAccountModel.getAction_date() + " "+
                               charAccountModel.getType_count() ;

                        // Group and amount are joined with a space, and string concatenation turns
                        // the amount into its plain string form here.
                        String groupAmount = charAccountModel.getGroup() +" " + charAccountModel.getReceived_amount();

                        // A row is kept when either joined string contains the query, and the
                        // order from dataFilter is preserved.
                        if (groupAmount.toLowerCase().contains(searchChr) | dateType.toLowerCase().contains(searchChr))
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

                // Called on the UI thread with performFiltering's result; that list becomes what
                // onBindViewHolder and getItemCount read, and all rows are redrawn.
                serviceGroupCollectionList = (List<ServiceGroupWise_collection_Model>) results.values;
                notifyDataSetChanged();
            }
        };
    }


}
