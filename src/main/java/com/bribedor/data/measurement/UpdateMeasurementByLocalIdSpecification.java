package com.bribedor.data.measurement;

import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.measurement.Measurement;

/**
 * Overwrites the row kept under a local id with the server's copy, which carries the server id.
 */
public class UpdateMeasurementByLocalIdSpecification implements Specification {

  private final long localId;
  private final Measurement serverMeasurement;

  public UpdateMeasurementByLocalIdSpecification(long localId, Measurement serverMeasurement) {
    this.localId = localId;
    this.serverMeasurement = serverMeasurement;
  }

  public long getLocalId() {
    return localId;
  }

  public Measurement getServerMeasurement() {
    return serverMeasurement;
  }
}
