/*
 * Writes and reads date texts with one pattern, month abbreviations in the default locale
 * upper-cased, and ties date TextViews to date pickers. Each set*Calender method finds a view by a
 * fixed id in an activity or fragment root and makes a click call openPicker. openPicker starts
 * from the date already shown, writes the chosen date back in the same pattern and only then runs
 * the handler. That order lets the handler read the new text from the view.
 */
package com.prinozo.Hosp_v2.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.TextView;

import com.prinozo.Hosp_v2.Interfaces.CalenderHandleMulty;
import com.prinozo.Hosp_v2.Interfaces.CalenderHandleSingle;
import com.prinozo.Hosp_v2.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts in the form Calender_count_Helper parses: "MMM dd,yyyy" upper-cased, e.g. "JAN 05,2024".
 * The pickers open on a click of the date view, write the picked date into it and then call the
 * handler.
 */
public class CalenderHalper {

    /**
     * A new SimpleDateFormat is built on each call because the class is not thread-safe, so no
     * instance is shared.
     */
    private static String format(Date date) {
        return new SimpleDateFormat("MMM dd,yyyy", Locale.getDefault()).format(date).toUpperCase();
    }

    public static void setCurrentDate(TextView dateText) {
        dateText.setText(format(Calendar.getInstance().getTime()));
    }

    /**
     * Both views get today, so a from/to range starts as a single day.
     */
    public static void setCurrentDate_multy(TextView fromDate, TextView toDate) {
        setCurrentDate(fromDate);
        setCurrentDate(toDate);
    }

    public static void setSingleDateCalender(Activity activity, CalenderHandleSingle handle) {
        // The layout must contain R.id.singleDate_global. Without it findViewById returns null and
        // the next call throws.
        TextView dateText = activity.findViewById(R.id.singleDate_global);
        dateText.setOnClickListener(v -> openPicker(activity, dateText, handle::runCalender));
    }

    /**
     * Same wiring as setSingleDateCalender, but it searches a fragment's root view and builds the
     * dialog from the given context.
     */
    public static void setSingleDateFragment(android.view.View root, Context context, CalenderHandleSingle handle) {
        TextView dateText = root.findViewById(R.id.singleDate_global);
        dateText.setOnClickListener(v -> openPicker(context, dateText, handle::runCalender));
    }

    public static void setFromDateCalender(Activity activity, CalenderHandleMulty handle) {
        TextView dateText = activity.findViewById(R.id.FromdateTex_global);
        dateText.setOnClickListener(v -> openPicker(activity, dateText, handle::runFromDateCalander));
    }

    public static void setToDateCalender(Activity activity, CalenderHandleMulty handle) {
        TextView dateText = activity.findViewById(R.id.ToDateTex_global);
        dateText.setOnClickListener(v -> openPicker(activity, dateText, handle::runToDateCalander));
    }

    /**
     * Opens a picker set to the date the view shows (today if it shows none) and writes the pick back.
     */
    private static void openPicker(Context context, TextView dateText, Runnable afterPick) {
        // Starts at now; it is replaced only when the shown text parses with the same pattern.
        Calendar calendar = Calendar.getInstance();
        try {
            Date shown = new SimpleDateFormat("MMM dd,yyyy", Locale.getDefault())
                    .parse(dateText.getText().toString().toUpperCase());
            if (shown != null) {
                calendar.setTime(shown);
            }
        } catch (ParseException e) {
            // keep today
        }
        // The callback's month is zero-based like Calendar.MONTH, so it goes into set without
        // adjustment.
        DatePickerDialog picker = new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, dayOfMonth);
            dateText.setText(format(picked.getTime()));
            // Runs after the text is written so the handler sees the picked date, not the old one.
            afterPick.run();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        picker.show();
    }
}
