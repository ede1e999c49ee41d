/*
 * Static helpers that show dialogs or start an activity from a given Context. The two showAlert
 * overloads differ: one takes a message and a listener for Yes and NO, while the other shows a
 * non-cancelable internet dialog whose Yes opens the data roaming settings. simpleAlert and
 * showGoogleAlert only inform; their buttons just dismiss the dialog.
 */
package com.prinozo.Hosp_v2.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.prinozo.Hosp_v2.R;

public class AlertDialogHelper {

    /**
     * Both buttons share one listener, which tells them apart by its which argument:
     * DialogInterface.BUTTON_POSITIVE for Yes and BUTTON_NEUTRAL for NO.
     */
    public static void showAlert(Context cntx, String msg, DialogInterface.OnClickListener onClickListener) {

        AlertDialog.Builder alert = new AlertDialog.Builder(cntx);
        alert.setIcon(R.drawable.ic_alert);
        alert.setTitle("Alert!!!");
        alert.setMessage(msg);
        alert.setPositiveButton("Yes", onClickListener);
        alert.setNeutralButton("NO", onClickListener);
        alert.show();
    }

    public static void simpleAlert(Context cntx, String msg) {

        AlertDialog.Builder alert = new AlertDialog.Builder(cntx);
        alert.setIcon(R.drawable.ic_alert);
        alert.setTitle("Alert!!!");
        alert.setMessage(msg);
        alert.setPositiveButton("OK", (dialog, which) -> {});
        alert.show();
    }

    public static void logoutSession(Context context, Class clsName) {
        Intent intent = new Intent(context, clsName);
        // NEW_TASK allows starting from a non-activity context, and CLEAR_TOP drops any activities
        // above an existing instance of the target class.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void showAlert(Context context) {
        // Uses the AndroidX dialog, unlike the methods above. The dialog cannot be cancelled, so
        // only Yes closes it, and Yes also opens the data roaming settings screen.
        new androidx.appcompat.app.AlertDialog.Builder(context)
                .setIcon(R.drawable.ic_internet)
                .setTitle(context.getString(R.string.internet))
                .setCancelable(false)
                .setMessage(context.getString(R.string.dialog_msg))
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS);
                        context.startActivity(intent);

                    }
                }).show();
    }

    public static void showGoogleAlert(Context context) {
        new androidx.appcompat.app.AlertDialog.Builder(context)
                .setIcon(R.drawable.ic_alert)
                .setCancelable(false)
                .setTitle("Please Goto Phone Google map!!!")
                .setMessage("set your current location and try again")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {}
                }).show();
    }

}
