/*
 * Builds the SQL that selects one employee's timesheets for a given day, keeping only rows with
 * hours recorded or with both in and out times set.
 */
package com.app.yardbook.framework.timeclock.persistence;

import com.bribedor.data.shared.specification.SqlSpecification;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class GetTimesheetsByDateSqlSpecification implements SqlSpecification {
    private DateTime dateTime;
    private long employeeId;

    public GetTimesheetsByDateSqlSpecification(DateTime dateTime, long employeeId) {
        this.dateTime = dateTime;
        this.employeeId = employeeId;
    }

    @Override
    public String toSQLRequest() {
        // The day is printed as yyyy-MM-dd and matched with LIKE as a prefix, so stored dates that
        // carry a time after the day still match.
        return "SELECT * FROM timesheets WHERE date LIKE '" + DateTimeFormat.forPattern("yyyy-MM-dd").print(dateTime) + "%' AND employeeId=" + employeeId + " AND (hours > 0  OR (inTime IS NOT NULL AND outTime IS NOT NULL))";
    }
}
