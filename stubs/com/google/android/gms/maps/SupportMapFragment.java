/*
 * Plain stand-in for the Google Maps renderer (com.google.android.gms.maps), which is not rebuilt
 * here: its view is a text that names the camera's target and lists the markers (title and
 * snippet). Only what Map_Activity calls is here.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SupportMapFragment extends Fragment {
    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setPadding(32, 32, 32, 32);
        map = new GoogleMap(view);
        return view;
    }

    /**
     * Posts at once, so before onCreateView the callback gets null; the Maps fragment waits until
     * its map is ready.
     */
    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }
}
