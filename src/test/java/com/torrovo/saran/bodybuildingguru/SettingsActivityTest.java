/*
 * Drives a full round trip from the main screen's drawer into Settings_Activity and back. It then
 * reads the result through the adapter of the laptop_list view: the group labels in the picked
 * language, and the same number of workouts in each group. The pick outlives the screens that made
 * it: a main screen started later still shows Tamil until English is picked again.
 */
package com.torrovo.saran.bodybuildingguru;

import static com.torrovo.saran.bodybuildingguru.Screens.idle;
import static com.torrovo.saran.bodybuildingguru.Screens.next;
import static com.torrovo.saran.bodybuildingguru.Screens.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Takes the activity on each call, so reads come from whichever main screen instance is
     * current, not from one that a recreation replaced.
     */
    private static ExpandableListAdapter groups(Main_Activity main) {
        return ((ExpandableListView) main.findViewById(R.id.laptop_list)).getExpandableListAdapter();
    }

    /** Opens Settings from the main screen's drawer, picks a language and goes back. */
    private static Main_Activity pick(int language) {
        ActivityController<Main_Activity> main = Robolectric.buildActivity(Main_Activity.class).setup();
        main.get().findViewById(R.id.settings).performClick();
        // Pausing and stopping by hand matches Settings covering the main screen, so the later
        // restart runs the lifecycle of a return to it.
        main.pause().stop();
        ActivityController<Settings_Activity> settings = next(main.get(), Settings_Activity.class);
        settings.get().findViewById(language).performClick();
        // The checked button is read from the instance that idle returns, because the language
        // click is expected to recreate Settings.
        Settings_Activity recreated = (Settings_Activity) idle(settings);
        assertTrue(((RadioButton) recreated.findViewById(language)).isChecked());
        recreated.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(recreated.isFinishing());
        main.restart().start().resume();
        return (Main_Activity) idle(main);
    }

    @Test
    public void tamilShowsTheGroupsInTamilEachWithItsOwnWorkouts() {
        Main_Activity main = pick(R.id.tamil);
        assertEquals("ட்ராப்ஸ்", groups(main).getGroup(0));
        assertEquals("லெக்ஸ்", groups(main).getGroup(7));
        // Workouts per group, by index: for example, group 0 must have 5 and group 7 must have 16.
        int[] workouts = {5, 12, 11, 12, 12, 10, 9, 16};
        for (int group = 0; group < 8; group++)
            assertEquals(workouts[group], groups(main).getChildrenCount(group));
        assertEquals("ஆப்ஸ்", groups(startMain()).getGroup(6));

        assertEquals("Traps", groups(pick(R.id.english)).getGroup(0));
    }
}
