/*
 * Reads and writes strings and booleans in the private SharedPreferences file named by
 * Constants.KEY_PREFERENCE_NAME. Each call goes straight to that file, so separate instances see
 * the same values.
 */
package com.prinozo.Hosp_v2.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wrapper around the app's one preference file. getString answers null for a key never set.
 */
public class PreferanceManager {
    private final SharedPreferences sharedPreferences;

    public PreferanceManager(Context context) {
        sharedPreferences = context.getSharedPreferences(Constants.KEY_PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return sharedPreferences.getString(key, null);
    }

    public void setString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getString right after sees the new value.
        sharedPreferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        // A key never set reads as false.
        return sharedPreferences.getBoolean(key, false);
    }

    public void setBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }
}
