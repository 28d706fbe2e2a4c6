/*
 * Rebuilds a domain Photo from the current row of a photos cursor, reading the columns that
 * PhotoContentValuesMapper writes through the FromCursorMapper helpers.
 */
package com.app.yardbook.framework.photo.persistence;

import android.database.Cursor;

import com.app.yardbook.framework.job.mapper.FromCursorMapper;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.photo.Photo;

/**
 * Reads one photos row.
 */
public class PhotoCursorMapper extends FromCursorMapper<Photo> {

    @Override
    public Photo map(Cursor cursor) {
        // The cursor must already be on a row; map reads that row without moving the cursor.
        Photo photo = new Photo(getLong(cursor, "id"));
        photo.setCustomerId(getLong(cursor, "customerId"));
        photo.setPropertyId(getLong(cursor, "propertyId"));
        photo.setCompanyId(getLong(cursor, "companyId"));
        photo.setDescription(getString(cursor, "description"));
        photo.setImageContentType(getString(cursor, "imageContentType"));
        photo.setImageFileName(getString(cursor, "imageFileName"));
        photo.setImageFileSize(getLong(cursor, "imageFileSize"));
        // Date columns are parsed with stringToDate from the text the writer produced with
        // dateToString.
        photo.setImageUpdatedAt(stringToDate(getString(cursor, "imageUpdatedAt")));
        photo.setAttachmentLinkOriginal(getString(cursor, "attachmentLinkOriginal"));
        photo.setAttachmentLinkThumb(getString(cursor, "attachmentLinkThumb"));
        photo.setCreatedAt(stringToDate(getString(cursor, "createdAt")));
        photo.setUpdatedAt(stringToDate(getString(cursor, "updatedAt")));
        // dirty holds the Dirty ordinal; NULL reads as 0, SYNCED.
        photo.setDirty(Dirty.values()[getInt(cursor, "dirty")]);
        // A dirty value past the last Dirty constant throws ArrayIndexOutOfBoundsException before
        // this return, so the order of that enum's constants must stay fixed.
        return photo;
    }
}
