package com.zenvetec.dpboss.storage;

import android.content.Context;

/**
 * The app's saved values (session, profile and language), kept as strings in one
 * SharedPreferences file.
 */
public class ShareprefManager {
    private static final String PREFERENCES = "dpboss";

    /** Returns the string stored under key, or null when none is stored. */
    public static String getExamData(String key, Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void setExamData(String key, String value, Context context) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
