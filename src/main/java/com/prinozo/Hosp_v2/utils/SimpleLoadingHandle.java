/*
 * Keeps one shared progress dialog. showDialog replaces it, and dismisDialog closes the latest
 * one, so it must follow a showDialog call.
 */
package com.prinozo.Hosp_v2.utils;

import android.app.ProgressDialog;
import android.content.Context;

public class SimpleLoadingHandle {
    private static ProgressDialog dialog;

    public static void showDialog(Context context) {
        dialog = new ProgressDialog(context);
        dialog.setMessage("wait...");
        dialog.setIndeterminate(true);
        dialog.show();

    }

    public static void dismisDialog() {
        dialog.dismiss();
    }
}
