/*
 * Shows a two-tab pager of tips and workouts for the goal picked in Main_Activity's drawer. The
 * goal's child position arrives as an intent extra. It sets the toolbar title and goes into one
 * Bundle that both fragments receive as arguments. An interstitial ad is requested at creation and
 * shown as soon as it loads, unless a reward video was closed less than 24 hours earlier. That
 * time comes from the same "time_saver" preference that Main_Activity writes.
 */
package com.torrovo.saran.bodybuildingguru;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.akexorcist.localizationactivity.LocalizationActivity;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class Tab_Activity extends LocalizationActivity {

    private Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    Bundle bundle;
    InterstitialAd interstitialAd;
    SharedPreferences pref;
    long saved_time;



    String tips_Title,workouts_Title;
    /**
     * Icons in tab order: index 0 goes on the tips tab and index 1 on the workouts tab, matching
     * the addFrag order.
     */
    private int[] tabIcons = {
            R.drawable.ic_tab_favourite,
            R.drawable.ic_tab_call
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab);

        Answers.getInstance().logContentView(new ContentViewEvent().putContentName("Tab_activity"));

        toolbar = findViewById(R.id.tab_toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_banner));


        AdRequest interstitialRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(interstitialRequest);

        pref = getSharedPreferences("time_saver", MODE_PRIVATE);
        // saved_time is read only once, so a reward closed while this screen is open does not
        // change the check below.
        saved_time = pref.getLong("saved_time", 0);

        interstitialAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded()
            {
                // 86,400,000 ms is one day; with saved_time 0 (no reward ever closed) the ad is
                // shown as soon as it loads.
                if(System.currentTimeMillis() > saved_time + (1000 * 60 * 60 * 24))
                    interstitialAd.show();

            }
        });

        tips_Title = getString(R.string.tab_title_tips);
        workouts_Title = getString(R.string.tab_title_workouts);


        // Without the extra, pos is 2, which gives the fitness title.
        int pos = getIntent().getIntExtra("position_mainActivity", 2);
        bundle = new Bundle();
        bundle.putInt("to_fragment", pos);



        // ViewPager Adapter for each tab
         viewPager = findViewById(R.id.viewpager);
        // Must run before setupWithViewPager, which builds tabs from the adapter's page titles;
        // setupTabIcons then needs those two tabs to exist.
        setupViewPager(viewPager,bundle);
        // To change the title according to the item picked in Main_Activity
        setActionBarTitle(pos);

        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        setupTabIcons();


    }

    /**
     * 0 gives the cutting title and 1 the bulking title; any other value, negatives included,
     * gives the fitness title.
     */
    public void setActionBarTitle(int title_pos) {
        if(title_pos == 0)
            getSupportActionBar().setTitle(R.string.cutting_label);
        else if(title_pos == 1)
            getSupportActionBar().setTitle(R.string.bulking_label);
        else
            getSupportActionBar().setTitle(R.string.fitness_label);

    }

    //Sets icons on the first two tabs
    private void setupTabIcons() {
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);

    }

    private void setupViewPager(ViewPager viewPager,Bundle posi) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Both fragments receive the same Bundle instance, so each reads the same to_fragment
        // value.
        adapter.addFrag(new TipsFragment(), tips_Title,posi);
        adapter.addFrag(new WorkoutsFragment(), workouts_Title,posi);
        viewPager.setAdapter(adapter);
    }

    //For back press in Action bar
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // app icon in action bar clicked; go back
                onBackPressed();
                break;

        }

        // Every item returns true, marking it handled; only the home button acts, by going back.
        return true;
    }

    /**
     * Keeps fragments and titles in two parallel lists where index i of each describes the same
     * page, so addFrag must add to both.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFrag(Fragment fragment, String title, Bundle posi) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
            // The arguments are set as the fragment is added, before the pager is given the
            // adapter.
            fragment.setArguments(posi);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }



}
