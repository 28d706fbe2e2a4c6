package com.bribedor.data.photo;

import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.photo.Photo;

/**
 * Overwrites the row kept under a local id with the server's copy, which carries the server id.
 */
public class UpdatePhotoByLocalIdSpecification implements Specification {

  private final long localId;
  private final Photo serverPhoto;

  public UpdatePhotoByLocalIdSpecification(long localId, Photo serverPhoto) {
    this.localId = localId;
    this.serverPhoto = serverPhoto;
  }

  public long getLocalId() {
    return localId;
  }

  public Photo getServerPhoto() {
    return serverPhoto;
  }
}
