package com.bribedor.data.beforeafter;

import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.beforeafter.BeforeAfterPhoto;

/**
 * Overwrites the row kept under a local id with the server's copy, which carries the server id.
 */
public class UpdateBeforeAfterPhotoByLocalIdSpecification implements Specification {

  private final long localId;
  private final BeforeAfterPhoto serverPhoto;

  public UpdateBeforeAfterPhotoByLocalIdSpecification(long localId, BeforeAfterPhoto serverPhoto) {
    this.localId = localId;
    this.serverPhoto = serverPhoto;
  }

  public long getLocalId() {
    return localId;
  }

  public BeforeAfterPhoto getServerPhoto() {
    return serverPhoto;
  }
}
