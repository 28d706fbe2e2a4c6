/*
 * Builds a raw SELECT over the jobs table for one calendar day, then narrows it with optional
 * filter clauses. It can also narrow it to the user's own work, using the user's name and crews.
 * Every clause is appended as an AND. Literal text is inlined in single quotes, with embedded
 * quotes doubled.
 */
package com.app.yardbook.framework.job.persistence.sqlite;

import android.text.TextUtils;

import com.app.yardbook.models.User;
import com.bribedor.data.shared.specification.SqlSpecification;
import com.bribedor.domain.job.JobFilter;
import com.bribedor.domain.job.JobStatus;
import com.bribedor.domain.job.JobType;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class JobByDateAndFilterSqlSpecification implements SqlSpecification {
	private DateTime date;
	private User user;
	private JobFilter jobFilter;

	public JobByDateAndFilterSqlSpecification(DateTime date, User user, JobFilter jobFilter) {
		this.date = date;
		this.user = user;
		this.jobFilter = jobFilter;
	}

	public DateTime getDate() {
		return date;
	}

	@Override
	public String toSQLRequest() {
		return buildForDate(date, user);
	}

	private String buildForDate(DateTime date, User user) {
		// Only the day part is printed, so the LIKE prefix matches every startDate string that
		// begins with that day, whatever its time.
		DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd");
		String sql =
				"SELECT * FROM jobs WHERE " +
						"startDate LIKE '" + fmt.print(date) + "%'";

		if (jobFilter != null) {
			sql += getFilterWhereSql(jobFilter);
		}

		final String permNameToCheck = "mobile_hide_jobs_not_assigned_to_me";
		// The ownership restriction is added only when the user holds this permission. Otherwise
		// every job on that day passes this step.
		if (user.isPermissionAvailable(permNameToCheck)) {
			sql += getEmployeeAndCrewsWhere(user.getEmployeeName(), user.getEmployeeCrewArray());
		}

		return sql;
	}

	/**
	 * Generates SQL bit of request with filters
	 */
	private String getFilterWhereSql(JobFilter filter) {
		String sql = "";
		if (filter != null) {
			// Each recognised status adds a leading comma, and substring(1) drops the first one.
			// For example, COMPLETED and CANCELLED build ",'Completed','Cancelled'", which becomes
			// "'Completed','Cancelled'". If the list holds none of the three known values,
			// statuses stays empty and no clause is added.
			if (!filter.getStatuses().isEmpty()) {
				String statuses = "";
				if (filter.getStatuses().contains(JobStatus.COMPLETED))
					statuses += ",'Completed'";

				if (filter.getStatuses().contains(JobStatus.ACTIVE))
					statuses += ",'Active'";

				if (filter.getStatuses().contains(JobStatus.CANCELLED))
					statuses += ",'Cancelled'";

				if (!statuses.equals("")) {
					sql += " AND status IN (" + statuses.substring(1) + ")";
				}
			}

			if (!filter.getTypes().isEmpty()) {
				String types = "";
				if (filter.getTypes().contains(JobType.JOB))
					types += ",'Job'";
				if (filter.getTypes().contains(JobType.TASK))
					types += ",'Task'";
				if (filter.getTypes().contains(JobType.VISIT))
					types += ",'Visit'";
				// A type list is handled like a status list: with no recognised types, no type
				// clause is added.
				if (!types.isEmpty())
					sql += " AND type IN (" + types.substring(1) + ")";
			}

			String employeeName = filter.getEmployeeName();
			if ((employeeName != null) && !employeeName.isEmpty()) {
				// The name is matched as a substring anywhere in employeeName.
				sql += " AND employeeName LIKE '%" + employeeName.replace("'", "''") + "%'";
			}

			if (!filter.getCrews().isEmpty()) {
				String crews = "";
				for (String crew : filter.getCrews()) {
					// Each crew is trimmed and lowercased and compared with lower(crewName), so
					// the match ignores case and surrounding spaces. For example, " North " is
					// compared as 'north'.
					crews += ",'" + crew.trim().toLowerCase().replace("'", "''") + "'";
				}
				sql += " AND lower(crewName) IN (" + crews.substring(1) + ")";
			}
		}
		return sql;
	}

	/**
	 * Unlike the filter clauses, these match the employee name exactly and the crew names as
	 * given, with no lowercasing. With both a name and crews present, a job matching either one
	 * passes, through the OR. With neither, nothing is added.
	 */
	private String getEmployeeAndCrewsWhere(String employeeName, List<String> crews) {
		StringBuilder crewNamesForSQLBuilder = new StringBuilder();
		if (!crews.isEmpty()) {
			for (String crew : crews) {
				crew = crew.replace("'", "''");
				crewNamesForSQLBuilder.append(",'");
				crewNamesForSQLBuilder.append(crew);
				crewNamesForSQLBuilder.append("'");
			}
			// Drops the leading comma left by the first append.
			crewNamesForSQLBuilder = new StringBuilder(crewNamesForSQLBuilder.substring(1));
		}
		String crewNamesForSQL = crewNamesForSQLBuilder.toString();

		final boolean isEmployeeNameNotEmpty = !TextUtils.isEmpty(employeeName);
		final boolean isCrewsNotEmpty = !crews.isEmpty();

		if (isEmployeeNameNotEmpty && isCrewsNotEmpty) {
			return " AND (employeeName = '" + employeeName.replace("'", "''") + "' OR crewName IN (" + crewNamesForSQL + "))";
		}

		if (isEmployeeNameNotEmpty) {
			return " AND employeeName = '" + employeeName.replace("'", "''") + "'";
		}

		if (isCrewsNotEmpty) {
			return " AND crewName IN (" + crewNamesForSQL + ")";
		}

		return "";
	}
}
