package com.prinozo.Hosp_v2.utils;

import android.content.Context;

public class NetworkHelpers {

    public static boolean isNetworkAvailable(Context context) {
        return Helpers.isNetworkAvailable(context);
    }
}
