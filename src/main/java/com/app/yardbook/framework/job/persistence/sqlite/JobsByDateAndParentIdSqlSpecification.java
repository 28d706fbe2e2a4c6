/*
 * Builds SQL selecting the child jobs of one parent whose startDate text begins with the given
 * day.
 */
package com.app.yardbook.framework.job.persistence.sqlite;

import com.bribedor.data.shared.specification.SqlSpecification;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class JobsByDateAndParentIdSqlSpecification implements SqlSpecification {
	private DateTime newDate;
	private long parentId;

	public JobsByDateAndParentIdSqlSpecification(DateTime newDate, long parentId) {
		this.newDate = newDate;
		this.parentId = parentId;
	}

	@Override
	public String toSQLRequest() {
		// Only the year, month and day are printed, in the DateTime's own zone, so the time of day
		// is ignored.
		DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd");
		return "SELECT * FROM jobs WHERE " +
				"startDate LIKE '" + fmt.print(newDate) + "%' " +
				"AND parentId = " + parentId;
	}
}
