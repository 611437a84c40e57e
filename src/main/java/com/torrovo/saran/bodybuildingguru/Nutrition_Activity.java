/*
 * Shows the nutrition layout and logs the view for analytics. It also sets up a titled toolbar
 * whose up button acts like back.
 */
package com.torrovo.saran.bodybuildingguru;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.akexorcist.localizationactivity.LocalizationActivity;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;

public class Nutrition_Activity extends LocalizationActivity{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nutrition_layout);

        Answers.getInstance().logContentView(new ContentViewEvent().putContentName("Nutrition_activity"));

        Toolbar toolbar = findViewById(R.id.nutrition_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setTitle(R.string.nutrition_label);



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

        // Every item returns true, marking it handled, though only the home button does anything.
        return true;
    }

}
