/*
 * Helpers the tests chain together: start a screen and drain the main looper, follow the intent
 * the previous screen sent, tap list rows by packed position, and step time in 16 ms frames so
 * animations advance.
 */
package com.torrovo.saran.bodybuildingguru;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Steps that the tests share: starting screens and tapping through them as a person would. */
class Screens {

    static Main_Activity startMain() {
        return (Main_Activity) idle(Robolectric.buildActivity(Main_Activity.class).setup());
    }

    /** Starts the screen that the activity asked for last. */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails fast, naming the component, when the last started activity is a different screen.
        if (!intent.getComponent().getClassName().equals(screen.getName()))
            throw new AssertionError("started " + intent.getComponent());
        // Passes the real intent on, so the new screen sees the extras its caller set.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        idle(controller);
        return controller;
    }

    static Activity idle(ActivityController<? extends Activity> controller) {
        // Runs the tasks already due on the main looper, such as work posted during setup, before
        // a test looks at the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Taps the row of a group or child, given as an ExpandableListView packed position. */
    static void tap(ExpandableListView list, long packedPosition) {
        // Converts the packed position to a flat one, which counts visible rows only, so a child
        // must be in an expanded group.
        list.performItemClick(null, list.getFlatListPosition(packedPosition), 0);
    }

    /** Robolectric draws no frames: runs those of the given time, so that animations go on. */
    static void frames(View view, int millis) {
        // Steps of 16 ms approximate one frame each, so 400 ms gives 25 steps. computeScroll
        // advances scroll-driven animations such as a DrawerLayout's open and close.
        for (int time = 0; time < millis; time += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            view.computeScroll();
        }
    }
}
