/*
 * Builds the SQLite data source that stores job start-date backups. On every call it hands that
 * source the shared database from Injection plus a fresh JobBackup cursor mapper and
 * content-values mapper.
 */
package com.app.yardbook.framework.job;

import com.app.yardbook.Injection;
import com.app.yardbook.framework.job.persistence.sqlite.JobBackupSqlDataSource;

/**
 * Wiring for the job start-date backups.
 */
public final class JobInjection {

    private JobInjection() { }

    public static JobBackupSqlDataSource provideJobBackupSqlDataSource() {
        return new JobBackupSqlDataSource(Injection.getSqLiteDatabase(),
                new JobBackupSqlDataSource.JobBackupCursorMapper(),
                new JobBackupSqlDataSource.JobBackupContentValuesMapper());
    }
}
