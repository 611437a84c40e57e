/*
 * Plain stand-in for the Google Mobile Ads banner (an ad service: not rebuilt here). It shows a
 * labelled box, goes to no network, and reports onAdLoaded to its listener once loadAd's request,
 * posted to the main thread, completes.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Ad banner (stand-in)");
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(255, 236, 179));
        setTextColor(Color.BLACK);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null)
                    listener.onAdLoaded();
            }
        });
    }

    /**
     * Empty, as are resume and destroy; the Mobile Ads AdView pauses, resumes and tears down its
     * ad through these calls.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
