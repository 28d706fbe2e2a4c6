/*
 * Stores Job rows in the jobs table and reads them back through fromCursorMapper. query converts
 * each supported specification into an SQL specification and passes it to the base class's
 * getListObservable. insertOrUpdate keeps the newer copy of a job, judged by updatedAt. Deletes
 * work by job or by id specification. All database work is deferred until subscription.
 */
package com.app.yardbook.framework.job.persistence.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.app.yardbook.framework.job.mapper.FromCursorMapper;
import com.app.yardbook.framework.shared.persistence.SQLiteDataSource;
import com.app.yardbook.framework.shared.specification.GetNotSyncedObjectsSqlSpecification;
import com.bribedor.data.Mapper;
import com.bribedor.data.job.specification.GetNotSyncedJobsByStartDateSpecification;
import com.bribedor.data.shared.specification.GetNotSyncedObjectsSpecification;
import com.bribedor.data.shared.specification.ObjectByIdSpecification;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.data.shared.specification.SqlSpecification;
import com.bribedor.domain.exception.ItemNotFoundException;
import com.bribedor.domain.job.Job;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class JobSQLiteDataSource extends SQLiteDataSource<Job> {

	private static final String TAG = "JobSQLiteDataSource";

	private Mapper<Job, ContentValues> cvMapper;

	public JobSQLiteDataSource(SQLiteDatabase database, FromCursorMapper<Job> fromCursorMapper, Mapper<Job, ContentValues> cvMapper) {
		super(database, fromCursorMapper);
		this.cvMapper = cvMapper;
	}

	@Override
	public Single<Job> get(long id) {
		// A missing id ends the Single with ItemNotFoundException rather than a null value. The
		// cursor is closed before the method returns either way.
		return Single.create(emitter -> {
			try (Cursor cursor = database.rawQuery("SELECT * FROM jobs WHERE id=" + id, new String[]{})) {
				if (cursor.getCount() > 0) {
					cursor.moveToFirst();
					emitter.onSuccess(fromCursorMapper.map(cursor));
				} else {
					emitter.onError(new ItemNotFoundException("Job with id " + id + " not found"));
				}
			}
		});
	}

	@Override
	public Observable<List<Job>> query(Specification specification) {
		// SqlSpecification is checked first, so any specification that implements it is run as-is.
		// The other two types are translated into SQL specifications against jobs. Any remaining
		// type throws IllegalStateException at call time.
		if (specification instanceof SqlSpecification) {
			return getListObservable((SqlSpecification) specification);
		} else if (specification instanceof GetNotSyncedObjectsSpecification) {
			return getListObservable(new GetNotSyncedObjectsSqlSpecification("jobs"));
		} else if (specification instanceof GetNotSyncedJobsByStartDateSpecification) {
			return getListObservable(new GetNotSyncedJobsByStartDateSqlSpecification());
		} else {
			throw new IllegalStateException(specification.getClass().getSimpleName() + " is not implemented yet.");
		}
	}

	@Override
	public Completable insertOrUpdate(Specification specification) {
		return null;
	}

	@Override
	public Completable insertOrUpdate(Job job) {
		return Completable.fromAction(() -> {
			// Newest wins. The write happens when no local row exists, or when the incoming
			// updatedAt is strictly later. For example, if the local copy is newer or has the same
			// timestamp, isAfter is false and the local row is kept.
			Job localJob = getJob(job.getId());
			if ((localJob == null) || (job.getUpdatedAt().isAfter(localJob.getUpdatedAt()))) {
				Log.d(TAG, "INSERT_OR_UPDATE: " + job);
				// CONFLICT_REPLACE makes SQLite delete the conflicting row and insert the new
				// values, so one call covers both the insert and the update case.
				database.insertWithOnConflict(
						"jobs",
						null,
						cvMapper.map(job),
						SQLiteDatabase.CONFLICT_REPLACE);
			}
		});
	}

	@Override
	public Completable delete(Job job) {
		return Completable.fromAction(() -> database.delete("jobs", "id = " + job.getId(), null));
	}

	@Override
	public Completable delete(Specification specification) {
		if (specification instanceof ObjectByIdSpecification) {
			ObjectByIdSpecification idSpecification = (ObjectByIdSpecification) specification;
			// Deleting an id with no row affects nothing and still completes.
			return Completable.fromAction(() -> database.delete("jobs", "id = " + idSpecification.getId(), null));
		}

		throw new RuntimeException("Not implemented yet");
	}

	/**
	 * Returns null when the id is absent, which insertOrUpdate treats as "insert".
	 */
	private Job getJob(long jobId) {
		try (Cursor cursor = database.rawQuery("SELECT * FROM jobs WHERE id=" + jobId, null)) {
			Job job = null;
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				job = fromCursorMapper.map(cursor);
			}
			return job;
		}
	}
}
