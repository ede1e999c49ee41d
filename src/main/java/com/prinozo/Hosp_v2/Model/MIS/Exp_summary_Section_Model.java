package com.prinozo.Hosp_v2.Model.MIS;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Exp_summary_Section_Model implements Serializable {
    @SerializedName("section_id")
    private int section_id;
    @SerializedName("section_name")
    private String section_name;

    public int getSection_id() {
        return section_id;
    }

    public String getSection_name() {
        return section_name;
    }

    /**
     * The drop-down (ArrayAdapter) shows this text, and it is what a pick writes into the field.
     */
    @Override
    public String toString() {
        return section_name;
    }
}
