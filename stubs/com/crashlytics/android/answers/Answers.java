/*
 * Plain stand-in for Crashlytics Answers (analytics, not served by any registry here): it logs
 * each content view to Logcat and sends nothing.
 */
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {
    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logContentView(ContentViewEvent event) {
        Log.i("Answers", "content view: " + event.contentName);
    }
}
