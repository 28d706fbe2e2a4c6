/*
 * Supplies the query and arguments for notes attached directly to one customer.
 */
package com.app.yardbook.framework.note.persistence;

import com.app.yardbook.framework.shared.specification.ParameterizedSqlSpecification;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.note.NoteParent;

/**
 * The notes written on one customer (not marked deleted), newest first.
 */
public class NotesForCustomerSqlSpecification implements ParameterizedSqlSpecification {

    private final long id;

    public NotesForCustomerSqlSpecification(long id) {
        this.id = id;
    }

    @Override
    public String toSQLRequest() {
        // The noteParent test keeps job and property notes out: a note with parent JOB and
        // customerId 3 is not returned for customer 3. dirty IS NULL keeps unmarked rows, which
        // NULL != ? alone would drop.
        return "SELECT * FROM notes WHERE noteParent = ? AND customerId = ? AND (dirty IS NULL OR dirty != ?)"
                + " ORDER BY createdAt DESC";
    }

    @Override
    public String[] getSQLArguments() {
        return new String[]{String.valueOf(NoteParent.CUSTOMER.ordinal()), String.valueOf(id),
                String.valueOf(Dirty.DELETED.ordinal())};
    }
}
