/*
 * Plain stand-in for the Google Mobile Ads interstitial: see AdView. loadAd reports onAdLoaded
 * from the main thread; show() opens a dialog that stands for the ad and reports onAdClosed when
 * it is dismissed.
 */
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class InterstitialAd {
    private final Context context;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    /**
     * Ignores the id, so loadAd works without one; the Mobile Ads InterstitialAd throws from
     * loadAd when no ad unit id was set.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null)
                    listener.onAdLoaded();
            }
        });
    }

    public void show() {
        if (!loaded)
            return;
        loaded = false;
        TextView ad = new TextView(context);
        ad.setText("Interstitial ad (stand-in)");
        ad.setPadding(48, 48, 48, 48);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(ad);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (listener != null)
                    listener.onAdClosed();
            }
        });
        dialog.show();
        if (listener != null)
            listener.onAdOpened();
    }
}
