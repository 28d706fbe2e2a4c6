/*
 * Builds the query-parameter map for a paged job request, with an optional start-date lower bound.
 */
package com.app.yardbook.framework.job.network;

import com.bribedor.data.shared.specification.MapSpecification;

import org.joda.time.DateTime;

public class StartDateAfterMapSpecification extends MapSpecification {

	public StartDateAfterMapSpecification(int page, int perPage, DateTime startDateAfter) {
		put("page", String.valueOf(page));
		put("per_page", String.valueOf(perPage));
		// A null date leaves the start_date_after key out entirely. Joda DateTime.toString gives
		// ISO 8601 text.
		if (startDateAfter != null) {
			put("start_date_after", startDateAfter.toString());
		}
	}
}
