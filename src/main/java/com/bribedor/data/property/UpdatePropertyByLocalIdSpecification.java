package com.bribedor.data.property;

import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.property.Property;

/**
 * Overwrites the row kept under a local id with the server's copy, which carries the server id.
 */
public class UpdatePropertyByLocalIdSpecification implements Specification {

  private final long localId;
  private final Property serverProperty;

  public UpdatePropertyByLocalIdSpecification(long localId, Property serverProperty) {
    this.localId = localId;
    this.serverProperty = serverProperty;
  }

  public long getLocalId() {
    return localId;
  }

  public Property getServerProperty() {
    return serverProperty;
  }
}
