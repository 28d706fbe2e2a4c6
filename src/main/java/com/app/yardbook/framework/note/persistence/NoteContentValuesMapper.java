/*
 * Writes a domain Note as ContentValues for the notes table, one column per field.
 * NoteCursorMapper reads the same column names back, so the two mappers must change together.
 */
package com.app.yardbook.framework.note.persistence;

import android.content.ContentValues;

import com.app.yardbook.framework.shared.base.BaseMapper;
import com.bribedor.domain.note.Note;

/**
 * Flattens a Note into the columns of the notes table (the job id goes to activityId).
 */
public class NoteContentValuesMapper extends BaseMapper<Note, ContentValues> {

    @Override
    public ContentValues map(Note value) {
        ContentValues values = new ContentValues();
        values.put("id", value.getId());
        values.put("text", value.getText());
        values.put("attachmentFileSize", value.getAttachmentFileSize());
        // Dates are written as text with BaseMapper's dateToString; NoteCursorMapper reads them
        // back with stringToDate.
        values.put("attachmentUpdatedAt", dateToString(value.getAttachmentUpdatedAt()));
        values.put("attachmentFileName", value.getAttachmentFileName());
        values.put("attachmentContentType", value.getAttachmentContentType());
        values.put("attachmentLink", value.getAttachmentLink());
        values.put("userName", value.getUserName());
        values.put("isPublic", value.isPublic());
        // The parent is stored as its ordinal, which the notes queries filter on. getParent() must
        // not be null or ordinal() throws NullPointerException, and the order of NoteParent's
        // constants must stay fixed.
        values.put("noteParent", value.getParent().ordinal());
        values.put("customerId", value.getCustomerId());
        values.put("propertyId", value.getPropertyId());
        // The job id is written to activityId, the column that NoteCursorMapper and
        // NotesForJobSqlSpecification read it from.
        values.put("activityId", value.getJobId());
        values.put("companyId", value.getCompanyId());
        values.put("createdAt", dateToString(value.getCreatedAt()));
        values.put("updatedAt", dateToString(value.getUpdatedAt()));
        // Stored as the Dirty ordinal (SYNCED = 0).
        values.put("dirty", value.getDirty().ordinal());
        return values;
    }
}
