package com.app.yardbook.framework.shared.base;

import com.bribedor.data.Mapper;

import org.joda.time.DateTime;

/**
 * Base of the app's mappers, with the one date format used in the database and on the wire:
 * ISO-8601 with the offset, e.g. "2019-05-10T09:00:00.000-05:00". The text starts with the
 * yyyy-MM-dd of the date's own zone, which the date queries (startDate LIKE 'yyyy-MM-dd%') rely on.
 */
public abstract class BaseMapper<F, T> implements Mapper<F, T> {

    /**
     * null or "" (a NULL column as FromCursorMapper reads it) gives null.
     */
    protected DateTime stringToDate(String date) {
        if (date == null || date.isEmpty()) {
            return null;
        }
        return DateTime.parse(date);
    }

    /**
     * null gives null, so the column stays NULL.
     */
    protected String dateToString(DateTime date) {
        return date != null ? date.toString() : null;
    }
}
