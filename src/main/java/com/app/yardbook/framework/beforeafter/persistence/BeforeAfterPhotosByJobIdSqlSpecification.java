/*
 * Supplies the parameterized query for one job's before/after photos. getSQLArguments fills its
 * two placeholders in order: the job id, then the DELETED ordinal that excludes rows.
 */
package com.app.yardbook.framework.beforeafter.persistence;

import com.app.yardbook.framework.shared.specification.ParameterizedSqlSpecification;
import com.bribedor.domain.Dirty;

/**
 * The before/after photos of one job (not marked deleted), oldest first.
 */
public class BeforeAfterPhotosByJobIdSqlSpecification implements ParameterizedSqlSpecification {

    private final long jobId;

    public BeforeAfterPhotosByJobIdSqlSpecification(long jobId) {
        this.jobId = jobId;
    }

    @Override
    public String toSQLRequest() {
        // The dirty IS NULL test keeps rows with no dirty state, because in SQL a NULL compared
        // with != is never true.
        return "SELECT * FROM beforeAfterPhotos WHERE jobId = ? AND (dirty IS NULL OR dirty != ?) ORDER BY createdAt";
    }

    @Override
    public String[] getSQLArguments() {
        return new String[]{String.valueOf(jobId), String.valueOf(Dirty.DELETED.ordinal())};
    }
}
