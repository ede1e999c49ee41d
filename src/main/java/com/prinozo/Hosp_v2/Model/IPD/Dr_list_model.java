package com.prinozo.Hosp_v2.Model.IPD;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Dr_list_model implements Serializable {
    /**
     * The JSON key "id" maps to dr_id. It is a Long, so it is null when the key is absent.
     */
    @SerializedName("id")
    private Long dr_id;
    @SerializedName("name")
    private String dr_name;

    public Long getDr_id() {
        return dr_id;
    }

    /**
     * Returns only the name, so the doctor dropdown shows just the name.
     */
    @Override
    public String toString() {
        return dr_name;
    }
}
