/*
 * Finds gyms around the user's position and marks them on a Google map. Location updates need two
 * things: a ready map and the fine-location permission. onMapReady and onResume both try to start
 * the updates, and onPause stops them. Each fix recentres the camera and sends one Places
 * nearby-search request on a fresh background thread. The JSON reply is passed back to the UI
 * thread, where showGyms either replaces the markers or shows a toast for an empty or failed
 * search.
 */
package com.torrovo.saran.bodybuildingguru;

import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import com.akexorcist.localizationactivity.LocalizationActivity;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * Shows the gyms near the user: takes the location from LocationManager, asks the Places nearby
 * search (AppConfig) for gyms around it, and puts a marker on the map for each one.
 */
public class Map_Activity extends LocalizationActivity implements OnMapReadyCallback, LocationListener {

    /**
     * Fine location, which the GPS provider used below requires. The same constant is used both
     * for the request in onCreate and for every check.
     */
    private static final String LOCATION_PERMISSION = android.Manifest.permission.ACCESS_FINE_LOCATION;
    /**
     * Null until onMapReady. startLocationUpdates treats null as not ready, so location callbacks
     * are only registered once the map exists.
     */
    GoogleMap map;
    LocationManager locationManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_layout);

        Answers.getInstance().logContentView(new ContentViewEvent().putContentName("Map_activity"));

        Toolbar toolbar = findViewById(R.id.map_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.locate_gym);

        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // The permission dialog pauses this screen; onResume starts the updates once it is granted.
        if (!hasLocationPermission())
            ActivityCompat.requestPermissions(this, new String[]{LOCATION_PERMISSION}, 1);
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // onMapReady and onResume can arrive in either order. Each one tries to start the updates,
        // and whichever comes second finds both conditions met.
        startLocationUpdates();
    }

    @Override
    public void onResume() {
        super.onResume();
        startLocationUpdates();
    }

    @Override
    public void onPause() {
        // Stops GPS updates while the screen is hidden. onResume registers them again.
        locationManager.removeUpdates(this);
        super.onPause();
    }

    private boolean hasLocationPermission() {
        return ActivityCompat.checkSelfPermission(this, LOCATION_PERMISSION) == PackageManager.PERMISSION_GRANTED;
    }

    private void startLocationUpdates() {
        if (map == null || !hasLocationPermission())
            return;
        // AppConfig.MIN_TIME_BW_UPDATES and MIN_DISTANCE_CHANGE_FOR_UPDATES throttle the fixes.
        // Every fix sends one Places request, so they also throttle the requests.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, AppConfig.MIN_TIME_BW_UPDATES,
                AppConfig.MIN_DISTANCE_CHANGE_FOR_UPDATES, this);
        // Shows gyms at once from the last known GPS fix instead of waiting for a new update. The
        // call returns null when GPS has no stored fix, and then nothing happens until the first
        // update arrives.
        Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (last != null)
            onLocationChanged(last);
    }

    @Override
    public void onLocationChanged(Location location) {
        // Zoom level 12 is applied on every fix, so any zooming the user did is reset each time a
        // new location arrives.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(
                new LatLng(location.getLatitude(), location.getLongitude()), 12));
        // The URL is built on the calling thread, so the worker captures a finished string. For
        // example, a fix at 13.0827,80.2707 asks for location=13.0827,80.2707 with AppConfig's
        // radius and type=gym.
        final String url = AppConfig.PLACES_URL + "?location=" + location.getLatitude() + ","
                + location.getLongitude() + "&radius=" + AppConfig.PROXIMITY_RADIUS + "&type=gym&key="
                + AppConfig.MAPS_PLACES_KEY;
        // Network access is not allowed on the Android main thread, so each request gets its own
        // thread. Results go back through runOnUiThread because the map and toasts must be touched
        // on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final String reply = read(url);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showGyms(reply);
                        }
                    });
                } catch (IOException e) {
                    // Only I/O failures land here, such as no connection or an HTTP error status,
                    // which makes getInputStream throw.
                    Log.e(AppConfig.TAG, "Places request failed", e);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Uses getBaseContext because "this" inside the Runnable refers to the
                            // Runnable, not the activity.
                            Toast.makeText(getBaseContext(), R.string.request_failed, Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        }).start();
    }

    private static String read(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            // The \A delimiter matches only at the start of the input, so next() returns the whole
            // body, decoded as UTF-8, as one token.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } finally {
            // Runs after the stream is closed, whether reading succeeded or threw.
            connection.disconnect();
        }
    }

    /** Puts a marker for each gym in the Places reply, or tells the user why there is none. */
    void showGyms(String reply) {
        // Holds either the reply's status or, after a parse error, the exception message, so both
        // paths reach the same toast logic below.
        String status;
        try {
            JSONObject json = new JSONObject(reply);
            status = json.getString(AppConfig.STATUS);
            // Old markers are cleared before the new ones are added, so each OK reply shows only
            // the latest search's gyms.
            if (AppConfig.OK.equals(status)) {
                map.clear();
                JSONArray gyms = json.getJSONArray(AppConfig.RESULTS);
                for (int i = 0; i < gyms.length(); i++) {
                    JSONObject gym = gyms.getJSONObject(i);
                    // Each result needs the AppConfig.GEOMETRY object with its LOCATION
                    // coordinates, plus the NAME and VICINITY strings. If one is missing, a
                    // JSONException skips the remaining results. Markers already added stay on the
                    // map, and the exception message is reported as the status.
                    JSONObject at = gym.getJSONObject(AppConfig.GEOMETRY).getJSONObject(AppConfig.LOCATION);
                    map.addMarker(new MarkerOptions()
                            .position(new LatLng(at.getDouble(AppConfig.LATITUDE), at.getDouble(AppConfig.LONGITUDE)))
                            .title(gym.getString(AppConfig.NAME))
                            .snippet(gym.getString(AppConfig.VICINITY)));
                }
                // A successful search ends here silently; everything below handles non-OK statuses
                // and parse errors.
                return;
            }
        } catch (JSONException e) {
            status = e.getMessage();
        }
        // An empty search gets its own message. Any other status, such as OVER_QUERY_LIMIT, is
        // logged and inserted word for word into the failure text.
        if (AppConfig.ZERO_RESULTS.equals(status)) {
            Toast.makeText(this, R.string.no_gyms, Toast.LENGTH_LONG).show();
        } else {
            Log.e(AppConfig.TAG, "Places search failed: " + status);
            Toast.makeText(this, getString(R.string.places_failed, status), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * LocationListener requires these three provider callbacks, and they are left empty. With GPS
     * disabled, no fixes arrive and nothing is requested.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    //For back press in Action bar
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        // Returns true for every item, so no menu item falls through to default handling.
        return true;
    }
}
