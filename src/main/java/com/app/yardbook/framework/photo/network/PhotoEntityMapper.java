/*
 * Turns a Gson-read PhotoEntity into a domain Photo. Strings are copied as they are, and the three
 * timestamps are parsed with BaseMapper's stringToDate.
 */
package com.app.yardbook.framework.photo.network;

import com.app.yardbook.framework.photo.PhotoEntity;
import com.app.yardbook.framework.shared.base.BaseMapper;
import com.bribedor.domain.photo.Photo;

/**
 * Converts the server's photo into the domain Photo. Absent numbers become 0.
 */
public class PhotoEntityMapper extends BaseMapper<PhotoEntity, Photo> {

    @Override
    public Photo map(PhotoEntity entity) {
        Photo photo = new Photo(entity.getId());
        // The entity's ids are boxed, so a missing customer_id, property_id or company_id becomes
        // 0 rather than null.
        photo.setCustomerId(entity.getCustomerId() != null ? entity.getCustomerId() : 0);
        photo.setPropertyId(entity.getPropertyId() != null ? entity.getPropertyId() : 0);
        photo.setCompanyId(entity.getCompanyId() != null ? entity.getCompanyId() : 0);
        photo.setDescription(entity.getDescription());
        photo.setImageContentType(entity.getImageContentType());
        photo.setImageFileName(entity.getImageFileName());
        // A missing image_file_size also becomes 0.
        photo.setImageFileSize(entity.getImageFileSize() != null ? entity.getImageFileSize() : 0);
        photo.setImageUpdatedAt(stringToDate(entity.getImageUpdatedAt()));
        // The link strings pass through unchanged, null included.
        photo.setAttachmentLinkOriginal(entity.getAttachmentLinkOriginal());
        photo.setAttachmentLinkThumb(entity.getAttachmentLinkThumb());
        photo.setCreatedAt(stringToDate(entity.getCreatedAt()));
        photo.setUpdatedAt(stringToDate(entity.getUpdatedAt()));
        return photo;
    }
}
