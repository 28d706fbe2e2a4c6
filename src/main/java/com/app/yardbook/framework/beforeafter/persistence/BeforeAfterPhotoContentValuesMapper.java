/*
 * Builds the ContentValues for one beforeAfterPhotos row, one key per column, with the id
 * included. Strings and numbers are put directly, the four dates are formatted by dateToString,
 * and the dirty state is written as an int. BeforeAfterPhotoCursorMapper reads the same column
 * names back.
 */
package com.app.yardbook.framework.beforeafter.persistence;

import android.content.ContentValues;

import com.app.yardbook.framework.shared.base.BaseMapper;
import com.bribedor.domain.beforeafter.BeforeAfterPhoto;

/**
 * Flattens a BeforeAfterPhoto into the columns of the beforeAfterPhotos table.
 */
public class BeforeAfterPhotoContentValuesMapper extends BaseMapper<BeforeAfterPhoto, ContentValues> {

    @Override
    public ContentValues map(BeforeAfterPhoto value) {
        ContentValues values = new ContentValues();
        values.put("id", value.getId());
        values.put("jobId", value.getJobId());
        values.put("propertyId", value.getPropertyId());
        values.put("customerId", value.getCustomerId());
        values.put("companyId", value.getCompanyId());
        values.put("name", value.getName());
        // ContentValues stores a Boolean, which SQLite keeps as an integer; the cursor mapper
        // reads it back with getBoolean.
        values.put("isPublic", value.isPublic());
        values.put("afterPhotoContentType", value.getAfterPhotoContentType());
        values.put("afterPhotoFileName", value.getAfterPhotoFileName());
        values.put("afterPhotoFileSize", value.getAfterPhotoFileSize());
        values.put("afterPhotoDescription", value.getAfterPhotoDescription());
        // Dates are written as strings so the cursor mapper's stringToDate can parse them back;
        // both conversions must keep one format.
        values.put("afterPhotoUpdatedAt", dateToString(value.getAfterPhotoUpdatedAt()));
        values.put("afterPhotoLink", value.getAfterPhotoLink());
        values.put("beforePhotoContentType", value.getBeforePhotoContentType());
        values.put("beforePhotoFileName", value.getBeforePhotoFileName());
        values.put("beforePhotoFileSize", value.getBeforePhotoFileSize());
        values.put("beforePhotoDescription", value.getBeforePhotoDescription());
        values.put("beforePhotoUpdatedAt", dateToString(value.getBeforePhotoUpdatedAt()));
        values.put("beforePhotoLink", value.getBeforePhotoLink());
        values.put("createdAt", dateToString(value.getCreatedAt()));
        values.put("updatedAt", dateToString(value.getUpdatedAt()));
        // Stored as the Dirty ordinal (SYNCED = 0).
        values.put("dirty", value.getDirty().ordinal());
        return values;
    }
}
