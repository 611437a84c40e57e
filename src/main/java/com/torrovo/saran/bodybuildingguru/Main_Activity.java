/*
 * Builds the home screen: a navigation drawer with a goal list and links to settings, a gym map
 * and nutrition, plus a main expandable list of workouts grouped by muscle. Titles and exercises
 * come from string-array resources. They are built into header lists and header-to-children maps
 * and handed to list adapters, and child taps start other activities with the chosen positions as
 * extras. A banner ad and a reward video share a timestamp in the "time_saver" preferences:
 * closing the video stores the current time, and the banner and the link offering the video appear
 * only once 24 hours have passed since then. The drawer opens at launch and closes half a second
 * later.
 */
package com.torrovo.saran.bodybuildingguru;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import com.akexorcist.localizationactivity.LocalizationActivity;
import com.androidsx.rateme.RateMeDialog;
import com.androidsx.rateme.RateMeDialogTimer;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This activity is registered as the reward video listener in onCreate; its navigation-item
 * callback only closes the drawer.
 */
public class Main_Activity extends LocalizationActivity implements NavigationView.OnNavigationItemSelectedListener,
        RewardedVideoAdListener {

    DrawerLayout drawer;
    ExpandableListView expListView;
    DrawerExpandableListAdapter listadapter;
    ExpandableListView navexpListView;
    List<String> listDataHeader;
    HashMap<String, List<String>> listDataChild;
    String[] pickgoalTitle;
    String[] pickgoalChilds;
    AdView mAdView;
    FloatingActionButton fab;
    /**
     * Workout group titles in display order; workoutCollection maps each of them to its exercise
     * names, and both are handed to Main_Adapter.
     */
    List<String> groupList;
    /**
     * Scratch slot that loadChild fills and createCollection reads straight after; it holds only
     * the most recently loaded group's list.
     */
    List<String> childList;
    Map<String, List<String>> workoutCollection;
    String[] formArray;
    /**
     * Positions of the workout groups currently tracked as expanded, used to decide when the
     * collapse-all button appears.
     */
    List<Integer> groupArray;
    String[] workouts_titles;
    Matrix matrix;
    TextView hide_ad_text_view;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    /**
     * Epoch milliseconds when a reward video was last closed; it is 0 if never, which makes every
     * 24-hour check pass.
     */
    long saved_time;
    RewardedVideoAd videoAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        drawer = findViewById(R.id.drawer_layout);
        // The drawer starts open so the menu is seen at launch; the timer at the end of onCreate
        // closes it again.
        drawer.openDrawer(Gravity.START);

        Answers.getInstance().logContentView(new ContentViewEvent().putContentName("Main_activity"));

        Toolbar toolbar = findViewById(R.id.main_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.main_toolbar_title);

        pickgoalChilds = getResources().getStringArray(R.array.pickgoal_childs);
        pickgoalTitle = getResources().getStringArray(R.array.pickgoal_title);
        workouts_titles = getResources().getStringArray(R.array.main_workouts_title);

        mAdView = findViewById(R.id.adView);
        hide_ad_text_view = findViewById(R.id.hide_ad);

        // The video is requested up front so it may already be loaded when the hide-ad text is
        // tapped.
        videoAd = MobileAds.getRewardedVideoAdInstance(this);
        videoAd.setRewardedVideoAdListener(this);
        videoAd.loadAd(getString(R.string.video_ad),
                new AdRequest.Builder().build());

        pref = getSharedPreferences("time_saver", MODE_PRIVATE);
        saved_time = pref.getLong("saved_time", 0);

        // 1000 * 60 * 60 * 24 = 86,400,000 ms, one day. With saved_time 0 the offer shows; if a
        // video closed an hour ago it stays invisible.
        if(System.currentTimeMillis() > saved_time + (1000 * 60 * 60 * 24)){
            hide_ad_text_view.setVisibility(View.VISIBLE);
        }
        else
            hide_ad_text_view.setVisibility(View.INVISIBLE);

        hide_ad_text_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both a connection and a finished load are needed; if the video is still loading,
                // the same connection toast is shown.
                if(isNetworkConnected(getBaseContext()) && videoAd.isLoaded())
                    videoAd.show();
                else
                    Toast.makeText(getBaseContext(), "Check Internet Connection!", Toast.LENGTH_SHORT).show();
            }
        });

        //To load the ad
        AdRequest banner_request = new AdRequest.Builder().build();
        mAdView.loadAd(banner_request);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                // The banner becomes visible only while the collapse button is hidden and a day
                // has passed since the last reward video closed.
                if((!fab.isShown()) && (System.currentTimeMillis() > saved_time + (1000 * 60 * 60 * 24))) {
                    mAdView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAdClosed() {
                // After the user returns from the ad, the banner is removed from the layout rather
                // than just made invisible.
                mAdView.setVisibility(View.GONE);
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }



            @Override
            public void onAdFailedToLoad(int error_code) {
            }
        });

        groupArray = new ArrayList<>();

        //Button to close the expandable list
        fab = findViewById(R.id.fab);
        // Hidden at start because no group is expanded; onGroupExpand shows it only when eight
        // groups are tracked.
        fab.hide();

        //Created for workouts view
        createGroupList();
        createCollection();

        //For accessing Settings
       TextView settings = findViewById(R.id.settings);
        settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent to_settings = new Intent(getBaseContext(), Settings_Activity.class);
                startActivity(to_settings);
            }
        });

        //For Map
        final TextView locategyms = findViewById(R.id.locateGym);
        locategyms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent locategyms = new Intent(getBaseContext(),Map_Activity.class);
                startActivity(locategyms);
            }
        });

        //for workouts view
        expListView = findViewById(R.id.laptop_list);
        final Main_Adapter expListAdapter = new Main_Adapter(
                this, groupList, workoutCollection);
        expListView.setAdapter(expListAdapter);

        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            public boolean onChildClick(final ExpandableListView parent, final View v,
                                        int groupPosition, int childPosition, long id) {
                final String selected = (String) expListAdapter.getChild(
                        groupPosition, childPosition);

                    // The child text and both positions go along so the next screen can locate the
                    // exercise; returning true marks the click as handled.
                    Intent intentMain = new Intent(getBaseContext(), All_Workout_Activity.class);
                    intentMain.putExtra("pos", childPosition);
                    intentMain.putExtra("gro", groupPosition);
                    intentMain.putExtra("name", selected);
                    startActivity(intentMain);

                return true;
            }
        });
        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // A collapsed group leaves the set in onGroupCollapse. A position already tracked
                // is removed instead of added again.
                if (!groupArray.contains(groupPosition)){
                    groupArray.add(groupPosition);//add
                }
                else{
                    groupArray.removeAll(Arrays.asList(groupPosition));//remove
                }
                // The button appears only when eight groups are tracked as open; any smaller count
                // hides it again.
                if (groupArray.size() == 8)
                    fab.show();
                if (groupArray.size() < 8)
                    fab.hide();

            }
        });
        expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                // removeAll with a one-item list deletes the Integer value itself, whereas
                // remove(int) would delete whatever sits at that index.
                groupArray.removeAll(Arrays.asList(groupPosition));
                fab.hide();
            }
        });


        TextView workouts = findViewById(R.id.workouts);
        workouts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.closeDrawer(Gravity.START);
                // The workout list is already on this screen, so the tap only closes the drawer
                // and changes the title.
                getSupportActionBar().setTitle(R.string.workouts);
            }
        });

        //For Nutrition
        TextView nutrition = findViewById(R.id.nutrition);
        nutrition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent nutrition_Intent = new Intent(getBaseContext(), Nutrition_Activity.class);
                startActivity(nutrition_Intent);
            }
        });

        // Must come before the drawer click listener below, since populateDrawer is what assigns
        // navexpListView.
        populateDrawer();


        //Navigation Drawer
        navexpListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            public boolean onChildClick(final ExpandableListView parent, final View v,
                                        int groupPosition, int childPosition, long id) {

                // The group position is not sent; prepareListData gives children to the first
                // header only.
                Intent i = new Intent(getBaseContext(),Tab_Activity.class);
                i.putExtra("position_mainActivity",childPosition);
                startActivity(i);

                return true;
            }
        });

        //Collapse all groups
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collapses positions 0 to 7; clearing groupArray afterwards leaves it empty
                // whatever the collapse callbacks did.
                for (int i = 0; i < 8; i++){
                    expListView.collapseGroup(i);
                }
                fab.hide();
                groupArray.clear();
            }
        });

        // The toggle ties the toolbar's drawer icon to the drawer, and syncState draws the icon to
        // match the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();



        //Default Drawer View
        new CountDownTimer(500, 250) {

            public void onTick(long millisUntilFinished) {

            }

            public void onFinish() {
                drawer.closeDrawer(Gravity.START);
            }

        }.start();


    }


    private void createGroupList() {
        // Arrays.asList returns a fixed-size list backed by the resource array, so groupList
        // cannot grow or shrink.
        groupList = Arrays.asList(workouts_titles);

    }

    private void createCollection() {

        String[] traps1 = getResources().getStringArray(R.array.traps_workouts);
        String[] shoulders1 = getResources().getStringArray(R.array.shoulders_workouts);
        String[] chest1 = getResources().getStringArray(R.array.chest_workouts);
        String[] biceps1 = getResources().getStringArray(R.array.biceps_workouts);
        String[] triceps1 = getResources().getStringArray(R.array.triceps_workouts);
        String[] lats1 = getResources().getStringArray(R.array.lats_workouts);
        String[] legs1 = getResources().getStringArray(R.array.legs_workouts);
        String[] abs1 = getResources().getStringArray(R.array.abs_workouts);


        workoutCollection = new HashMap<>();

        // Each title is compared with its spelling in either of two languages; a title matching
        // none, including the legs title, gets the legs list.
        for (String workout : groupList) {
            if (workout.equals("Traps") || workout.equals("ட்ராப்ஸ்"))
                loadChild(traps1);
            else if (workout.equals("Shoulders") || workout.equals("ஷோல்டர்ஸ்"))
                loadChild(shoulders1);
            else if (workout.equals("Chest") || workout.equals("செஸ்ட்"))
                loadChild(chest1);
            else if (workout.equals("Biceps") || workout.equals("பைசெப்ஸ்"))
                loadChild(biceps1);
            else if (workout.equals("Triceps") || workout.equals("ட்ரைசெப்ஸ்"))
                loadChild(triceps1);
            else if (workout.equals("Lats") || workout.equals("லாட்ஸ்"))
                loadChild(lats1);
            else if (workout.equals("Abs") || workout.equals("ஆப்ஸ்"))
                loadChild(abs1);
            else
                loadChild(legs1);


            // Must follow loadChild, which replaces childList on each call, so each put stores
            // that call's list.
            workoutCollection.put(workout, childList);
        }
    }

    private void loadChild(String[] workouts) {
        // A fresh array per call keeps lists already stored in workoutCollection from being
        // overwritten by later groups.
        formArray = new String[workouts.length];

        for (int i = 0; i < workouts.length; i++) {

            formArray[i] = workouts [i];
        }
        childList = Arrays.asList(formArray);
    }

    //for arrow to appear on right
    private void setGroupIndicatorToRight() {
        /* Get the screen width */
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;

        // Example: a 1080 px wide screen at density 2.75 gives bounds 1080 - 96 = 984 to 1080 - 14
        // = 1066, which puts the arrow near the right edge.
        navexpListView.setIndicatorBounds(width - getPixelsFromDips(35), width
                - getPixelsFromDips(5));
    }

    /**
     * Converts dp to pixels. The +0.5 rounds to nearest: 35 * 2.75 = 96.25,
     * giving 96.
     */
    public int getPixelsFromDips(float dips) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (dips * scale + 0.5f);
    }

    /**
     * Binds the goal list to the drawer's list view; the indicator bounds are set once here, from
     * the screen width at that time.
     */
    public void populateDrawer() {

        navexpListView = findViewById(R.id.Navigation_Expandablelist);

        prepareListData();
        listadapter = new DrawerExpandableListAdapter(this, listDataHeader, listDataChild);

        // Setting list adapter
        navexpListView.setAdapter(listadapter);
        setGroupIndicatorToRight();

    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; it leaves the activity only when the drawer is already
        // closed.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else
            super.onBackPressed();
    }

    //for adview

    @Override
    public void onPause() {
        //pause ads
        if (mAdView != null) {
            // Both ads are paused before the activity's own pause and resumed before its resume,
            // each only if it exists.
            mAdView.pause();
        }
        if (videoAd != null){
            videoAd.pause(this);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        //resume ads
        if (mAdView != null) {
            mAdView.resume();
        }
        if (videoAd != null){
            videoAd.resume(this);
        }
        super.onResume();
    }

    @Override
    public void onDestroy() {
        //destroy ads
        if (mAdView != null) {
            // Both ad objects are destroyed along with the activity, so they release their
            // resources.
            mAdView.destroy();
        }
        if (videoAd != null){
            videoAd.destroy(this);
        }
        super.onDestroy();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Menu items only close the drawer; real navigation goes through the click listeners set
        // in onCreate.
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    /*
     * Preparing the list data
     */
    public void prepareListData() {
        listDataChild = new HashMap<>();

        // Adding child data
        listDataHeader = Arrays.asList(pickgoalTitle);

        List<String> pickgoal = Arrays.asList(pickgoalChilds);
        // Only the first header gets children; further headers have no map entry, and an empty
        // title array makes get(0) throw.
        listDataChild.put(listDataHeader.get(0), pickgoal);

    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // onRewarded has an empty body, so the 24-hour ad-free window starts on any close of the
        // video; apply writes the time in the background.
        pref = getApplicationContext().getSharedPreferences("time_saver", MODE_PRIVATE);
        editor = pref.edit();
        saved_time = System.currentTimeMillis();
        editor.putLong("saved_time", saved_time).apply();
        hide_ad_text_view.setVisibility(View.INVISIBLE);
        // The banner is hidden now, because onAdLoaded checks the window only when a banner loads.
        mAdView.setVisibility(View.GONE);

    }

    @Override
    public void onRewarded(RewardItem rewardItem) {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    //To check whether Internet Connection is there...or not!
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Gives true only when an active network exists and reports connected; a missing service
        // or no active network gives false.
        if (connectivityManager != null) {
            NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
            return (netInfo != null && netInfo.isConnected());
        }
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        RateMeDialogTimer.onStart(this);
        // Checks whether your condition has been true for the correct number of days and times.
        if (RateMeDialogTimer.shouldShowRateDialog(this, 1, 5)) {
            showPlainRateMeDialog();
        }
    }
    private void showPlainRateMeDialog() {
        // Builds the rating dialog from the package name and app name and shows it through the
        // platform fragment manager under the tag "plain-dialog".
        new RateMeDialog.Builder(getPackageName(), getString(R.string.app_name))
                .build()
                .show(getFragmentManager(), "plain-dialog");
    }
}
