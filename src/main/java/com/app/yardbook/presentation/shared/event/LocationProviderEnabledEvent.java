package com.app.yardbook.presentation.shared.event;

/**
 * Posted when a location provider is enabled.
 */
public class LocationProviderEnabledEvent {
    private final String provider;

    public LocationProviderEnabledEvent(String provider) {
        this.provider = provider;
    }
}
