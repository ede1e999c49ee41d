package com.prinozo.Hosp_v2.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * Modal loading dialog that cannot be cancelled by the user. dismis() may be called when the
 * dialog was never shown or was already dismissed; it then does nothing.
 */
public class BusyDialog {
    private final Context context;
    private final Dialog dialog;

    public BusyDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        dialog.setContentView(layout);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    public void show() {
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        try {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (RuntimeException e) {
            // The window may already be gone (BadTokenException); there is nothing to show then.
            e.printStackTrace();
        }
    }

    public void dismis() {
        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (RuntimeException e) {
            // The window may already be detached from the window manager.
            e.printStackTrace();
        }
    }
}
