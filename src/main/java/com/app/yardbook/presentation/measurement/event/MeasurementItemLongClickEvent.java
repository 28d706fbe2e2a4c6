/*
 * Wraps the long-pressed Measurement, stored once by the constructor as the event's only state.
 */
package com.app.yardbook.presentation.measurement.event;

import com.bribedor.domain.measurement.Measurement;

/**
 * A measurement row was long-pressed.
 */
public class MeasurementItemLongClickEvent {

    private Measurement measurement;

    public MeasurementItemLongClickEvent(Measurement measurement) {
        this.measurement = measurement;
    }
}
