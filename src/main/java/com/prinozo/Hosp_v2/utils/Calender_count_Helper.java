/*
 * Steps a shown date back or forward by one day using two image buttons found by fixed IDs in the
 * given activity or view. calendarDecrement and calendarIncrement only attach click listeners, so
 * each must be called before its button does anything. A click parses the text view as "MMM
 * dd,yyyy", moves the shared Calendar by one day, writes the result back in uppercase, then calls
 * the Date_Handler to reload. Increment stops at today and shows a snackbar instead.
 */
package com.prinozo.Hosp_v2.utils;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinozo.Hosp_v2.R;
import com.prinozo.Hosp_v2.action_Interface.Date_Handler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Calender_count_Helper {
    private ImageView decrement_btn, increment_btn;
    private TextView dateTextview;
    private Activity activity;
    private Date currentDate;
    private Calendar calendar;
    private Date_Handler date_handler;
    private int bgColor, textColor;
    private View view;

    /**
     * The activity must already have its content view set, or both button lookups return null and
     * the later listener calls fail.
     */
    public Calender_count_Helper(Activity activity, TextView dateTextview, Calendar calendar, int textColor, int bgcolor, Date_Handler date_handler) {
        this.dateTextview = dateTextview;
        this.calendar = calendar;
        this.date_handler = date_handler;
        this.activity = activity;
        this.bgColor = bgcolor;
        this.textColor = textColor;
        Log.d("TAG", "Calender_count_Helper: " + dateTextview.getText().toString());
        decrement_btn = activity.findViewById(R.id.global_decrement_calender);
        increment_btn = activity.findViewById(R.id.global_increment_calender);
    }

    /**
     * Same setup as the activity constructor, but the buttons are looked up inside the given view
     * instead of an activity layout.
     */
    public Calender_count_Helper(View view, TextView dateTextview, Calendar calendar, int textColor, int bgcolor, Date_Handler date_handler) {
        this.dateTextview = dateTextview;
        this.calendar = calendar;
        this.date_handler = date_handler;
        this.bgColor = bgcolor;
        this.textColor = textColor;
        this.view = view;
        decrement_btn = view.findViewById(R.id.global_decrement_calender);
        increment_btn= view.findViewById(R.id.global_increment_calender);
    }

    public void calendarDecrement() {
        decrement_btn.setOnClickListener(v -> {
            Log.d("TAG", "calendarDecrement: ===========>>");
            try {
                // Month names are parsed in the default locale, so text written under another
                // locale may fail to parse. The increment listener also compares this uppercased
                // text with today's date.
                String displayedDate = dateTextview.getText().toString().toUpperCase();
                SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd,yyyy", Locale.getDefault());
                Date parsedDate = dateFormat.parse(displayedDate);
                if (parsedDate != null) {
                    // The Calendar is the caller's own object, so the caller sees every step made
                    // here.
                    calendar.setTime(parsedDate);
                    // Move the date back by 1 day
                    calendar.add(Calendar.DAY_OF_YEAR, -1);
                    // add on DAY_OF_YEAR carries into the year field, so stepping back from the
                    // first day of a year gives the last day of the previous year.
                    updateCurrentDate();
                }
            } catch (ParseException e) {
                e.printStackTrace();
                Log.e("TAG", "Failed to parse date from dateTextview");
            }
        });
    }

    public void calendarIncrement() {
        increment_btn.setOnClickListener(v -> {
            Log.d("TAG", "calendarIncrement: ===========>>");
            try {
                String displayedDate = dateTextview.getText().toString().toUpperCase();
                SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd,yyyy", Locale.getDefault());
                Date parsedDate = dateFormat.parse(displayedDate);
                if (parsedDate != null) {
                    calendar.setTime(parsedDate);
                    // Today is formatted and uppercased the same way, so the plain string
                    // comparison below matches when the view shows today.
                    String todayDate = new SimpleDateFormat("MMM dd,yyyy", Locale.getDefault()).format(Calendar.getInstance().getTime()).toUpperCase();
                    if (displayedDate.equals(todayDate)) {
                        // The snackbar is anchored on the clicked button and uses the
                        // constructor's colours. The date stays unchanged and no reload happens.
                        ToastHelper.showSnackBarToast(v, "Data show only Previous", textColor, bgColor);
                    } else {
                        // Move the date forward by 1 day
                        calendar.add(Calendar.DAY_OF_YEAR, 1);
                        updateCurrentDate(); // Display the updated date
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
                Log.e("TAG", "Failed to parse date from dateTextview");
            }
        });
    }

    /**
     * Shared by both buttons. With a null date_handler, only the text changes and no reload
     * happens.
     */
    private void updateCurrentDate() {
        // Get the updated date from the calendar
        Date updatedDate = calendar.getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd,yyyy", Locale.getDefault());
        String formattedDate = dateFormat.format(updatedDate);
        dateTextview.setText(formattedDate.toUpperCase());

        if (date_handler != null) {
            date_handler.dateIncrementAndDecremnt_dataLoad();
        }
    }
}
