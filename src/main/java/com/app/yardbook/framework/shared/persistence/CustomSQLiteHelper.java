/*
 * Creates, wipes and rebuilds the app's local SQLite schema through Android's SQLiteOpenHelper.
 * The framework calls onCreate on a database with no tables and onUpgrade when the stored version
 * is below VERSION. onUpgrade goes through truncateAllTables, which drops all fifteen tables and
 * calls onCreate again, then clears preferences with the Context kept from the constructor. Each
 * private create method issues one CREATE TABLE IF NOT EXISTS statement, and onCreate writes the
 * two sync tables inline. No table declares foreign keys, so links such as customerId or jobId are
 * plain integer columns.
 */
package com.app.yardbook.framework.shared.persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.app.yardbook.utils.PreferenceCleaner;

/**
 * Opens the local "bribedor.db" store. There are no migrations: any version change discards every
 * row and rebuilds the tables empty.
 */
public class CustomSQLiteHelper extends SQLiteOpenHelper {

    /**
     * Changing this name opens a different file and leaves the old one on disk untouched.
     */
    private static final String DATABASE_NAME = "bribedor.db";
    /**
     * Raising this is how a schema edit reaches installed apps. For example, a device whose
     * database is at 63, opened with 64, gets onUpgrade(db, 63, 64), and all rows are lost.
     */
    private static final int VERSION = 64;

    /**
     * Kept only so onUpgrade can pass it to PreferenceCleaner after the tables are rebuilt.
     */
    private Context context;

    /**
     * A null CursorFactory means default cursors. The file is opened, and onCreate or onUpgrade
     * run, on the first getReadableDatabase or getWritableDatabase call rather than here.
     */
    public CustomSQLiteHelper(Context context) {

        super(context, DATABASE_NAME, null, VERSION);

        this.context = context;

    }

    /**
     * Runs either on a fresh database or right after truncateAllTables has dropped everything. IF
     * NOT EXISTS lets a repeat call pass over tables that are still there, but it also keeps their
     * old columns.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        createCustomerTable(db);

        createPropertyTable(db);

        createJobTable(db);

        createNoteTable(db);

        createExpenseTable(db);

        createBeforeAfterTable(db);

        createTimesheetTable(db);

        createRouteTable(db);

        createRouteItemTable(db);

        createMeasurementTable(db);

        createPhotoTable(db);

        createTimesheetLocationTable(db);

        createJobBackupTable(db);
        // sync_history and sync_object are the only tables with AUTOINCREMENT, so their ids are never
        // reused after deletes.
        // The other tables' INTEGER PRIMARY KEY can hand out a deleted row's id again.
        db.execSQL("CREATE TABLE IF NOT EXISTS sync_history ( id INTEGER PRIMARY KEY AUTOINCREMENT, start_time INTEGER, finish_time INTEGER," +
                "sync_status INTEGER)");
        // sync_id has no REFERENCES clause, so deleting a sync_history row leaves sync_object rows
        // that carry its id.
        db.execSQL("CREATE TABLE IF NOT EXISTS sync_object ( id INTEGER PRIMARY KEY AUTOINCREMENT, sync_id INTEGER, object_type TEXT," +
                " object_id INTEGER, conflict_content TEXT, object_status INTEGER)");

    }

    // Any schema change drops all local data and resets stored preferences
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Tables are rebuilt before preferences are cleared, so if the SQL throws,
        // PreferenceCleaner is never reached.
        truncateAllTables(db);

        // Runs whatever oldVersion and newVersion are, so every version step, however small, also
        // clears preferences.
        PreferenceCleaner.clear(context);

    }

    /**
     * Public so callers can empty the database in one call and get the current schema back. A
     * table added to onCreate must also be dropped here; otherwise it survives an upgrade with its
     * old columns, because CREATE TABLE IF NOT EXISTS then skips it.
     */
    public void truncateAllTables(SQLiteDatabase db) {

        db.execSQL("DROP TABLE IF EXISTS customers");

        db.execSQL("DROP TABLE IF EXISTS properties");

        db.execSQL("DROP TABLE IF EXISTS jobs");

        db.execSQL("DROP TABLE IF EXISTS notes");

        db.execSQL("DROP TABLE IF EXISTS expenses");

        db.execSQL("DROP TABLE IF EXISTS beforeAfterPhotos");

        db.execSQL("DROP TABLE IF EXISTS timesheets");

        db.execSQL("DROP TABLE IF EXISTS routes");

        db.execSQL("DROP TABLE IF EXISTS routeItems");

        db.execSQL("DROP TABLE IF EXISTS measurements");

        db.execSQL("DROP TABLE IF EXISTS photos");

        db.execSQL("DROP TABLE IF EXISTS timesheetLocations");

        db.execSQL("DROP TABLE IF EXISTS jobBackup");

        db.execSQL("DROP TABLE IF EXISTS sync_history");

        db.execSQL("DROP TABLE IF EXISTS sync_object");
        // Recreating within the same call means readers after a wipe find empty tables rather than
        // missing ones.
        onCreate(db);
    }

    private void createCustomerTable(SQLiteDatabase db) {

        // Dates here are TEXT, so SQL sorting or range filters compare them as strings. That gives
        // time order only if every writer uses one fixed-width format; DOUBLE columns take
        // SQLite's REAL affinity.
        db.execSQL("CREATE TABLE IF NOT EXISTS customers ( id INTEGER PRIMARY KEY, contactFirstName TEXT, contactLastName TEXT, email TEXT," +
                                                                                         " emailCustomerWhenJobIsCompleted INTEGER, phone TEXT, businessName TEXT, companyId INTEGER, isProspect INTEGER," +
                                                                                         " addressLine1 TEXT, addressLine2 TEXT, city TEXT, state TEXT, zipCode TEXT, country TEXT, mobile TEXT," +
                                                                                         " fax TEXT, customerSource TEXT, referredBy TEXT, note TEXT, jobDescription TEXT, invoiceDeliveryPreference TEXT," +
                                                                                         " paymentTerm TEXT, tags TEXT, discount DOUBLE, taxRateId INTEGER, createdAt TEXT, createdById INTEGER, startDate TEXT," +
                                                                                         " autoInvoiceMergeSetting TEXT, uniqueHashString TEXT, primaryCustomerStripeReferenceId INTEGER, inactiveStartingOn TEXT," +
                                                                                         " updatedAt TEXT, updatedById INTEGER,dirty INTEGER)");

    }

    private void createPropertyTable(SQLiteDatabase db) {

        // latitude and longitude are REAL, but size, lawnSize and pricePerCut are TEXT, so any SQL
        // comparison on those three is a string comparison.
        db.execSQL("CREATE TABLE IF NOT EXISTS properties ( id INTEGER PRIMARY KEY, addressLine1 TEXT,addressLine2 TEXT," +
                                                                                         "country TEXT,city TEXT,state TEXT,zipCode TEXT,latitude DOUBLE,longitude DOUBLE," +
                                                                                         "name TEXT,size TEXT,lawnSize TEXT,billingName TEXT,createdById INTEGER,updatedById INTEGER," +
                                                                                         "jobDescription TEXT,managerName TEXT,managerContact TEXT,mulchQuantity TEXT,pricePerCut TEXT," +
                                                                                         "primaryPhotoId INTEGER,propertyType TEXT,customerId INTEGER,createdAt TEXT, updatedAt TEXT, dirty INTEGER)");

    }

    private void createJobTable(SQLiteDatabase db) {

        // parentId names another jobs row without a constraint, so a child row can outlive its
        // parent. dirtyStartDate is an extra flag column found in no other table.
        db.execSQL("CREATE TABLE IF NOT EXISTS jobs ( id INTEGER PRIMARY KEY, customerId INTEGER,propertyId INTEGER,type TEXT, isBillable INTEGER," +
                                                                                 " name TEXT, detail TEXT, endTime TEXT, createdAt TEXT, updatedAt TEXT, duration TEXT, startDate TEXT," +
                                                                                 " num TEXT, status TEXT, completedAt TEXT, equipmentName TEXT, crewName TEXT, crewId INTEGER, employeeName TEXT," +
                                                                                 " employeeId INTEGER, completedByUserName TEXT, parentId INTEGER, dirty INTEGER, dirtyStartDate INTEGER)");

    }

    private void createNoteTable(SQLiteDatabase db) {

        // customerId, propertyId, activityId and noteParent are independent nullable integers; the
        // schema does not require any particular one of them to be set.
        db.execSQL("CREATE TABLE IF NOT EXISTS notes ( id INTEGER PRIMARY KEY, text TEXT, attachmentFileSize INTEGER, attachmentUpdatedAt TEXT," +
                                                                                 " attachmentFileName TEXT, attachmentContentType TEXT, attachmentLink TEXT, userName TEXT, isPublic INTEGER," +
                                                                                 " noteParent INTEGER, customerId INTEGER, propertyId INTEGER, activityId INTEGER, companyId INTEGER," +
                                                                                 " createdAt TEXT, updatedAt TEXT, dirty INTEGER)");

    }

    private void createExpenseTable(SQLiteDatabase db) {

        db.execSQL("CREATE TABLE IF NOT EXISTS expenses ( id INTEGER PRIMARY KEY, jobId INTEGER, amount DOUBLE," +
                                                                                 " category TEXT, checkNumber TEXT, date TEXT, note TEXT, paidTo TEXT," +
                                                                                 " paymentMethod TEXT, transactionId INTEGER, taxAmount DOUBLE," +
                                                                                 " attachmentFileSize INTEGER, attachmentUpdatedAt TEXT, attachmentFileName TEXT," +
                                                                                 " attachmentContentType TEXT, attachmentLink TEXT, createdAt TEXT," +
                                                                                 " updatedAt TEXT, dirty INTEGER)");

    }

    private void createBeforeAfterTable(SQLiteDatabase db) {

        db.execSQL("CREATE TABLE IF NOT EXISTS beforeAfterPhotos ( id INTEGER PRIMARY KEY, jobId INTEGER, propertyId INTEGER, customerId INTEGER," +
                                                                                 " companyId INTEGER, name TEXT, isPublic INTEGER, afterPhotoContentType TEXT, afterPhotoFileName TEXT," +
                                                                                 " afterPhotoFileSize INTEGER, afterPhotoDescription TEXT, afterPhotoUpdatedAt TEXT, afterPhotoLink TEXT," +
                                                                                 " beforePhotoContentType TEXT, beforePhotoFileName TEXT, beforePhotoFileSize INTEGER," +
                                                                                 " beforePhotoDescription TEXT, beforePhotoUpdatedAt TEXT, beforePhotoLink TEXT, createdAt TEXT," +
                                                                                 " updatedAt TEXT, dirty INTEGER)");

    }

    private void createTimesheetTable(SQLiteDatabase db) {

        // hours is stored on its own as REAL, so nothing in the schema keeps it consistent with
        // inTime and outTime.
        db.execSQL("CREATE TABLE IF NOT EXISTS timesheets ( id INTEGER PRIMARY KEY, jobId INTEGER, approvalStatus INTEGER, date TEXT," +
                                                                                 " inTime TEXT, outTime TEXT, employeeId INTEGER, hours DOUBLE, taskName TEXT, createdAt TEXT, updatedAt TEXT, dirty INTEGER)");

    }

    private void createRouteTable(SQLiteDatabase db) {

        db.execSQL("CREATE TABLE IF NOT EXISTS routes ( id INTEGER PRIMARY KEY, name TEXT, date TEXT, createdAt TEXT, updatedAt TEXT, dirty INTEGER)");

    }

    private void createRouteItemTable(SQLiteDatabase db) {

        // There is no UNIQUE constraint on routeId with position, so two items on one route can
        // share a position.
        db.execSQL("CREATE TABLE IF NOT EXISTS routeItems ( id INTEGER PRIMARY KEY, jobId INTEGER, name TEXT, position INTEGER, routeId INTEGER, createdAt TEXT, updatedAt TEXT, dirty INTEGER)");

    }

    private void createMeasurementTable(SQLiteDatabase db) {

        // geoCodes is a single TEXT column, so all of a measurement's points must be serialized
        // into one value.
        db.execSQL("CREATE TABLE IF NOT EXISTS measurements ( id INTEGER PRIMARY KEY, customerId INTEGER, propertyId INTEGER, name TEXT, note TEXT," +
                                                                                 " address TEXT, zoom DOUBLE, areaSize DOUBLE, geoCodes TEXT, createdAt TEXT, updatedAt TEXT, dirty INTEGER)");

    }

    private void createPhotoTable(SQLiteDatabase db) {

        db.execSQL("CREATE TABLE IF NOT EXISTS photos ( id INTEGER PRIMARY KEY, customerId INTEGER, propertyId INTEGER, companyId INTEGER," +
                                                                                 " description TEXT, imageContentType TEXT, imageFileName TEXT, imageFileSize INTEGER, imageUpdatedAt TEXT," +
                                                                                 " attachmentLinkOriginal TEXT, attachmentLinkThumb TEXT," +
                                                                                 " createdAt TEXT, updatedAt TEXT, dirty INTEGER)");

    }

    private void createTimesheetLocationTable(SQLiteDatabase db) {

        db.execSQL("CREATE TABLE IF NOT EXISTS timesheetLocations ( id INTEGER PRIMARY KEY, latitude DOUBLE, longitude DOUBLE," +
                                                                                 " description TEXT, time TEXT, timesheetId INTEGER, createdAt TEXT, updatedAt TEXT, dirty INTEGER)");

    }

    private void createJobBackupTable(SQLiteDatabase db) {

        // Keyed by jobId with no separate id, so it holds at most one startDate per job, and a
        // second plain INSERT for the same job fails on the primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS jobBackup (jobId INTEGER PRIMARY KEY, startDate TEXT)");

    }

}
