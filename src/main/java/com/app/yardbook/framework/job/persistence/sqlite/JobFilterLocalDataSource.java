/*
 * Saves a JobFilter into AppPreferences as separate values and rebuilds it from them. Each status
 * and type is stored as its own boolean, the crews as one comma-joined string, and the route id
 * and employee name as they are. insertOrUpdate writes these values, and a query with
 * GetFilterSpecification reads them back as a one-element list.
 */
package com.app.yardbook.framework.job.persistence.sqlite;

import android.text.TextUtils;

import com.app.yardbook.AppPreferences;
import com.bribedor.data.LocalDataSource;
import com.bribedor.data.job.specification.GetFilterSpecification;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.job.JobFilter;
import com.bribedor.domain.job.JobStatus;
import com.bribedor.domain.job.JobType;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class JobFilterLocalDataSource implements LocalDataSource<JobFilter> {

	private AppPreferences prefs;

	@Inject
	public JobFilterLocalDataSource(AppPreferences prefs) {
		this.prefs = prefs;
	}

	@Override
	public Single<JobFilter> get(long id) {
		return null;
	}

	@Override
	public Observable<List<JobFilter>> query(Specification specification) {
		if (specification instanceof GetFilterSpecification) {
			// Preferences are read when the Observable is subscribed, not when query is called, so
			// each subscription sees the latest saved values.
			return Observable.fromCallable(() -> {
				JobFilter jobFilter = new JobFilter();
				jobFilter.setRouteId(prefs.getLastViewedRouteId());

				// The status and type lists are rebuilt in a fixed order, whatever order was
				// saved.
				List<JobStatus> statuses = new ArrayList<>();
				if (prefs.isJobCompletedStatusEnabled()) {
					statuses.add(JobStatus.COMPLETED);
				}

				if (prefs.isJobActiveStatusEnabled()) {
					statuses.add(JobStatus.ACTIVE);
				}

				if (prefs.isJobCanceledStatusEnabled()) {
					statuses.add(JobStatus.CANCELLED);
				}
				jobFilter.setStatuses(statuses);

				List<JobType> types = new ArrayList<>();
				if (prefs.isJobTypeEnabled()) {
					types.add(JobType.JOB);
				}
				if (prefs.isTaskTypeEnabled()) {
					types.add(JobType.TASK);
				}
				if (prefs.isVisitTypeEnabled()) {
					types.add(JobType.VISIT);
				}
				jobFilter.setTypes(types);

				jobFilter.setEmployeeName(prefs.getEmployeeFilter());

				String crewsString = prefs.getCrewFilter();
				// An empty or missing crew string yields an empty list. Otherwise it is split on
				// commas: for example, "North,South" gives [North, South].
				if ((crewsString == null) || crewsString.isEmpty()) {
					jobFilter.setCrews(Collections.emptyList());
				} else {
					jobFilter.setCrews(Arrays.asList(crewsString.split(",")));
				}

				return Collections.singletonList(jobFilter);
			});
		} else {
			// Other specification types throw at call time, before any Observable exists.
			throw new RuntimeException("Not implemented");
		}
	}

	@Override
	public Completable insertOrUpdate(Specification specification) {
		return null;
	}

	@Override
	public Completable insertOrUpdate(JobFilter jobFilter) {
		return Completable.fromAction(() -> {
			prefs.setLastViewedRouteId(jobFilter.getRouteId());

			// Each flag is true only if the list contains that value. An empty list clears all
			// three flags, so the next read returns an empty list, and
			// JobByDateAndFilterSqlSpecification adds no status clause for an empty list.
			prefs.setJobCompletedStatusEnabled(jobFilter.getStatuses().contains(JobStatus.COMPLETED));
			prefs.setJobActiveStatusEnabled(jobFilter.getStatuses().contains(JobStatus.ACTIVE));
			prefs.setJobCanceledStatusEnabled(jobFilter.getStatuses().contains(JobStatus.CANCELLED));

			prefs.setJobTypeEnabled(jobFilter.getTypes().contains(JobType.JOB));
			prefs.setTaskTypeEnabled(jobFilter.getTypes().contains(JobType.TASK));
			prefs.setVisitTypeEnabled(jobFilter.getTypes().contains(JobType.VISIT));

			prefs.setEmployeeFilter(jobFilter.getEmployeeName());
			// An empty crew list joins to "", which the read path turns back into an empty list.
			String crewFilter = TextUtils.join(",", jobFilter.getCrews());
			prefs.setCrewFilter(crewFilter);
		});
	}

	@Override
	public Completable delete(Specification specification) {
		return null;
	}

	@Override
	public Completable delete(JobFilter jobFilter) {
		return null;
	}
}
