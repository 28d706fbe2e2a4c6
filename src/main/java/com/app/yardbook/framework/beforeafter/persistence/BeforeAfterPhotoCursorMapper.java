/*
 * Turns the cursor's current row into a BeforeAfterPhoto, reading each column by name through
 * FromCursorMapper's typed getters. It mirrors BeforeAfterPhotoContentValuesMapper column for
 * column: dates are parsed back with stringToDate, and the dirty number is turned back into a
 * Dirty constant. The cursor must already be positioned on a row; this method does not move it.
 */
package com.app.yardbook.framework.beforeafter.persistence;

import android.database.Cursor;

import com.app.yardbook.framework.job.mapper.FromCursorMapper;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.beforeafter.BeforeAfterPhoto;

/**
 * Reads one beforeAfterPhotos row.
 */
public class BeforeAfterPhotoCursorMapper extends FromCursorMapper<BeforeAfterPhoto> {

    @Override
    public BeforeAfterPhoto map(Cursor cursor) {
        // Column names must match the keys the content-values mapper writes; renaming one side
        // alone breaks the round trip.
        BeforeAfterPhoto beforeAfterPhoto = new BeforeAfterPhoto(getLong(cursor, "id"));
        beforeAfterPhoto.setJobId(getLong(cursor, "jobId"));
        beforeAfterPhoto.setPropertyId(getLong(cursor, "propertyId"));
        beforeAfterPhoto.setCustomerId(getLong(cursor, "customerId"));
        beforeAfterPhoto.setCompanyId(getLong(cursor, "companyId"));
        beforeAfterPhoto.setName(getString(cursor, "name"));
        // isPublic was written from a Boolean, so the stored integer is turned back into a boolean
        // here.
        beforeAfterPhoto.setPublic(getBoolean(cursor, "isPublic"));
        beforeAfterPhoto.setAfterPhotoContentType(getString(cursor, "afterPhotoContentType"));
        beforeAfterPhoto.setAfterPhotoFileName(getString(cursor, "afterPhotoFileName"));
        beforeAfterPhoto.setAfterPhotoFileSize(getLong(cursor, "afterPhotoFileSize"));
        beforeAfterPhoto.setAfterPhotoDescription(getString(cursor, "afterPhotoDescription"));
        // Parses the string written by dateToString back into a date.
        beforeAfterPhoto.setAfterPhotoUpdatedAt(stringToDate(getString(cursor, "afterPhotoUpdatedAt")));
        beforeAfterPhoto.setAfterPhotoLink(getString(cursor, "afterPhotoLink"));
        beforeAfterPhoto.setBeforePhotoContentType(getString(cursor, "beforePhotoContentType"));
        beforeAfterPhoto.setBeforePhotoFileName(getString(cursor, "beforePhotoFileName"));
        beforeAfterPhoto.setBeforePhotoFileSize(getLong(cursor, "beforePhotoFileSize"));
        beforeAfterPhoto.setBeforePhotoDescription(getString(cursor, "beforePhotoDescription"));
        beforeAfterPhoto.setBeforePhotoUpdatedAt(stringToDate(getString(cursor, "beforePhotoUpdatedAt")));
        beforeAfterPhoto.setBeforePhotoLink(getString(cursor, "beforePhotoLink"));
        beforeAfterPhoto.setCreatedAt(stringToDate(getString(cursor, "createdAt")));
        beforeAfterPhoto.setUpdatedAt(stringToDate(getString(cursor, "updatedAt")));
        // dirty holds the Dirty ordinal; NULL reads as 0, SYNCED.
        beforeAfterPhoto.setDirty(Dirty.values()[getInt(cursor, "dirty")]);
        return beforeAfterPhoto;
    }
}
