/*
 * Rebuilds a domain Note from the current row of a notes cursor, reading the columns that
 * NoteContentValuesMapper writes. Its enum columns hold ordinals that index back into their enums.
 */
package com.app.yardbook.framework.note.persistence;

import android.database.Cursor;

import com.app.yardbook.framework.job.mapper.FromCursorMapper;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.note.Note;
import com.bribedor.domain.note.NoteParent;

/**
 * Reads one notes row (the job id is the activityId column).
 */
public class NoteCursorMapper extends FromCursorMapper<Note> {

    @Override
    public Note map(Cursor cursor) {
        // The cursor must already be on a row; map does not move it.
        Note note = new Note(getLong(cursor, "id"));
        note.setText(getString(cursor, "text"));
        note.setAttachmentFileSize(getLong(cursor, "attachmentFileSize"));
        note.setAttachmentUpdatedAt(stringToDate(getString(cursor, "attachmentUpdatedAt")));
        note.setAttachmentFileName(getString(cursor, "attachmentFileName"));
        note.setAttachmentContentType(getString(cursor, "attachmentContentType"));
        note.setAttachmentLink(getString(cursor, "attachmentLink"));
        note.setUserName(getString(cursor, "userName"));
        // isPublic comes back through getBoolean from the value the writer stored.
        note.setPublic(getBoolean(cursor, "isPublic"));
        // noteParent is read by ordinal and is not recomputed from the ids as NoteEntityMapper
        // does, so a row keeps whatever parent was stored. A number past the last NoteParent
        // constant throws ArrayIndexOutOfBoundsException.
        note.setParent(NoteParent.values()[getInt(cursor, "noteParent")]);
        note.setCustomerId(getLong(cursor, "customerId"));
        note.setPropertyId(getLong(cursor, "propertyId"));
        note.setJobId(getLong(cursor, "activityId"));
        note.setCompanyId(getLong(cursor, "companyId"));
        note.setCreatedAt(stringToDate(getString(cursor, "createdAt")));
        note.setUpdatedAt(stringToDate(getString(cursor, "updatedAt")));
        // dirty holds the Dirty ordinal; NULL reads as 0, SYNCED.
        note.setDirty(Dirty.values()[getInt(cursor, "dirty")]);
        return note;
    }
}
