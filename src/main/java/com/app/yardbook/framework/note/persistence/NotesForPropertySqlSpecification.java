/*
 * Supplies the query and arguments for notes attached directly to one property.
 */
package com.app.yardbook.framework.note.persistence;

import com.app.yardbook.framework.shared.specification.ParameterizedSqlSpecification;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.note.NoteParent;

/**
 * The notes written on one property (not marked deleted), newest first.
 */
public class NotesForPropertySqlSpecification implements ParameterizedSqlSpecification {

    private final long id;

    public NotesForPropertySqlSpecification(long id) {
        this.id = id;
    }

    @Override
    public String toSQLRequest() {
        // The noteParent test leaves out job notes: a note with parent JOB and propertyId 5 is not
        // listed for property 5. dirty IS NULL keeps rows that were never marked, which NULL != ?
        // alone would drop.
        return "SELECT * FROM notes WHERE noteParent = ? AND propertyId = ? AND (dirty IS NULL OR dirty != ?)"
                + " ORDER BY createdAt DESC";
    }

    @Override
    public String[] getSQLArguments() {
        return new String[]{String.valueOf(NoteParent.PROPERTY.ordinal()), String.valueOf(id),
                String.valueOf(Dirty.DELETED.ordinal())};
    }
}
