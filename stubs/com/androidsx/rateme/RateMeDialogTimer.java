/*
 * Stand-in for the RateMe library's timer, which no registry here serves: a small working
 * replacement. It counts the app's starts and keeps the first start's time.
 */
package com.androidsx.rateme;

import android.content.Context;
import android.content.SharedPreferences;

public class RateMeDialogTimer {
    private static final String PREFS = "rateme", STARTS = "starts", FIRST_START = "first_start";

    public static void onStart(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit().putInt(STARTS, preferences.getInt(STARTS, 0) + 1);
        if (!preferences.contains(FIRST_START))
            editor.putLong(FIRST_START, System.currentTimeMillis());
        editor.apply();
    }

    public static boolean shouldShowRateDialog(Context context, int days, int starts) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        long firstStart = preferences.getLong(FIRST_START, System.currentTimeMillis());
        return preferences.getInt(STARTS, 0) >= starts
                && System.currentTimeMillis() - firstStart >= days * 24L * 60 * 60 * 1000;
    }
}
