/*
 * Writes a domain Photo as ContentValues for the photos table. PhotoCursorMapper reads the same
 * column names back, so the two mappers must change together.
 */
package com.app.yardbook.framework.photo.persistence;

import android.content.ContentValues;

import com.app.yardbook.framework.shared.base.BaseMapper;
import com.bribedor.domain.photo.Photo;

/**
 * Flattens a Photo into the columns of the photos table.
 */
public class PhotoContentValuesMapper extends BaseMapper<Photo, ContentValues> {

    @Override
    public ContentValues map(Photo value) {
        // Every field is put, null strings included, so a full row is written each time.
        // getDirty() must be non-null or its ordinal() call throws NullPointerException.
        ContentValues values = new ContentValues();
        values.put("id", value.getId());
        values.put("customerId", value.getCustomerId());
        values.put("propertyId", value.getPropertyId());
        values.put("companyId", value.getCompanyId());
        values.put("description", value.getDescription());
        values.put("imageContentType", value.getImageContentType());
        values.put("imageFileName", value.getImageFileName());
        values.put("imageFileSize", value.getImageFileSize());
        // Dates are written as text by BaseMapper's dateToString, and PhotoCursorMapper parses
        // them back with stringToDate.
        values.put("imageUpdatedAt", dateToString(value.getImageUpdatedAt()));
        values.put("attachmentLinkOriginal", value.getAttachmentLinkOriginal());
        values.put("attachmentLinkThumb", value.getAttachmentLinkThumb());
        values.put("createdAt", dateToString(value.getCreatedAt()));
        values.put("updatedAt", dateToString(value.getUpdatedAt()));
        // Stored as the Dirty ordinal (SYNCED = 0).
        values.put("dirty", value.getDirty().ordinal());
        return values;
    }
}
