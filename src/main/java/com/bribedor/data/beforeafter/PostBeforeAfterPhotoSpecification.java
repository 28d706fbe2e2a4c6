package com.bribedor.data.beforeafter;

import com.bribedor.data.Base64Encoder;
import com.bribedor.data.shared.specification.MapSpecification;
import com.bribedor.domain.beforeafter.BeforeAfterPhoto;

/**
 * The body of a before/after photo pair, for creating it (post) and for changing it (put). Each
 * image taken on the device goes as Base64 under "before_image" / "after_image"; an image that is
 * only a server link is not sent again.
 */
public class PostBeforeAfterPhotoSpecification extends MapSpecification {

  private final BeforeAfterPhoto photo;

  public PostBeforeAfterPhotoSpecification(BeforeAfterPhoto photo, Base64Encoder encoder) {
    this.photo = photo;
    putId("activity_id", photo.getJobId());
    putId("property_id", photo.getPropertyId());
    putId("customer_id", photo.getCustomerId());
    put("name", photo.getName());
    put("is_public", String.valueOf(photo.isPublic()));
    put("before_photo_desc", photo.getBeforePhotoDescription());
    put("after_photo_desc", photo.getAfterPhotoDescription());
    putFile("before_image", photo.getBeforePhotoLink(), photo.getBeforePhotoFileName(),
      photo.getBeforePhotoContentType(), encoder);
    putFile("after_image", photo.getAfterPhotoLink(), photo.getAfterPhotoFileName(),
      photo.getAfterPhotoContentType(), encoder);
  }

  public BeforeAfterPhoto getPhoto() {
    return photo;
  }
}
