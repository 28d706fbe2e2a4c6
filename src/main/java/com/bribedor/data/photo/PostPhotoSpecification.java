package com.bribedor.data.photo;

import com.bribedor.data.Base64Encoder;
import com.bribedor.data.shared.specification.MapSpecification;
import com.bribedor.domain.photo.Photo;

/**
 * The body of a property photo sent to the server; the image file goes as Base64 under "image".
 */
public class PostPhotoSpecification extends MapSpecification {

  private final Photo photo;

  public PostPhotoSpecification(Photo photo, Base64Encoder encoder) {
    this.photo = photo;
    putId("customer_id", photo.getCustomerId());
    putId("property_id", photo.getPropertyId());
    put("description", photo.getDescription());
    putFile("image", photo.getAttachmentLinkOriginal(), photo.getImageFileName(),
      photo.getImageContentType(), encoder);
  }

  public Photo getPhoto() {
    return photo;
  }
}
