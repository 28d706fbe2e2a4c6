/*
 * Carries the tapped Measurement, fixed in the constructor and returned unchanged by its one
 * getter.
 */
package com.app.yardbook.presentation.measurement.event;

import com.bribedor.domain.measurement.Measurement;

/**
 * A measurement row was tapped.
 */
public class MeasurementItemClickEvent {

    private Measurement measurement;

    public MeasurementItemClickEvent(Measurement measurement) {
        this.measurement = measurement;
    }

    public Measurement getMeasurement() {
        return measurement;
    }
}
