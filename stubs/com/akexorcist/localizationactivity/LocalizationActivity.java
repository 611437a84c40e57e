/*
 * Stand-in for the LocalizationActivity library, which no registry here serves: a small working
 * replacement. It keeps the picked language, applies it to each screen's resources on create, and
 * recreates a screen whose language changed while it was away.
 */
package com.akexorcist.localizationactivity;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import java.util.Locale;

public class LocalizationActivity extends AppCompatActivity {
    private static final String PREFS = "localization", KEY = "language";
    private String language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        language = storedLanguage();
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = getResources().getConfiguration();
        configuration.setLocale(locale);
        getResources().updateConfiguration(configuration, getResources().getDisplayMetrics());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!language.equals(storedLanguage()))
            recreate();
    }

    public Locale getCurrentLanguage() {
        return new Locale(language);
    }

    public void setLanguage(String language) {
        getSharedPreferences(PREFS, MODE_PRIVATE).edit().putString(KEY, language).apply();
        recreate();
    }

    private String storedLanguage() {
        SharedPreferences preferences = getSharedPreferences(PREFS, MODE_PRIVATE);
        return preferences.getString(KEY, Locale.getDefault().getLanguage());
    }
}
