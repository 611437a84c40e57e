/*
 * Lets the user switch the app's language between English and Tamil with a radio group. The group
 * is first checked to match LocalizationActivity's current language, and only then given its
 * listener. Because of that order, setting up the screen does not itself trigger a language
 * change.
 */
package com.torrovo.saran.bodybuildingguru;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.RadioGroup;

import com.akexorcist.localizationactivity.LocalizationActivity;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;

/**
 * Picks the app's language, English or Tamil. LocalizationActivity keeps the choice and applies it
 * to every screen.
 */
public class Settings_Activity extends LocalizationActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_layout);

        Answers.getInstance().logContentView(new ContentViewEvent().putContentName("Settings_activity"));

        Toolbar toolbar = findViewById(R.id.settings_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.settings_label);

        RadioGroup language = findViewById(R.id.language);
        // Any current language other than ta shows English as checked.
        language.check("ta".equals(getCurrentLanguage().getLanguage()) ? R.id.tamil : R.id.english);
        language.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // setLanguage comes from LocalizationActivity. Any checked button other than Tamil
                // maps to en.
                setLanguage(checkedId == R.id.tamil ? "ta" : "en");
            }
        });
    }

    //For back press in Action bar
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        // Returns true for every item, so no menu item reaches default handling.
        return true;
    }
}
