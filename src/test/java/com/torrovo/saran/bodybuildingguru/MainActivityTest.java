/*
 * Robolectric tests for Main_Activity: the body-part groups and the drawer timing, the drawer's
 * Workouts item and back handling, and the floating button that collapses every group. They also
 * cover the rewarded-video offer that hides the banner for a day and the rate dialog. Ad-free and
 * rating state live in SharedPreferences, which outlast a single activity within one test. Several
 * tests therefore start the screen again to see what the saved state does.
 */
package com.torrovo.saran.bodybuildingguru;

import static android.widget.ExpandableListView.getPackedPositionForGroup;
import static com.torrovo.saran.bodybuildingguru.Screens.frames;
import static com.torrovo.saran.bodybuildingguru.Screens.startMain;
import static com.torrovo.saran.bodybuildingguru.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsTheGroupsAndClosesTheDrawerAfter500ms() {
        Main_Activity activity = startMain();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        assertEquals("Bodybuilding Guru", activity.getSupportActionBar().getTitle());
        ExpandableListView list = activity.findViewById(R.id.laptop_list);
        List<Object> groups = new ArrayList<>();
        for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++)
            groups.add(list.getExpandableListAdapter().getGroup(i));
        // The order is checked as well as the contents.
        assertEquals(Arrays.asList("Traps", "Shoulders", "Chest", "Biceps", "Triceps", "Lats", "Abs", "Legs"), groups);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        // The drawer is still open at 400 ms and closed by 600 ms, which brackets the close delay
        // between those two times.
        frames(drawer, 400);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        frames(drawer, 600);
        assertFalse(drawer.isDrawerVisible(Gravity.START));
        // The Main_activity content-view event is checked through the log that Robolectric
        // captures under the Answers tag.
        assertTrue(ShadowLog.getLogsForTag("Answers").toString().contains("content view: Main_activity"));
    }

    @Test
    public void drawerWorkoutsSetsTheTitleAndBackClosesTheDrawerFirst() {
        Main_Activity activity = startMain();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Tapping the drawer's Workouts item must retitle the bar and close the drawer.
        activity.findViewById(R.id.workouts).performClick();
        frames(drawer, 400);
        assertEquals("Workouts", activity.getSupportActionBar().getTitle());
        assertFalse(drawer.isDrawerVisible(Gravity.START));

        drawer.openDrawer(Gravity.START);
        frames(drawer, 400);
        // The first back press only closes the open drawer. The activity keeps running until a
        // second back press.
        activity.onBackPressed();
        frames(drawer, 400);
        assertFalse(drawer.isDrawerVisible(Gravity.START));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fabShowsOnceAllGroupsAreExpandedAndCollapsesThem() {
        Main_Activity activity = startMain();
        ExpandableListView list = activity.findViewById(R.id.laptop_list);
        FloatingActionButton fab = activity.findViewById(R.id.fab);
        // The button must stay hidden while any group is still collapsed, so it is checked before
        // each expansion.
        for (int group = 0; group < 8; group++) {
            assertFalse(fab.isShown());
            list.expandGroup(group);
        }
        // Half a second of frames lets the show animation finish before isShown is checked.
        frames(fab, 500);
        assertTrue(fab.isShown());

        // The click must collapse every group and hide the button again.
        fab.performClick();
        frames(fab, 500);
        assertFalse(fab.isShown());
        for (int group = 0; group < 8; group++)
            assertFalse(list.isGroupExpanded(group));
    }

    @Test
    public void theRewardedVideoHidesTheOfferAndTheBannerForADay() {
        Main_Activity activity = startMain();
        View offer = activity.findViewById(R.id.hide_ad), banner = activity.findViewById(R.id.adView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(View.VISIBLE, offer.getVisibility());

        // After the tap, the offer turns INVISIBLE and the banner GONE.
        offer.performClick();
        assertEquals(View.INVISIBLE, offer.getVisibility());
        assertEquals(View.GONE, banner.getVisibility());
        // The banner refreshes in the same session: it stays hidden.
        ((AdView) banner).loadAd(new AdRequest.Builder().build());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, banner.getVisibility());

        // A new start reads the saved time, so both views stay hidden after a restart within the
        // day.
        activity = startMain();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.hide_ad).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());

        // The day ends: the video was closed 24 hours and a second ago.
        activity.getSharedPreferences("time_saver", 0).edit()
                .putLong("saved_time", System.currentTimeMillis() - Duration.ofHours(24).plusSeconds(1).toMillis()).apply();
        activity = startMain();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.hide_ad).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void theOfferWithoutNetworkAsksForAConnection() {
        Main_Activity activity = startMain();
        // A null active network makes the device count as offline.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        activity.findViewById(R.id.hide_ad).performClick();
        assertEquals("Check Internet Connection!", ShadowToast.getTextOfLatestToast());
        // The banner stays visible, so no ad-free day started.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void theRateDialogShowsOnTheFifthStartADayAfterTheFirst() {
        // The first start was a day ago.
        startMain().getSharedPreferences("rateme", 0).edit()
                .putLong("first_start", System.currentTimeMillis() - Duration.ofDays(1).toMillis()).apply();
        // The first start above saved first_start. Starts 2 to 4 must show no dialog even a day
        // later, and only the fifth start shows one.
        for (int start = 2; start < 5; start++)
            assertNull(startMain().getFragmentManager().findFragmentByTag("plain-dialog"));
        assertNotNull(startMain().getFragmentManager().findFragmentByTag("plain-dialog"));
    }
}
