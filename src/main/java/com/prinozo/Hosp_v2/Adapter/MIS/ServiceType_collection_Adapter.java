/*
 * Shows collection totals per service type as a plain list of rows, each with a date, a name and a
 * formatted received amount, and offers no search. Rows are bound straight from the list given to
 * the constructor, so the item count and the content follow that list object.
 */
package com.prinozo.Hosp_v2.Adapter.MIS;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Model.MIS.ServiceaTypeWise_collection_Model;
import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.utils.FigureFormate;

import java.util.List;

public class ServiceType_collection_Adapter extends RecyclerView.Adapter<ServiceType_collection_Adapter.ServiceTypeCollectionVieyHolder> {
    private List<ServiceaTypeWise_collection_Model> collectionItems;
    private Context context;
    int row_index = -1;

    /**
     * Keeps the caller's list object itself rather than a copy, so changes to that list show up at
     * the next rebind.
     */
    public ServiceType_collection_Adapter(List<ServiceaTypeWise_collection_Model> collectionItems) {
        this.collectionItems = collectionItems;

    }

    @Override
    public ServiceTypeCollectionVieyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is used for inflation, and attachToRoot is false because
        // RecyclerView attaches the row.
        context = parent.getContext();
        return new ServiceType_collection_Adapter.ServiceTypeCollectionVieyHolder(LayoutInflater.from(context).inflate(R.layout.custom_service_typewise_collection, parent, false));
    }

    @Override
    public void onBindViewHolder(ServiceTypeCollectionVieyHolder holder, int position) {
        ServiceaTypeWise_collection_Model service = collectionItems.get(position);

        holder.jServiceTypeDate.setText(service.getAction_date());
        holder.jServiceTepeName.setText(service.getGroup());
        // The amount's string form is passed through FigureFormate.ThousendFormating before it is
        // displayed.
        holder.jServiceTypeAmount.setText(FigureFormate.ThousendFormating(String.valueOf(service.getReceived_amount())));

    }

    @Override
    public int getItemCount() {
        return collectionItems.size();
    }

    /**
     * The holder type is given as the adapter's type parameter, so onBindViewHolder receives it
     * without a cast.
     */
    public class ServiceTypeCollectionVieyHolder extends RecyclerView.ViewHolder {
        private TextView jServiceTypeDate;
        private TextView jServiceTepeName;
        private TextView jServiceTypeAmount;

        public ServiceTypeCollectionVieyHolder(View itemView) {
            super(itemView);

            jServiceTypeDate = itemView.findViewById(R.id.serviceTypeDate);
            jServiceTepeName = itemView.findViewById(R.id.serviceTepeName);
            jServiceTypeAmount = itemView.findViewById(R.id.serviceTypeAmount);

        }
    }
}
