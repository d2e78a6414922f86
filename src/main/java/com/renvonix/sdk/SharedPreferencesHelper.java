/*
 * Reads and writes one private preferences file: a Boolean value or default goes through the
 * boolean accessors and anything else through the string ones, so a key must be read with a
 * default of the type it was written as.
 */
package com.renvonix.sdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps flags and text in the app's SharedPreferences; the type follows the value or the default.
 */
public class SharedPreferencesHelper {

    private static final String FILE_NAME = "share_data";

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // Numbers and null are stored as their String.valueOf text, so a null value becomes
            // the string "null".
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = prefs(context);
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        }
        return sp.getString(key, (String) defaultObject);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
