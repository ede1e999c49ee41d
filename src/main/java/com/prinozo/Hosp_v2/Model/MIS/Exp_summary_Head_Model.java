package com.prinozo.Hosp_v2.Model.MIS;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Exp_summary_Head_Model implements Serializable {
    @SerializedName("head_id")
    private int head_id;
    @SerializedName("head_name")
    private String head_name;

    public int getHead_id() {
        return head_id;
    }

    public String getHead_name() {
        return head_name;
    }

    /**
     * The drop-down (ArrayAdapter) shows this text, and it is what a pick writes into the field.
     */
    @Override
    public String toString() {
        return head_name;
    }
}
