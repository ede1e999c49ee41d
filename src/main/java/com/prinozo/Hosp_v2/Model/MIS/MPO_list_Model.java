/*
 * Gson model for one MPO list row: nick_name, full_name and two contact numbers, all plain
 * Strings. conta_no1 and conta_no2 are separate fields, and either is null when its key is absent.
 */
package com.prinozo.Hosp_v2.Model.MIS;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MPO_list_Model implements Serializable {
    @SerializedName("nick_name")
    private String nick_name;
    @SerializedName("full_name")
    private String full_name;
    @SerializedName("conta_no1")
    private String conta_no1;
    @SerializedName("conta_no2")
    private String conta_no2;

    public String getNick_name() {
        return nick_name;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getConta_no1() {
        return conta_no1;
    }

    public String getConta_no2() {
        return conta_no2;
    }
}
