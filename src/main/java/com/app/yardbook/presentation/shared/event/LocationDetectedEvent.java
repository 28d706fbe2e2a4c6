package com.app.yardbook.presentation.shared.event;

import android.location.Location;

/**
 * Posted when a new device location is known.
 */
public class LocationDetectedEvent {
    private final Location location;

    public LocationDetectedEvent(Location location) {
        this.location = location;
    }
}
