/*
 * Holds a menu entry whose id, serial number and name are set by the constructor or by Gson from
 * the keys menu_id, menu_sl and menu_name. Only getters are exposed.
 */
package com.prinozo.Hosp_v2.Model.home;

import com.google.gson.annotations.SerializedName;

public class HomeItemMenu_model {
    @SerializedName("menu_id")
    private int menu_id;
    /**
     * The JSON key "menu_sl" fills sl_no. Because sl_no is a primitive int, it becomes 0 when the
     * key is missing.
     */
    @SerializedName("menu_sl")
    private int sl_no;
    @SerializedName("menu_name")
    private String menu_name;

    public HomeItemMenu_model(int menu_id, int sl_no, String menu_name) {
        this.menu_id = menu_id;
        this.sl_no = sl_no;
        this.menu_name = menu_name;
    }

    public int getMenu_id() {
        return menu_id;
    }

    public int getSl_no() {
        return sl_no;
    }

    public String getMenu_name() {
        return menu_name;
    }

    @Override
    public String  toString() {
        return "HomeItemMenu_model{" +
                "menu_id=" + menu_id +
                ", sl_no=" + sl_no +
                ", menu_name='" + menu_name + '\'' +
                '}';
    }
}
