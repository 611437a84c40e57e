/*
 * Holds one permission name string as a constant for use in code.
 */
package com.torrovo.saran.bodybuildingguru;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE="com.torrovo.saran.bodybuildingguru.permission.MAPS_RECEIVE";
    }
}
