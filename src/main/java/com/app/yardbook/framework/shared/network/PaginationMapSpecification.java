package com.app.yardbook.framework.shared.network;

import com.bribedor.data.shared.specification.MapSpecification;

import org.joda.time.DateTime;

/**
 * One page of a list download. With a last sync date only the objects changed since then are
 * asked for (from_timestamp, as for the deleted objects); without one, everything.
 */
public class PaginationMapSpecification extends MapSpecification {

    public PaginationMapSpecification(int page, int perPage, DateTime lastSyncDate) {
        put("page", String.valueOf(page));
        put("per_page", String.valueOf(perPage));
        if (lastSyncDate != null) {
            put("from_timestamp", lastSyncDate.toString());
        }
    }
}
