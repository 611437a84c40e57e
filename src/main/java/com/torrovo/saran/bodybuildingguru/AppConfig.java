/*
 * Gathers the app's fixed settings as static constants: location update limits, the Places
 * nearby-search address, a search radius, a request code, and the JSON key names and status
 * strings of a Places response. PLACES_URL is read from the places.url system property once, when
 * the class is first loaded, so setting the property later has no effect.
 */
package com.torrovo.saran.bodybuildingguru;

/**
 * Has no instances or state; other code reads these values as AppConfig.NAME.
 */
public class AppConfig {

    // check location for every 20 mins
    public static final long MIN_TIME_BW_UPDATES = 1000 * 60 * 20;

    // 10 meters
    public static final long MIN_DISTANCE_CHANGE_FOR_UPDATES = 10;

    // The Places nearby search; the system property places.url points runs and tests at another
    // server, such as stubs/places/PlacesServer on this machine.
    public static final String PLACES_URL = System.getProperty("places.url",
            "https://maps.googleapis.com/maps/api/place/nearbysearch/json");

    public static final String MAPS_PLACES_KEY = "YOUR_MAPS_PLACES_KEY";

    public static final String TAG = "gplaces";
    public static final int PROXIMITY_RADIUS = 10000;

    public static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    // Place JSON Keys
    public static final String STATUS = "status";
    public static final String RESULTS = "results";
    public static final String GEOMETRY = "geometry";
    public static final String LOCATION = "location";
    public static final String LATITUDE = "lat";
    public static final String LONGITUDE = "lng";
    public static final String VICINITY = "vicinity";
    public static final String PLACE_ID = "place_id";
    public static final String NAME = "name";
    public static final String ICON = "icon";
    public static final String REFERENCE = "reference";
    public static final String PLACE_NAME = "place_name";
    public static final String GYM_ID = "id";

    // Place JSON Status Codes
    public static final String OK = "OK";
    /**
     * The Places service puts one of these strings in its status field. ZERO_RESULTS means the
     * search succeeded but matched nothing, unlike the error statuses below it.
     */
    public static final String ZERO_RESULTS = "ZERO_RESULTS";
    public static final String INVALID_REQUEST = "INVALID_REQUEST";
    public static final String OVER_QUERY_LIMIT = "OVER_QUERY_LIMIT";
    public static final String REQUEST_DENIED = "REQUEST_DENIED";
    public static final String UNKNOWN_ERROR = "UNKNOWN_ERROR";

}
