/*
 * Carries one notification entry, made of an op_id, a name and a count, all kept as strings and
 * mapped by Gson from JSON keys of the same names.
 */
package com.prinozo.Hosp_v2.Model.notification;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable, so an instance can be written through Java serialization together with
 * its three string fields.
 */
public class NotificationItems_model implements Serializable {

    @SerializedName("op_id") private String op_id;

    @SerializedName("notification_name") private String notification_name;

    /**
     * The count stays a String as received, so callers must parse it before doing arithmetic with
     * it.
     */
    @SerializedName("notification_cnt") private String notification_cnt;


    public String getOp_id() {
        return op_id;
    }

    public void setOp_id(String op_id) {
        this.op_id = op_id;
    }

    public String getNotification_name() {
        return notification_name;
    }

    public void setNotification_name(String notification_name) {
        this.notification_name = notification_name;
    }

    public String getNotification_cnt() {
        return notification_cnt;
    }

    public void setNotification_cnt(String notification_cnt) {
        this.notification_cnt = notification_cnt;
    }
}
