/*
 * Robolectric tests for the goal screens. Tapping each goal in the drawer's list must open
 * Tab_Activity with the right title, tabs and texts. The interstitial dialog must show except
 * during an ad-free day.
 */
package com.torrovo.saran.bodybuildingguru;

import static android.widget.ExpandableListView.getPackedPositionForChild;
import static com.torrovo.saran.bodybuildingguru.Screens.idle;
import static com.torrovo.saran.bodybuildingguru.Screens.next;
import static com.torrovo.saran.bodybuildingguru.Screens.startMain;
import static com.torrovo.saran.bodybuildingguru.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GoalTabsTest {

    @Test
    public void eachGoalOpensItsTipsAndWorkouts() {
        String[] titles = {"Cutting", "Bulking", "Fitness"};
        int[][] texts = {{R.string.cutting_tips, R.string.cutting_workouts},
                {R.string.bulking_tips, R.string.bulking_workouts}, {R.string.fitness_tips, R.string.fitness_workouts}};
        // Starts a fresh main screen for each goal, because each tap leaves main and starts a new
        // Tab_Activity.
        for (int goal = 0; goal < 3; goal++) {
            Main_Activity main = startMain();
            ExpandableListView goals = main.findViewById(R.id.Navigation_Expandablelist);
            // The goals are children of group 0, which must be expanded before their rows exist to
            // be tapped.
            goals.expandGroup(0);
            tap(goals, getPackedPositionForChild(0, goal));
            Tab_Activity tabs = next(main, Tab_Activity.class).get();
            assertEquals(titles[goal], tabs.getSupportActionBar().getTitle());

            TabLayout tabLayout = tabs.findViewById(R.id.tabs);
            assertEquals("Tips", tabLayout.getTabAt(0).getText());
            assertEquals("Workouts", tabLayout.getTabAt(1).getText());
            assertNotNull(tabLayout.getTabAt(1).getIcon());
            FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) tabs.findViewById(R.id.viewpager)).getAdapter();
            for (int tab = 0; tab < 2; tab++) {
                TextView text = pages.getItem(tab).getView().findViewById(R.id.goal_text);
                // Tab 0 is expected to show the tips text and tab 1 the workouts text, matching
                // the two columns of texts.
                assertEquals(tabs.getString(texts[goal][tab]), text.getText().toString());
            }
        }
    }

    @Test
    public void theInterstitialShowsUnlessAnAdFreeDayRuns() {
        Tab_Activity tabs = (Tab_Activity) idle(Robolectric.buildActivity(Tab_Activity.class).setup());
        // A plain start is expected to show exactly one dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // Saves the current time as the ad-free start. getShownDialogs counts across the whole
        // test, so a second start that adds no dialog leaves the count at 1.
        tabs.getSharedPreferences("time_saver", 0).edit().putLong("saved_time", System.currentTimeMillis()).apply();
        idle(Robolectric.buildActivity(Tab_Activity.class).setup());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
