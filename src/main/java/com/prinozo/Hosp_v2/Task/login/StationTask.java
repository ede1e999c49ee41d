/*
 * Binds the organization list cached by MainServerInfo to the login-station drop-down.
 */
package com.prinozo.Hosp_v2.Task.login;

import android.content.Context;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.prinozo.Hosp_v2.Model.login.LoginStation_model;
import com.prinozo.Hosp_v2.R;

import java.util.ArrayList;

public class StationTask {

    public static void stationSet(Context context, ArrayList<LoginStation_model> loginStationList, AutoCompleteTextView jLoginStation)
    {
        // Acts only when the caller passes null. A non-null list is neither shown nor bound, and
        // the method then does nothing.
        if(loginStationList == null) {

            // The cast holds because getApiStation returns the ArrayList field itself.
            loginStationList = (ArrayList<LoginStation_model>) MainServerInfo.getApiStation();
            Log.e("STATION: ", "stationSet: " + loginStationList );
            ArrayAdapter adapter = new ArrayAdapter(context, R.layout.dropdown_text, loginStationList);
            jLoginStation.setAdapter(adapter);
        }
    }
}
