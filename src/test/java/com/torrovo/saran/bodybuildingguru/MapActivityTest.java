/*
 * Each test gets a fresh PlacesServer and granted fine location. A simulated GPS fix triggers
 * Map_Activity's background request, and waitFor polls until the result reaches the main thread.
 */
package com.torrovo.saran.bodybuildingguru;

import static com.torrovo.saran.bodybuildingguru.Screens.next;
import static com.torrovo.saran.bodybuildingguru.Screens.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import places.PlacesServer;

/** Runs Map_Activity against the Places server of stubs/ on this machine (AppConfig.PLACES_URL). */
@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {

    private PlacesServer places;

    @Before
    public void startPlaces() throws Exception {
        // Uses the port of AppConfig.PLACES_URL, so the activity's unchanged requests reach this
        // server.
        places = new PlacesServer(URI.create(AppConfig.PLACES_URL).getPort(), Paths.get("stubs/places/gyms.txt"));
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void stopPlaces() {
        places.stop();
    }

    private static void moveTo(Context context, double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Delivers the fix to the listeners registered with the shadow LocationManager, which
        // includes Map_Activity once its updates have started.
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds of 20 ms, about 5 seconds. Each round idles the main looper so work
        // posted by runOnUiThread from the request thread gets to run.
        for (int tries = 0; tries < 250 && !done.getAsBoolean(); tries++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails if the condition is still false when the time runs out.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void marksTheGymsWithinTheRadius() throws Exception {
        Main_Activity main = startMain();
        main.findViewById(R.id.locateGym).performClick();
        Map_Activity map = next(main, Map_Activity.class).get();
        moveTo(map, 13.0827, 80.2707);
        // In tests the map fragment's view is a TextView that lists the camera and each marker.
        // Waiting for a newline means at least one marker line has been added.
        final TextView markers = (TextView) map.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        waitFor(() -> markers.getText().toString().contains("\n"));
        // Each marker appears as its title and snippet, that is, the name and vicinity from the
        // reply.
        assertEquals("Map stand-in, camera on 13.0827,80.2707\n"
                + "Marina Iron Gym - Triplicane High Road, Chennai\n"
                + "T Nagar Fitness Hub - Usman Road, T Nagar, Chennai\n"
                + "Anna Nagar Strength Club - 2nd Avenue, Anna Nagar, Chennai", markers.getText().toString());
    }

    @Test
    public void tellsWhenNoGymIsNearOrTheSearchFails() throws Exception {
        Map_Activity map = Robolectric.buildActivity(Map_Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The test expects no stub gym near 60.0,10.0, so it waits for the no-gyms toast.
        moveTo(map, 60.0, 10.0);
        waitFor(() -> "No gym near you".equals(ShadowToast.getTextOfLatestToast()));
        // Calls showGyms directly to cover a status that is neither OK nor zero results.
        map.showGyms("{\"status\": \"OVER_QUERY_LIMIT\", \"results\": []}");
        assertEquals("The gym search failed: OVER_QUERY_LIMIT", ShadowToast.getTextOfLatestToast());

        // With the server stopped, the new screen uses the last known fix right away, its request
        // fails in read, and the request-failed toast shows.
        places.stop();
        Robolectric.buildActivity(Map_Activity.class).setup();
        waitFor(() -> "The gym search failed: no connection".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void asksForTheLocationPermissionWhereItIsNotGranted() {
        shadowOf((Application) RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Without the permission, onCreate asks for it and startLocationUpdates registers no
        // listener.
        Map_Activity map = Robolectric.buildActivity(Map_Activity.class).setup().get();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(map).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(shadowOf((LocationManager) map.getSystemService(Context.LOCATION_SERVICE))
                .getLocationUpdateListeners().contains(map));
    }
}
