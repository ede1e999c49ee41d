/*
 * Groups an admission id with a doctor id and an mpo id, and Gson writes it as an object with the
 * keys admission_id, dr_id and mpo_id.
 */
package com.prinozo.Hosp_v2.Model.IPD;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Dr_Mpo_update_model implements Serializable {

    @SerializedName("admission_id")
    private long admission_id;
    @SerializedName("dr_id")
    private long dr_id;
    @SerializedName("mpo_id")
    private long mpo_id;

    /**
     * Sets all three ids at once, and because the three long parameters sit in a row, passing them
     * out of order still compiles.
     */
    public Dr_Mpo_update_model(long admission_id, long dr_id, long mpo_id) {
        this.admission_id = admission_id;
        this.dr_id = dr_id;
        this.mpo_id = mpo_id;
    }

    public long getAdmission_id() {
        return admission_id;
    }

    public void setAdmission_id(long admission_id) {
        this.admission_id = admission_id;
    }

    public long getDr_id() {
        return dr_id;
    }

    public void setDr_id(long dr_id) {
        this.dr_id = dr_id;
    }

    public long getMpo_id() {
        return mpo_id;
    }

    public void setMpo_id(long mpo_id) {
        this.mpo_id = mpo_id;
    }
}
