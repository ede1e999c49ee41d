package com.prinozo.Hosp_v2.utils;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

public class ToastHelper {

    /**
     * Snackbar with white text on bgColor. duration is a Snackbar length (LENGTH_SHORT = -1,
     * LENGTH_LONG = 0, LENGTH_INDEFINITE = -2) or milliseconds; any other value means LENGTH_SHORT.
     */
    public static void showSnackBarToast(View view, String message, int duration, int bgColor) {
        if (view == null) {
            return;
        }
        String text = message == null ? "" : message;
        int length = (duration >= Snackbar.LENGTH_INDEFINITE && duration <= 60000) ? duration : Snackbar.LENGTH_SHORT;
        try {
            Snackbar snackbar = Snackbar.make(view, text, length);
            snackbar.setBackgroundTint(bgColor);
            snackbar.setTextColor(Color.WHITE);
            snackbar.show();
        } catch (IllegalArgumentException e) {
            // No parent that can hold a snackbar: fall back to a toast.
            Toast.makeText(view.getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }
}
