/*
 * Keeps at most one saved start date per job in the jobBackup table, keyed by jobId. The nested
 * mappers convert between JobBackup and the table's columns. get and the write and delete methods
 * build Rx sources whose database work runs only when they are subscribed. insertOrUpdate reads
 * the existing row first so that it can choose between an insert and an update.
 */
package com.app.yardbook.framework.job.persistence.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.app.yardbook.framework.job.mapper.FromCursorMapper;
import com.app.yardbook.framework.job.model.JobBackup;
import com.app.yardbook.framework.shared.base.BaseMapper;
import com.app.yardbook.framework.shared.persistence.SQLiteDataSource;
import com.bribedor.data.Mapper;
import com.bribedor.data.shared.specification.Specification;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.NoSuchElementException;

import org.joda.time.DateTime;

public class JobBackupSqlDataSource extends SQLiteDataSource<JobBackup> {

    private static final String TAG = JobBackupSqlDataSource.class.getSimpleName();

    private Mapper<JobBackup, ContentValues> contentValuesMapper;

    public JobBackupSqlDataSource(SQLiteDatabase database,
                                  FromCursorMapper<JobBackup> fromCursorMapper,
                                  Mapper<JobBackup, ContentValues> contentValuesMapper) {
        super(database, fromCursorMapper);
        this.database = database;
        this.fromCursorMapper = fromCursorMapper;
        this.contentValuesMapper = contentValuesMapper;
    }

    @Override
    public Single<JobBackup> get(long id) {
        // The query runs only on subscription. Throwing inside the callable reaches subscribers as
        // onError, and try-with-resources closes the cursor whether the call succeeds or fails.
        return Single.fromCallable(() -> {
            try (Cursor cursor = database.rawQuery("SELECT * FROM jobBackup WHERE jobId=" + id, new String[]{})) {
                // An empty result makes moveToFirst return false, which becomes
                // NoSuchElementException. If several rows match, only the first is mapped.
                if (!cursor.moveToFirst()) {
                    throw new NoSuchElementException("No job backup for jobId " + id);
                }
                return fromCursorMapper.map(cursor);
            }
        });
    }

    @Override
    public Observable<List<JobBackup>> query(Specification specification) {
        throw new RuntimeException("Not implemented");
    }

    @Override
    public Completable insertOrUpdate(JobBackup jobBackup) {
        Log.d(TAG, "INSERT_OR_UPDATE: " + jobBackup);

        return Completable.fromAction(() -> {
            // The lookup decides the write path: a missing row (null) is inserted, and an existing
            // one is overwritten in place, matched on its jobId.
            JobBackup localBackup = getJobBackup(jobBackup.getJobId());
            if (localBackup == null) {
                // SQLiteDatabase.insert returns the new row id, or -1 on failure. The log only
                // reports whether the id is positive; failure does not fail the Completable.
                long result = database.insert("jobBackup", null, contentValuesMapper.map(jobBackup));
                Log.d(TAG, "-- inserted: " + (result > 0));
            } else {
                // update returns the number of rows changed, so a result of 0 logs false without
                // raising an error.
                long result = database.update(
                        "jobBackup",
                        contentValuesMapper.map(jobBackup),
                        "jobId=" + localBackup.getJobId(),
                        null
                );
                Log.d(TAG, "-- updated: " + (result > 0));
            }
        });
    }


    @Override
    public Completable insertOrUpdate(Specification specification) {
        throw new RuntimeException("Not implemented");
    }

    @Override
    public Completable delete(JobBackup jobBackup) {
        // Removes every row with this jobId. If no row matches, nothing is deleted and the
        // Completable still completes normally.
        return Completable.fromAction(() -> database.delete("jobBackup", "jobId = " + jobBackup.getJobId(), null));
    }

    @Override
    public Completable delete(Specification specification) {
        throw new RuntimeException("Not implemented");
    }

    /**
     * Unlike get, this returns null when no row exists. insertOrUpdate depends on that null to
     * choose insert.
     */
    private JobBackup getJobBackup(long jobId) {
        try (Cursor cursor = database.rawQuery("SELECT * FROM jobBackup WHERE jobId=" + jobId, null)) {
            JobBackup jobBackup = null;
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                jobBackup = fromCursorMapper.map(cursor);
            }
            return jobBackup;
        }
    }

    public static class JobBackupContentValuesMapper extends BaseMapper<JobBackup, ContentValues> {

        @Override
        public ContentValues map(JobBackup from) {
            ContentValues cv = new ContentValues();
            // The keys must match the jobBackup column names that JobBackupCursorMapper reads
            // back.
            cv.put("jobId", from.getJobId());
            cv.put("startDate", dateToString(from.getStartDate()));

            return cv;
        }
    }

    public static class JobBackupCursorMapper extends FromCursorMapper<JobBackup> {

        @Override
        public JobBackup map(Cursor from) {
            // Reads the same two columns by name that JobBackupContentValuesMapper writes, using
            // the base mapper's date conversion helpers.
            long jobId = getLong(from, "jobId");
            DateTime startDate = stringToDate(getString(from, "startDate"));

            return new JobBackup(jobId, startDate);
        }
    }
}
