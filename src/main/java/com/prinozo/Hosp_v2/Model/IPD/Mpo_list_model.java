/*
 * Maps a JSON object with the keys id and name onto mpo_id and mpo_name, and its toString yields
 * the name alone.
 */
package com.prinozo.Hosp_v2.Model.IPD;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Mpo_list_model implements Serializable {
    @SerializedName("id")
    private Long mpo_id;
    @SerializedName("name")
    private String mpo_name;

    public String getMpo_name() {
        return mpo_name;
    }

    public void setMpo_name(String mpo_name) {
        this.mpo_name = mpo_name;
    }

    public Long getMpo_id() {
        return mpo_id;
    }

    public void setMpo_id(Long mpo_id) {
        this.mpo_id = mpo_id;
    }

    /**
     * Returns only the name, so any text rendering of the object shows just that, and a missing
     * name gives null.
     */
    @Override
    public String toString() {
        return mpo_name;
    }
}
