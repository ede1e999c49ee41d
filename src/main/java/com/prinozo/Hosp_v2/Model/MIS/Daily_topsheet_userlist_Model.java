package com.prinozo.Hosp_v2.Model.MIS;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Daily_topsheet_userlist_Model implements Serializable {
    @SerializedName("user_name")
    private String user_name;

    public String getUser_name() {
        return user_name;
    }

    /**
     * The drop-down (ArrayAdapter) shows this text, and it is what a pick writes into the field.
     */
    @Override
    public String toString() {
        return user_name;
    }
}
