/*
 * Shows current pharmacy stock in a RecyclerView, one row per Current_Stock_Model with item short
 * code, stock and expiry date. pharmacyItems is the list that is drawn, and dataFilter is the full
 * list passed to the constructor. The Filter from getFilter matches the search text against
 * dataFilter and swaps pharmacyItems for the result, and then the whole list is redrawn.
 * getItemCount and onBindViewHolder read only pharmacyItems, so they show whatever the last search
 * produced.
 */
package com.prinozo.Hosp_v2.Adapter.Pharmacy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinozo.Hosp_v2.Model.Pharmacy.Current_Stock_Model;
import com.prinozo.Hosp_v2.R;

import java.util.ArrayList;
import java.util.List;

public class Current_Stock_Adapter extends RecyclerView.Adapter<Current_Stock_Adapter.PharmacyStockViewHlder> implements Filterable {

    /**
     * Both refer to the constructor's list at first. Only pharmacyItems is replaced by filtering,
     * so dataFilter stays the full source for every later search.
     */
    private List<Current_Stock_Model> pharmacyItems,dataFilter;
    private Context context;
    int row_index = -1;

    public Current_Stock_Adapter(List<Current_Stock_Model> pharmacyItems) {
        this.pharmacyItems = pharmacyItems;
        this.dataFilter = pharmacyItems;
    }

    @Override
    public PharmacyStockViewHlder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent's context is stored each time a row is created.
        context = viewGroup.getContext();
        return new PharmacyStockViewHlder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custom_current_stock,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(PharmacyStockViewHlder pharmacyStockViewHlder, int i) {
        Current_Stock_Model stockModel = pharmacyItems.get(i);
        pharmacyStockViewHlder.jPharmacy_stock_expiry_date.setText(stockModel.getTo_date());
        pharmacyStockViewHlder.jPharmacy_stock_item_code.setText(stockModel.getShort_code());
        pharmacyStockViewHlder.jPharmacy_stock_stock.setText(stockModel.getStock());

        // The row's height is reset to wrap its content on every bind, so each row, recycled or
        // new, is sized by the values just set rather than by its inflated height.
        ViewGroup.LayoutParams params = pharmacyStockViewHlder.itemView.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        pharmacyStockViewHlder.itemView.setLayoutParams(params);
    }

    @Override
    public int getItemCount() {
        return pharmacyItems.size();
    }

    @Override
    public Filter getFilter() {
        Filter filter = new Filter(){
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults=new FilterResults();
                // A null or empty query returns dataFilter itself, which puts back the whole stock
                // list.
                if((constraint==null)||(constraint.length()==0)){
                    filterResults.count= dataFilter.size();
                    filterResults.values= dataFilter;
                }else{
                    String searchChr=constraint.toString().toLowerCase();
                    List<Current_Stock_Model> resultData=new ArrayList<>();
                    for(Current_Stock_Model charAccountModel: dataFilter){
                        // Rows match on short code and expiry date, joined by a space and
                        // lower-cased. For example, code PCM500 with date 2030-01-31 gives "pcm500
                        // 2030-01-31". Searching "pcm" or "2030-01" finds it, and because the
                        // whole joined string is tested, "500 2030" also matches.
                        String name = charAccountModel.getShort_code()+" "+charAccountModel.getTo_date();
                        if(name.toLowerCase().contains(searchChr)){
                            resultData.add(charAccountModel);
                        }
                    }
                    filterResults.count=resultData.size();
                    filterResults.values=resultData;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // This runs on the UI thread. The cast matches what performFiltering stored, and
                // notifyDataSetChanged redraws all rows from the new list.
                pharmacyItems= (List<Current_Stock_Model>) results.values;
                notifyDataSetChanged();
            }
        };
        return filter;
    }

    /**
     * Finds the item code, stock and expiry date views once per inflated row.
     */
    public class PharmacyStockViewHlder extends RecyclerView.ViewHolder{
        private TextView jPharmacy_stock_item_code,jPharmacy_stock_stock,jPharmacy_stock_expiry_date,
                jPharmacy_stock_generic, jPharmacy_stock_company_name,jPharmacy_stock_sales_price,
                jPharmacy_stock_purchase_price,jPharmacy_stock_batch_no;
        private LinearLayout jPharmacy_stock_expandableId, jPharmacy_stock_layout;

        public PharmacyStockViewHlder(View itemView) {
            super(itemView);
            jPharmacy_stock_item_code = itemView.findViewById(R.id.pharmacy_stock_item_code);
            jPharmacy_stock_stock = itemView.findViewById(R.id.pharmacy_stock_stock);
            jPharmacy_stock_expiry_date = itemView.findViewById(R.id.pharmacy_stock_expiry_date);

        }
    }
}
