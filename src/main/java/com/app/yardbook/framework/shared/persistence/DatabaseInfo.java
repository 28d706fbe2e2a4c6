/*
 * Defines the database file name and schema version and, in one nested class per table, that
 * table's name and its column names as string constants. Twelve of the thirteen table classes
 * extend BaseTable and so share its id, createdAt, updatedAt and dirty names, while JobBackupTable
 * extends nothing. None of the classes holds state or has methods. Each value is a compile-time
 * constant that the compiler copies into every class reading it, so a changed string takes effect
 * only where that code is recompiled. A string here names a column as stored, so renaming one here
 * alone makes SQL built from it name a column the existing tables do not have.
 */
package com.app.yardbook.framework.shared.persistence;

/**
 * Holds the database file name, schema version and the table and column name strings. It cannot be
 * instantiated.
 */
public final class DatabaseInfo {

    /**
     * With this constructor private, no DatabaseInfo instance exists outside this class. The table
     * classes are inner classes that need an enclosing instance, so outside code cannot construct
     * them either and can only read their static constants.
     */
    private DatabaseInfo() {
    }

    /**
     * A static final String set from a literal is a compile-time constant, inlined wherever it is
     * read, so callers compiled against an old value keep that value until they are rebuilt.
     */
    public static final String NAME = "bribedor.db";
    /**
     * Package-private, so only classes in this persistence package can read the schema version.
     */
    static final int VERSION = 63;

    /**
     * The table classes are inner (non-static) classes. Their static fields must stay compile-time
     * constant strings, because before Java 16 an inner class cannot declare any other static
     * member. Tables that extend BaseTable inherit these four names, so CustomerTable.COLUMN_ID is
     * "id".
     */
    public class BaseTable {
        /**
         * Every table class here except JobBackupTable inherits this name, so
         * PropertyTable.COLUMN_ID and RouteTable.COLUMN_ID are both "id". A join of two such
         * tables must qualify it, as in jobs.id.
         */
        public static final String COLUMN_ID = "id";
        public static final String COLUMN_CREATED_AT = "createdAt";
        /**
         * This is separate from the per-file timestamp columns such as imageUpdatedAt,
         * attachmentUpdatedAt and beforePhotoUpdatedAt, which other tables declare in addition to
         * this one.
         */
        public static final String COLUMN_UPDATED_AT = "updatedAt";
        public static final String COLUMN_DIRTY = "dirty";
    }

    /**
     * Inside each table class NAME hides DatabaseInfo.NAME. Code in there must write
     * DatabaseInfo.NAME to get the file name rather than the table name.
     */
    public final class CustomerTable extends BaseTable {

        public static final String NAME = "customers";

        public static final String COLUMN_COMPANY_ID = "companyId";

        public static final String COLUMN_CREATED_BY_ID = "createdById";

        public static final String COLUMN_UPDATED_BY_ID = "updatedById";

        public static final String COLUMN_PRIMARY_CUSTOMER_STRIPE_REFERENCE_ID = "primaryCustomerStripeReferenceId";

        public static final String COLUMN_DISCOUNT = "discount";

        public static final String COLUMN_PAYMENT_TERM = "paymentTerm";

        public static final String COLUMN_TAX_RATE_ID = "taxRateId";

        public static final String COLUMN_IS_PROSPECT = "isProspect";

        public static final String COLUMN_CUSTOMER_SOURCE = "customerSource";

        public static final String COLUMN_INVOICE_DELIVERY_PREFERENCE = "invoiceDeliveryPreference";

        public static final String COLUMN_AUTO_INVOICE_MERGE_SETTING = "autoInvoiceMergeSetting";

        public static final String COLUMN_EMAIL_CUSTOMER_WHEN_JOB_IS_COMPLETED = "emailCustomerWhenJobIsCompleted";

        public static final String COLUMN_TAGS = "tags";

        public static final String COLUMN_BUSINESS_NAME = "businessName";

        public static final String COLUMN_CONTACT_FIRST_NAME = "contactFirstName";

        public static final String COLUMN_CONTACT_LAST_NAME = "contactLastName";

        public static final String COLUMN_EMAIL = "email";

        public static final String COLUMN_PHONE = "phone";

        public static final String COLUMN_MOBILE = "mobile";

        public static final String COLUMN_FAX = "fax";

        public static final String COLUMN_JOB_DESCRIPTION = "jobDescription";

        public static final String COLUMN_REFERRED_BY = "referredBy";

        public static final String COLUMN_NOTE = "note";

        public static final String COLUMN_START_DATE = "startDate";

        public static final String COLUMN_INACTIVE_STARTING_ON = "inactiveStartingOn";

        /**
         * CustomerTable and PropertyTable declare the same six address strings, addressLine1
         * through zipCode, while MeasurementTable keeps a single address column instead.
         */
        public static final String COLUMN_ADDRESS_LINE1 = "addressLine1";

        public static final String COLUMN_ADDRESS_LINE2 = "addressLine2";

        public static final String COLUMN_CITY = "city";

        public static final String COLUMN_STATE = "state";

        public static final String COLUMN_COUNTRY = "country";

        public static final String COLUMN_ZIP_CODE = "zipCode";

        public static final String COLUMN_UNIQUE_HASH_STRING = "uniqueHashString";
    }

    /**
     * The only table class that declares its own private constructor. The others keep the default
     * one, which still cannot be used from outside because it needs a DatabaseInfo instance.
     */
    public final class JobTable extends BaseTable {

        public static final String NAME = "jobs";

        public static final String COLUMN_PROPERTY_ID = "propertyId";

        public static final String COLUMN_CUSTOMER_ID = "customerId";

        public static final String COLUMN_PARENT_ID = "parentId";

        public static final String COLUMN_EMPLOYEE_ID = "employeeId";

        public static final String COLUMN_CREW_ID = "crewId";

        public static final String COLUMN_NUM = "num";

        public static final String COLUMN_DURATION = "duration";

        public static final String COLUMN_TYPE = "type";

        public static final String COLUMN_NAME = "name";

        public static final String COLUMN_DETAIL = "detail";

        public static final String COLUMN_IS_BILLABLE = "isBillable";

        /**
         * CustomerTable also has a startDate column, so a query joining customers and jobs must
         * write customers.startDate or jobs.startDate rather than the bare name.
         */
        public static final String COLUMN_START_DATE = "startDate";

        /**
         * This column is separate from startDate and from the inherited dirty column.
         */
        public static final String COLUMN_DIRTY_START_DATE = "dirtyStartDate";

        public static final String COLUMN_END_TIME = "endTime";

        public static final String COLUMN_STATUS = "status";

        public static final String COLUMN_COMPLETED_AT = "completedAt";

        public static final String COLUMN_CREW_NAME = "crewName";

        public static final String COLUMN_EQUIPMENT_NAME = "equipmentName";

        public static final String COLUMN_EMPLOYEE_NAME = "employeeName";

        public static final String COLUMN_COMPLETED_BY_USER_NAME = "completedByUserName";

        /**
         * Private, so only code inside DatabaseInfo could create a JobTable, and that would still
         * need an enclosing DatabaseInfo instance.
         */
        private JobTable() {
        }
    }

    /**
     * Does not extend BaseTable, so it inherits no id, createdAt, updatedAt or dirty names. Rows
     * point at a job only through jobId.
     */
    public final class JobBackupTable {

        public static final String NAME = "jobBackup";

        public static final String COLUMN_JOB_ID = "jobId";

        /**
         * The same string as JobTable.COLUMN_START_DATE. A query that joins jobs and jobBackup
         * must qualify this column with the table name, or SQLite reports it as ambiguous.
         */
        public static final String COLUMN_START_DATE = "startDate";
    }

    public final class PropertyTable extends BaseTable {

        public static final String NAME = "properties";

        public static final String COLUMN_CUSTOMER_ID = "customerId";

        public static final String COLUMN_CREATED_BY_ID = "createdById";

        public static final String COLUMN_UPDATED_BY_ID = "updatedById";

        public static final String COLUMN_PRIMARY_PHOTO_ID = "primaryPhotoId";

        public static final String COLUMN_NAME = "name";

        public static final String COLUMN_PROPERTY_TYPE = "propertyType";

        public static final String COLUMN_LAWN_SIZE = "lawnSize";

        public static final String COLUMN_BILLING_NAME = "billingName";

        public static final String COLUMN_MANAGER_NAME = "managerName";

        public static final String COLUMN_MANAGER_CONTACT = "managerContact";

        /**
         * TimesheetLocationTable uses the same latitude and longitude strings, so a join of
         * properties with timesheetLocations must qualify both.
         */
        public static final String COLUMN_LATITUDE = "latitude";

        public static final String COLUMN_LONGITUDE = "longitude";

        /**
         * This column is separate from lawnSize, and both exist in the properties table.
         */
        public static final String COLUMN_SIZE = "size";

        public static final String COLUMN_JOB_DESCRIPTION = "jobDescription";

        public static final String COLUMN_ADDRESS_LINE1 = "addressLine1";

        public static final String COLUMN_ADDRESS_LINE2 = "addressLine2";

        public static final String COLUMN_CITY = "city";

        public static final String COLUMN_STATE = "state";

        public static final String COLUMN_COUNTRY = "country";

        public static final String COLUMN_ZIP_CODE = "zipCode";

        public static final String COLUMN_MULCH_QUANTITY = "mulchQuantity";

        public static final String COLUMN_PRICE_PER_CUT = "pricePerCut";
    }

    public final class PhotoTable extends BaseTable {

        public static final String NAME = "photos";

        public static final String COLUMN_COMPANY_ID = "companyId";

        public static final String COLUMN_CUSTOMER_ID = "customerId";

        public static final String COLUMN_PROPERTY_ID = "propertyId";

        public static final String COLUMN_DESCRIPTION = "description";

        public static final String COLUMN_ATTACHMENT_LINK_ORIGINAL = "attachmentLinkOriginal";

        public static final String COLUMN_ATTACHMENT_LINK_THUMB = "attachmentLinkThumb";

        public static final String COLUMN_IMAGE_FILE_NAME = "imageFileName";

        public static final String COLUMN_IMAGE_CONTENT_TYPE = "imageContentType";

        public static final String COLUMN_IMAGE_FILE_SIZE = "imageFileSize";

        public static final String COLUMN_IMAGE_UPDATED_AT = "imageUpdatedAt";
    }

    public final class MeasurementTable extends BaseTable {

        public static final String NAME = "measurements";

        public static final String COLUMN_CUSTOMER_ID = "customerId";

        public static final String COLUMN_PROPERTY_ID = "propertyId";

        public static final String COLUMN_NAME = "name";

        /**
         * Several tables reuse names such as name, note, customerId and propertyId. Joins must
         * qualify them with the table NAME.
         */
        public static final String COLUMN_AREA_SIZE = "areaSize";

        public static final String COLUMN_ZOOM = "zoom";

        public static final String COLUMN_NOTE = "note";

        public static final String COLUMN_ADDRESS = "address";

        public static final String COLUMN_GEO_CODES = "geoCodes";
    }


    public final class RouteTable extends BaseTable {

        public static final String NAME = "routes";

        public static final String COLUMN_NAME = "name";

        public static final String COLUMN_DATE = "date";
    }


    public final class RouteItemTable extends BaseTable {

        /**
         * The stored name is camel-cased, "routeItems", and SQLite matches table names without
         * regard to case, so a different casing in raw SQL still finds this table.
         */
        public static final String NAME = "routeItems";

        public static final String COLUMN_ROUTE_ID = "routeId";

        public static final String COLUMN_JOB_ID = "jobId";

        public static final String COLUMN_NAME = "name";

        public static final String COLUMN_POSITION = "position";
    }

    public final class TimesheetTable extends BaseTable {

        public static final String NAME = "timesheets";

        public static final String COLUMN_EMPLOYEE_ID = "employeeId";

        public static final String COLUMN_JOB_ID = "jobId";

        public static final String COLUMN_TASK_NAME = "taskName";

        public static final String COLUMN_DATE = "date";

        public static final String COLUMN_IN_TIME = "inTime";

        public static final String COLUMN_OUT_TIME = "outTime";

        public static final String COLUMN_HOURS = "hours";

        public static final String COLUMN_APPROVAL_STATUS = "approvalStatus";
    }

    public final class TimesheetLocationTable extends BaseTable {

        /**
         * Rows here point at a timesheet through timesheetId, while TimesheetTable has no column
         * pointing back, so a query for one timesheet's locations filters this table on that
         * column.
         */
        public static final String NAME = "timesheetLocations";

        public static final String COLUMN_TIMESHEET_ID = "timesheetId";

        public static final String COLUMN_DESCRIPTION = "description";

        public static final String COLUMN_TIME = "time";

        public static final String COLUMN_LATITUDE = "latitude";

        public static final String COLUMN_LONGITUDE = "longitude";
    }

    /**
     * The class name and the stored table name differ here, so SQL must be built from NAME
     * ("beforeAfterPhotos") rather than from anything derived from the class name.
     */
    public final class BeforeAfterTable extends BaseTable {

        public static final String NAME = "beforeAfterPhotos";

        public static final String COLUMN_COMPANY_ID = "companyId";

        public static final String COLUMN_CUSTOMER_ID = "customerId";

        public static final String COLUMN_PROPERTY_ID = "propertyId";

        public static final String COLUMN_JOB_ID = "jobId";

        public static final String COLUMN_NAME = "name";

        public static final String COLUMN_IS_PUBLIC = "isPublic";

        /**
         * The before and after columns form two parallel groups of six: description, link, file
         * name, content type, file size and updated-at. Each name differs only in its beforePhoto
         * or afterPhoto prefix.
         */
        public static final String COLUMN_BEFORE_PHOTO_DESCRIPTION = "beforePhotoDescription";

        public static final String COLUMN_BEFORE_PHOTO_LINK = "beforePhotoLink";

        public static final String COLUMN_BEFORE_PHOTO_FILE_NAME = "beforePhotoFileName";

        public static final String COLUMN_BEFORE_PHOTO_CONTENT_TYPE = "beforePhotoContentType";

        public static final String COLUMN_BEFORE_PHOTO_FILE_SIZE = "beforePhotoFileSize";

        public static final String COLUMN_BEFORE_PHOTO_UPDATED_AT = "beforePhotoUpdatedAt";

        public static final String COLUMN_AFTER_PHOTO_DESCRIPTION = "afterPhotoDescription";

        public static final String COLUMN_AFTER_PHOTO_LINK = "afterPhotoLink";

        public static final String COLUMN_AFTER_PHOTO_FILE_NAME = "afterPhotoFileName";

        public static final String COLUMN_AFTER_PHOTO_CONTENT_TYPE = "afterPhotoContentType";

        public static final String COLUMN_AFTER_PHOTO_FILE_SIZE = "afterPhotoFileSize";

        public static final String COLUMN_AFTER_PHOTO_UPDATED_AT = "afterPhotoUpdatedAt";
    }

    /**
     * Its five attachment column strings, attachmentLink through attachmentUpdatedAt, are
     * identical to those in NoteTable, so a query reading both tables must qualify each one.
     */
    public final class ExpenseTable extends BaseTable {

        public static final String NAME = "expenses";

        public static final String COLUMN_DATE = "date";

        public static final String COLUMN_JOB_ID = "jobId";

        public static final String COLUMN_CATEGORY = "category";

        public static final String COLUMN_PAYMENT_METHOD = "paymentMethod";

        public static final String COLUMN_CHECK_NUMBER = "checkNumber";

        public static final String COLUMN_TRANSACTION_ID = "transactionId";

        public static final String COLUMN_PAID_TO = "paidTo";

        public static final String COLUMN_AMOUNT = "amount";

        public static final String COLUMN_TAX_AMOUNT = "taxAmount";

        public static final String COLUMN_NOTE = "note";

        public static final String COLUMN_ATTACHMENT_LINK = "attachmentLink";

        public static final String COLUMN_ATTACHMENT_FILE_NAME = "attachmentFileName";

        public static final String COLUMN_ATTACHMENT_CONTENT_TYPE = "attachmentContentType";

        public static final String COLUMN_ATTACHMENT_FILE_SIZE = "attachmentFileSize";

        public static final String COLUMN_ATTACHMENT_UPDATED_AT = "attachmentUpdatedAt";
    }

    /**
     * Unlike JobTable, TimesheetTable, ExpenseTable, RouteItemTable and BeforeAfterTable, which
     * all use "jobId", this table links to a job through a differently named column. A join with
     * jobs therefore reads notes.activityId = jobs.id.
     */
    public final class NoteTable extends BaseTable {

        public static final String NAME = "notes";

        public static final String COLUMN_COMPANY_ID = "companyId";

        public static final String COLUMN_CUSTOMER_ID = "customerId";

        public static final String COLUMN_PROPERTY_ID = "propertyId";

        /**
         * The constant reads JOB_ID but the stored column is "activityId". Raw SQL for notes must
         * use activityId.
         */
        public static final String COLUMN_JOB_ID = "activityId";

        public static final String COLUMN_IS_PUBLIC = "isPublic";

        public static final String COLUMN_USER_NAME = "userName";

        public static final String COLUMN_TEXT = "text";

        public static final String COLUMN_ATTACHMENT_LINK = "attachmentLink";

        public static final String COLUMN_ATTACHMENT_FILE_NAME = "attachmentFileName";

        public static final String COLUMN_ATTACHMENT_CONTENT_TYPE = "attachmentContentType";

        public static final String COLUMN_ATTACHMENT_FILE_SIZE = "attachmentFileSize";

        public static final String COLUMN_ATTACHMENT_UPDATED_AT = "attachmentUpdatedAt";

        /**
         * The stored column is "noteParent", not "parent".
         */
        public static final String COLUMN_PARENT = "noteParent";
    }
}
