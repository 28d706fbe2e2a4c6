package com.app.yardbook.presentation.measurement.event;

/**
 * Posted once a measurement has been stored.
 */
public class MeasurementSavedEvent {
}
