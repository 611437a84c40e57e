/* Plain stand-in for the Google Maps renderer: see SupportMapFragment. */
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    private final TextView view;
    private final List<String> markers = new ArrayList<>();
    private LatLng camera;

    GoogleMap(TextView view) {
        this.view = view;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.target;
        show();
    }

    /**
     * Returns nothing and drops the position, whereas the Maps GoogleMap returns the placed
     * Marker.
     */
    public void addMarker(MarkerOptions options) {
        markers.add(options.title + " - " + options.snippet);
        show();
    }

    public void clear() {
        markers.clear();
        show();
    }

    private void show() {
        StringBuilder text = new StringBuilder("Map stand-in");
        if (camera != null)
            text.append(", camera on ").append(camera.latitude).append(',').append(camera.longitude);
        for (String marker : markers)
            text.append('\n').append(marker);
        view.setText(text);
    }
}
