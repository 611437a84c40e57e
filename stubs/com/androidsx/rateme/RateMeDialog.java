/*
 * Stand-in for the RateMe library's dialog, which no registry here serves: a small working
 * replacement that asks to rate the app; its Rate button opens the app's store page.
 */
package com.androidsx.rateme;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class RateMeDialog extends DialogFragment {
    private static final String PACKAGE_NAME = "package_name", APP_NAME = "app_name";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final String packageName = getArguments().getString(PACKAGE_NAME);
        return new AlertDialog.Builder(getActivity())
                .setTitle("Rate " + getArguments().getString(APP_NAME))
                .setMessage("Do you enjoy " + getArguments().getString(APP_NAME) + "? Please rate it.")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + packageName)));
                    }
                })
                .setNegativeButton("Not now", null)
                .create();
    }

    public static class Builder {
        private final Bundle arguments = new Bundle();

        public Builder(String packageName, String appName) {
            arguments.putString(PACKAGE_NAME, packageName);
            arguments.putString(APP_NAME, appName);
        }

        public RateMeDialog build() {
            RateMeDialog dialog = new RateMeDialog();
            dialog.setArguments(arguments);
            return dialog;
        }
    }
}
