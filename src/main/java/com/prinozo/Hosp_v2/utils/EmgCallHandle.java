/*
 * Opens the phone dialer with a number filled in. A null context does nothing. A blank number, or
 * the word null, shows a "No number to call" toast. A device without a dialer app shows a "No
 * phone app found" toast.
 */
package com.prinozo.Hosp_v2.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class EmgCallHandle {

    /**
     * Opens the phone dialer with the number filled in; the user places the call.
     */
    public static void makeCall(Context context, String phoneNumber) {
        if (context == null) {
            return;
        }
        // Whitespace-only text and the word null in any letter case count as no number.
        if (phoneNumber == null || phoneNumber.trim().isEmpty() || phoneNumber.trim().equalsIgnoreCase("null")) {
            Toast.makeText(context, "No number to call", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber.trim(), null));
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No phone app found", Toast.LENGTH_SHORT).show();
        }
    }
}
