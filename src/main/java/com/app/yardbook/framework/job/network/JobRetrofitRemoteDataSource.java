/*
 * Turns server job data into domain Job objects for reads and for two kinds of job update. query
 * accepts map-based specifications and turns the API's entity lists into one list of Job objects
 * through jobDataMapper. put picks the API endpoint from the specification's concrete type,
 * passing the job id and the specification's map. The results of both methods come back as Rx
 * types.
 */
package com.app.yardbook.framework.job.network;

import com.app.yardbook.framework.job.JobEntity;
import com.app.yardbook.framework.shared.network.YardbookApi;
import com.bribedor.data.Mapper;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.job.specification.PutJobStartDateMapSpecification;
import com.bribedor.data.job.specification.PutJobStatusMapSpecification;
import com.bribedor.data.shared.specification.MapSpecification;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.job.Job;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class JobRetrofitRemoteDataSource implements RemoteDataSource<Job> {

	private YardbookApi bribedorApi;
	private Mapper<JobEntity, Job> jobDataMapper;

	public JobRetrofitRemoteDataSource(YardbookApi bribedorApi, Mapper<JobEntity, Job> jobDataMapper) {
		this.bribedorApi = bribedorApi;
		this.jobDataMapper = jobDataMapper;
	}

	@Override
	public Single<Job> get(long id) {
		return null;
	}

	@Override
	public Observable<List<Job>> query(Specification specification) {
		if (specification instanceof MapSpecification) {
			MapSpecification mapSpecification = (MapSpecification) specification;
			// Each emitted entity list is flattened into single entities, and each entity is
			// mapped to a Job. toList then gathers everything from every emission into one list,
			// emitted once the source completes. For example, a response of 3 entities gives one
			// emission of a 3-element list, and an empty response gives one empty list. The
			// network work runs on the io scheduler and results are delivered on the Android main
			// thread.
			return bribedorApi.getJobs(mapSpecification.toMap())
					.flatMap(jobEntities -> Observable.fromIterable(jobEntities))
					.map(jobEntity -> jobDataMapper.map(jobEntity))
					.toList()
					.toObservable()
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread());
		}

		return null;
	}

	@Override
	public Single<Job> post(Specification specification) {
		return null;
	}

	@Override
	public Single<Job> put(Specification specification) {
		// Only these two specification types are routed. Each one's getJobId and toMap feed the
		// matching endpoint. Unlike query, no scheduler is applied here, so the subscriber's
		// threading decides where the call runs.
		if (specification instanceof PutJobStatusMapSpecification) {
			PutJobStatusMapSpecification mapSpecification = (PutJobStatusMapSpecification) specification;

			return bribedorApi.updateJobStatus(
					mapSpecification.getJobId(),
					mapSpecification.toMap())
					.map(jobEntity -> jobDataMapper.map(jobEntity));
		} else if (specification instanceof PutJobStartDateMapSpecification) {
			PutJobStartDateMapSpecification mapSpecification = (PutJobStartDateMapSpecification) specification;

			return bribedorApi.updateJobStartDate(
					mapSpecification.getJobId(),
					mapSpecification.toMap())
					.map(jobEntity -> jobDataMapper.map(jobEntity));
		}

		throw new RuntimeException(Specification.class.getSimpleName() + " not implemented yet.");
	}

	@Override
	public Completable delete(long id) {
		return null;
	}
}
