package com.prinozo.Hosp_v2.Model.MIS;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Exp_summary_Item_Model implements Serializable {
    @SerializedName("item_id")
    private int item_id;
    @SerializedName("item_name")
    private String item_name;

    public int getItem_id() {
        return item_id;
    }

    public String getItem_name() {
        return item_name;
    }

    /**
     * The drop-down (ArrayAdapter) shows this text, and it is what a pick writes into the field.
     */
    @Override
    public String toString() {
        return item_name;
    }
}
