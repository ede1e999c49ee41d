package com.prinozo.Hosp_v2.Model.MIS;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Daily_topsheet_sectionlist_Model implements Serializable {
    @SerializedName("section_name")
    private String section_name;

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
