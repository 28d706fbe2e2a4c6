package com.app.yardbook.presentation.shared.event;

/**
 * Posted when a location provider is disabled.
 */
public class LocationProviderDisabledEvent {
    private final String provider;

    public LocationProviderDisabledEvent(String provider) {
        this.provider = provider;
    }
}
