/*
 * Holds a notification count that Gson fills from the JSON key notification_count, read through
 * one getter.
 */
package com.prinozo.Hosp_v2.Model.notification;

import com.google.gson.annotations.SerializedName;

public class NotificationCount_model {

    public String getNotification_count() {
        return notification_count;
    }

    @SerializedName("notification_count") private String notification_count;


}
