/*
 * Shows referral entries as rows in a RecyclerView and narrows them by a text search. listItems is
 * the list the rows are drawn from, while dataFilter keeps the list passed to the constructor as
 * the source of every search. getFilter builds a Filter whose result replaces listItems, and
 * notifyDataSetChanged then makes RecyclerView re-read getItemCount and rebind rows through
 * onBindViewHolder. An empty query hands back the full source list.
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

import com.prinozo.Hosp_v2.Model.MIS.Referral_list_Model;
import com.prinozo.Hosp_v2.R;

import java.util.ArrayList;
import java.util.List;

public class Referral_List_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements  Filterable {
    int selected_position=-1;
    private List<Referral_list_Model> listItems;
    private  List<Referral_list_Model> dataFilter;
    private Context context;

    /**
     * Both fields start as the same list object; filtering later reassigns only listItems, so
     * dataFilter stays the list each search starts from.
     */
    public Referral_List_Adapter(List<Referral_list_Model> listItems) {
        this.listItems = listItems;
        dataFilter = listItems;


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
            // The parent's context is used for inflation, and attachToRoot is false because
            // RecyclerView attaches the row itself.
            context = parent.getContext();
        return new referralViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_referral_list,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position indexes listItems, the currently filtered list, so after a search it
        // follows the result order rather than the original list.
        Referral_list_Model model = listItems.get(position);

        referralViewHolder referralViewHolder = (Referral_List_Adapter.referralViewHolder) holder;
        // Title and name are joined by a single space, so a title of "Dr." is shown in front of
        // the name.
        referralViewHolder.referralDoctorName.setText(model.getTitle()+" "+model.getName());
        referralViewHolder.degree.setText(model.getDegree());
        referralViewHolder.speciality.setText(model.getSpeciality());
        referralViewHolder.contact_No.setText(model.getContact_number());
        referralViewHolder.date_time.setText(model.getDate_time().toString());

        // The number was set just above; when it is null the row shows "N/A" instead, overriding
        // that text. Only the displayed text changes, and the model still holds null.
        if (model.getContact_number()==null)
        {
            referralViewHolder.contact_No.setText("N/A");

        }
    }

    @Override
    public int getItemCount() {
        // Counts listItems, so after filtering the row count equals the size of the result list.
        return listItems.size();
    }


    /**
     * Holds the row's views, looked up once when the row is inflated so that binding only sets
     * text.
     */
    private class referralViewHolder extends RecyclerView.ViewHolder{
        private TextView referralDoctorName;
        private TextView degree;
        private TextView speciality;
        private TextView contact_No;
        private TextView date_time;
        private TextView address;
        private LinearLayout jcontact_layout;


        public referralViewHolder(View itemView) {
            super(itemView);
            referralDoctorName = itemView.findViewById(R.id.referral_doctor_name);
            degree = itemView.findViewById(R.id.degree);
            speciality = itemView.findViewById(R.id.specilality);
            contact_No = itemView.findViewById(R.id.contactNo);
            date_time= itemView.findViewById(R.id.date_time);
            jcontact_layout = itemView.findViewById(R.id.contact_layout);

        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected Filter.FilterResults performFiltering(CharSequence constraint)
            {
                Filter.FilterResults filterResults = new Filter.FilterResults();

                // A null or empty query returns the whole dataFilter list, which brings every row
                // back.
                if (constraint == null || constraint.length() == 0)
                {

                    filterResults.count = dataFilter.size();
                    filterResults.values = dataFilter;

                } else {
                    // Both the query and the searched fields are lower-cased, so "card" finds a
                    // speciality of "Cardiology".
                    String searchChr = constraint.toString().toLowerCase();

                    List<Referral_list_Model> resultData  = new ArrayList<>();

                    for (Referral_list_Model charAccountModel : dataFilter)
                    {

                        // Contact number, title and name are joined into one string so a single
                        // contains check covers all three, and a query may span the space between
                        // them.
                        String contact_no = charAccountModel.getContact_number() + " "+
                                charAccountModel.getTitle() + " " + charAccountModel.getName();

                        String degree_spcl = charAccountModel.getDegree() +" " + charAccountModel.getSpeciality()+" "+charAccountModel.getSpeciality();

                        // A row is kept when either joined string contains the query, and rows
                        // keep their relative order from dataFilter.
                        if (contact_no.toLowerCase().contains(searchChr) | degree_spcl.toLowerCase().contains(searchChr))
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

                // Runs on the UI thread after performFiltering has finished on a worker thread;
                // the result becomes the displayed list and every row is redrawn.
                listItems = (List<Referral_list_Model>) results.values;
                notifyDataSetChanged();
            }
        };
    }



}
