/*
 * Carries a list of GeoCode points for the map to show.
 */
package com.app.yardbook.presentation.property.event;

import com.bribedor.domain.measurement.GeoCode;
import java.util.List;

/**
 * Asks the map to show these points.
 */
public class ShowGeoCodesOnMapEvent {

    private List<GeoCode> geoCodes;

    public ShowGeoCodesOnMapEvent(List<GeoCode> geoCodes) {
        // The caller's list reference is kept, not copied, so later changes to that list show
        // through getGeoCodes.
        this.geoCodes = geoCodes;
    }

    public List<GeoCode> getGeoCodes() {
        return geoCodes;
    }
}
