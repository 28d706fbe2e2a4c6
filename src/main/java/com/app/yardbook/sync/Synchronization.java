/*
 * Runs one two-way sync pass between local storage and the server. start records a history row,
 * fetches the user profile and checks its timezone, pulls each entity type page by page into local
 * storage, applies server-side deletions, then pushes locally changed objects type by type. Every
 * step is an RxJava chain whose success handler starts the next step and whose error handler calls
 * finishSync, so the steps run one after another. The steps share isSyncInProgress, lastSyncDate,
 * syncData and one CompositeDisposable. finishSync clears the subscriptions, stores the outcome in
 * the history row and reports it through SyncCallback.
 */
package com.app.yardbook.sync;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.app.yardbook.AppPreferences;
import com.app.yardbook.BribedorApp;
import com.app.yardbook.di.Injector;
import com.app.yardbook.framework.job.network.StartDateAfterMapSpecification;
import com.app.yardbook.framework.job.persistence.sqlite.JobBackupSqlDataSource;
import com.app.yardbook.framework.property.persistence.UpdateNotGeoCodedSqlSpecification;
import com.app.yardbook.framework.shared.Base64EncoderImpl;
import com.app.yardbook.framework.shared.network.PaginationMapSpecification;
import com.app.yardbook.framework.shared.network.YardbookApi;
import com.app.yardbook.framework.shared.specification.UpdateCustomerIdSpecification;
import com.app.yardbook.framework.shared.specification.UpdatePropertyIdSpecification;
import com.app.yardbook.framework.shared.specification.UpdateTimesheetIdSpecification;
import com.app.yardbook.models.SyncHistoryData;
import com.app.yardbook.models.SyncObjectData;
import com.app.yardbook.models.TimezoneValidator;
import com.app.yardbook.models.User;
import com.app.yardbook.sqlite.daos.SyncHistoryDataDao;
import com.app.yardbook.sqlite.daos.SyncObjectDataDao;
import com.crashlytics.android.Crashlytics;
import com.bribedor.data.NetworkStateProvider;
import com.bribedor.data.beforeafter.BeforeAfterPhotoRepository;
import com.bribedor.data.beforeafter.PostBeforeAfterPhotoSpecification;
import com.bribedor.data.customer.CustomerRepository;
import com.bribedor.data.customer.PostCustomerMapSpecification;
import com.bribedor.data.expense.ExpenseRepository;
import com.bribedor.data.expense.PostExpenseMapSpecification;
import com.bribedor.data.job.JobRepository;
import com.bribedor.data.job.specification.GetNotSyncedJobsByStartDateSpecification;
import com.bribedor.data.measurement.MeasurementRepository;
import com.bribedor.data.measurement.PostMeasurementSpecification;
import com.bribedor.data.note.NoteRepository;
import com.bribedor.data.note.PostNoteMapSpecification;
import com.bribedor.data.photo.PhotoRepository;
import com.bribedor.data.photo.PostPhotoSpecification;
import com.bribedor.data.property.PostPropertyMapSpecification;
import com.bribedor.data.property.PropertyRepository;
import com.bribedor.data.route.RouteItemRepository;
import com.bribedor.data.route.RouteRepository;
import com.bribedor.data.scheduler.SchedulerProvider;
import com.bribedor.data.shared.specification.DeleteFromServerSpecification;
import com.bribedor.data.shared.specification.GetNotSyncedObjectsSpecification;
import com.bribedor.data.shared.specification.MapSpecification;
import com.bribedor.data.shared.specification.ObjectByIdSpecification;
import com.bribedor.data.sync.HistoryItemRepository;
import com.bribedor.data.timeclock.PostTimesheetLocationSpecification;
import com.bribedor.data.timeclock.PostTimesheetMapSpecification;
import com.bribedor.data.timeclock.TimesheetLocationRepository;
import com.bribedor.data.timeclock.TimesheetRepository;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.DirtyStartDate;
import com.bribedor.domain.beforeafter.BeforeAfterPhoto;
import com.bribedor.domain.customer.Customer;
import com.bribedor.domain.expense.Expense;
import com.bribedor.domain.job.Job;
import com.bribedor.domain.measurement.Measurement;
import com.bribedor.domain.note.Note;
import com.bribedor.domain.photo.Photo;
import com.bribedor.domain.property.Property;
import com.bribedor.domain.sync.HistoryItem;
import com.bribedor.domain.timeclock.Timesheet;
import com.bribedor.domain.timeclock.TimesheetLocation;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class Synchronization {
    private static final String TAG = "Synchronization";
    /**
     * Page size for every pull request. A type is fetched until a page comes back empty, so a
     * partly filled page does not end it. If the server returns 500, 500 and 200 customers, page 4
     * is still requested, and only its empty result moves on to notes.
     */
    private static final int DEFAULT_PER_PAGE = 500;
    /**
     * Pages are numbered from 1; each type's pull starts here and adds one per non-empty page.
     */
    private static final int START_PAGE_INDEX = 1;
    /**
     * Message of the Error that ends a pass when the profile's timezone fails validation;
     * receivers of onLocalToServerEnd can compare the throwable's message with it.
     */
    public static final String TIMEZONE_ERROR_CODE = "Timezone Error";


    /**
     * Used only to fetch the user profile at the start of a pass.
     */
    @Inject
    YardbookApi bribedorApi;
    /**
     * Supplies the current timesheet id, which is compared when a new timesheet gets its server
     * id, and the user JSON that is logged on errors.
     */
    @Inject
    AppPreferences appPreferences;
    /**
     * Gives the io scheduler that some chains subscribe on, and the ui scheduler on which every
     * chain's result handlers run.
     */
    @Inject
    SchedulerProvider schedulerProvider;

    /**
     * Only read by TimezoneValidator when the profile arrives.
     */
    private Context context;
    /**
     * Checked before the profile request, before every pull page and before the deletion request;
     * the push steps do not consult it.
     */
    private NetworkStateProvider networkStateUtil;
    /**
     * Set true by start and false by finishing or by stopIfProcessing. Pull steps and
     * getDeletedItems return without further work when it is false, so stopping during the pull
     * phase leaves no step that calls finishSync.
     */
    private boolean isSyncInProgress;
    /**
     * History row of the current pass; null until the first start, which is why getSyncStatus
     * returns 0 before then.
     */
    private SyncHistoryData syncData = null;
    /**
     * Wall-clock start of the pass, reported to the callback at the end.
     */
    private long syncStartTimestamp;
    private SyncHistoryDataDao syncHistoryDataDao;
    private User user;
    /**
     * Set only when start receives a nonzero time. While it is null, the job pull uses the 14-day
     * window and the deletion query has no from_timestamp.
     */
    private DateTime lastSyncDate;
    /**
     * Holds every subscription of the running pass, so finishing can cancel whatever is still
     * pending.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private PropertyRepository propertyRepository;
    private CustomerRepository customerRepository;
    private JobRepository jobRepository;
    private PhotoRepository photoRepository;
    private NoteRepository noteRepository;
    private ExpenseRepository expenseRepository;
    private BeforeAfterPhotoRepository beforeAfterPhotoRepository;
    private HistoryItemRepository historyItemRepository;
    /**
     * Optional; each use checks it for null first.
     */
    private SyncCallback syncCallback;
    private TimesheetRepository timesheetRepository;
    private MeasurementRepository measurementRepository;
    private TimesheetLocationRepository timesheetLocationRepository;
    private RouteRepository routeRepository;
    private RouteItemRepository routeItemRepository;
    /**
     * Source of a job's earlier start date, restored when the server rejects a changed start date
     * with a 422.
     */
    private JobBackupSqlDataSource jobBackupSqlDataSource;

    /**
     * If injection throws, the exception is swallowed and bribedorApi, appPreferences and
     * schedulerProvider stay null. start then fails with a NullPointerException once it uses them.
     * All repositories and DAOs come through the setters and must be set before start.
     */
    public Synchronization(Context context, User user) {
        // Its id goes into posted notes. The profile fetched later is a separate object and does
        // not replace this field.
        this.context = context;
        this.user = user;
        try {
            Injector.getInstance().getAppComponent().inject(this);
        } catch (Exception e) {
        }
    }

    void setSyncInProgress(boolean isSyncInProgress) {
        this.isSyncInProgress = isSyncInProgress;
    }

    public void setSyncObjectDataDao(SyncObjectDataDao syncObjectDataDao) {
    }

    public void setNetworkStateUtil(NetworkStateProvider networkStateUtil) {
        this.networkStateUtil = networkStateUtil;
    }

    public void setSyncHistoryDataDao(SyncHistoryDataDao syncHistoryDataDao) {
        this.syncHistoryDataDao = syncHistoryDataDao;
    }

    public void setPropertyRepository(PropertyRepository propertyRepository) {
        this.propertyRepository = propertyRepository;
    }

    public void setPhotoRepository(PhotoRepository photoRepository) {
        this.photoRepository = photoRepository;
    }

    public void setCustomerRepository(CustomerRepository customerRepository) {
        this.customerRepository = customerRepository;
    }

    public void setJobRepository(JobRepository jobRepository) {
        this.jobRepository = jobRepository;
    }

    public void setNoteRepository(NoteRepository noteRepository) {
        this.noteRepository = noteRepository;
    }

    public void setExpenseRepository(ExpenseRepository expenseRepository) {
        this.expenseRepository = expenseRepository;
    }

    public void setBeforeAfterPhotoRepository(BeforeAfterPhotoRepository beforeAfterPhotoRepository) {
        this.beforeAfterPhotoRepository = beforeAfterPhotoRepository;
    }

    public void setHistoryItemRepository(HistoryItemRepository historyItemRepository) {
        this.historyItemRepository = historyItemRepository;
    }

    public void setTimesheetRepository(TimesheetRepository timesheetRepository) {
        this.timesheetRepository = timesheetRepository;
    }

    public void setRouteRepository(RouteRepository routeRepository) {
        this.routeRepository = routeRepository;
    }

    public void setRouteItemRepository(RouteItemRepository routeItemRepository) {
        this.routeItemRepository = routeItemRepository;
    }

    public void setMeasurementRepository(MeasurementRepository measurementRepository) {
        this.measurementRepository = measurementRepository;
    }

    public void setTimesheetLocationRepository(TimesheetLocationRepository timesheetLocationRepository) {
        this.timesheetLocationRepository = timesheetLocationRepository;
    }

    public void setJobBackupSqlDataSource(JobBackupSqlDataSource jobBackupSqlDataSource) {
        this.jobBackupSqlDataSource = jobBackupSqlDataSource;
    }

    /**
     * Stays true from start until the pass finishes; stopIfProcessing turns it false even while
     * chains are still running.
     */
    public boolean isSyncInProgress() {
        return isSyncInProgress;
    }

    public void setSyncCallback(SyncCallback syncCallback) {
        this.syncCallback = syncCallback;
    }

    /**
     * Builds its own DAO on the app database and reads every row sorted by id descending. It
     * returns the first row, the one with the highest id, or null when the table is empty. It does
     * not depend on any instance state.
     */
    public static SyncHistoryData getLastSyncHistory() {
        List<SyncHistoryData> syncHistoryDataList = new SyncHistoryDataDao(BribedorApp.getInstance().getDatabase())
                .getAll(null, null, null, null,
                        "id desc");

        if (syncHistoryDataList.size() > 0) {
            return syncHistoryDataList.get(0);
        }

        return null;
    }

    /**
     * Returns 0 before any start. After that it returns the status of the current pass's row as
     * held in memory.
     */
    public int getSyncStatus() {
        return syncData != null ? syncData.getSyncStatus() : 0;
    }

    /**
     * Records a new history row and starts the profile request; the rest of the pass runs
     * asynchronously, so this returns at once. lastSyncTime is the previous sync in epoch
     * milliseconds, and 0 means none, which leaves lastSyncDate unset.
     */
    public void start(long lastSyncTime) {
        isSyncInProgress = true;

        if (lastSyncTime != 0) {
            // The zone does not change the instant. It only shapes lastSyncDate.toString(), which
            // becomes from_timestamp in the deletion query, with the device offset in the string.
            DateTimeZone tz = DateTimeZone.forID(TimeZone.getDefault().getID());
            lastSyncDate = new DateTime(lastSyncTime, tz);
        }

        syncData = new SyncHistoryData();
        // in progress
        syncData.setSyncStatus(1);
        syncData.setStartTime(System.currentTimeMillis());
        // The inserted row's id is kept on syncData so the update at the end rewrites this row
        // rather than adding another.
        syncData.setId(syncHistoryDataDao.insert(syncData));

        // Kept separately from the row's start time; this value is what the callback receives at
        // the end.
        syncStartTimestamp = System.currentTimeMillis();

        getUserProfileFromServer();
    }

    /**
     * First network step. Without a connection the pass ends at once as an error that is not sent
     * to Crashlytics. Otherwise the profile is fetched, handed to the callback and validated
     * before any data moves.
     */
    private void getUserProfileFromServer() {
        if (!isNetworkConnected()) {
            finishSync(new NetworkErrorException(), false);
            return;
        }

        logCrashlytics("getUserProfileFromServer");

        // The lambda's user parameter is the server profile and shadows the field of the same
        // name.
        disposables.add(bribedorApi
                .getUser()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(user -> {

                            // The callback gets the profile even when the timezone check below
                            // then ends the pass.
                            if (syncCallback != null) {
                                syncCallback.onUserReceived(user);
                            }

                            // A failed check ends the pass before any pull, with status 5 and an
                            // Error whose message is TIMEZONE_ERROR_CODE.
                            if (new TimezoneValidator(context, user).validate().isValid()) {
                                startSyncFromServerToLocal();
                            } else {
                                finishSync(new Error(TIMEZONE_ERROR_CODE));
                            }
                        },
                        this::finishSync)
        );
    }

    /**
     * Public form of the connection check; the pull steps call networkStateUtil directly for the
     * same test.
     */
    public boolean isNetworkConnected() {
        return networkStateUtil.isConnected();
    }

    //region Server-To-Local Sync

    private void startSyncFromServerToLocal() {
        // The pull phase always begins with customers at page 1.
        logCrashlytics("Started server-to-local");
        getCustomersDataFromServer(START_PAGE_INDEX);
    }

    /**
     * Pulls one page of customers, stores each, then either asks for the next page or hands over
     * to notes. The next page is requested from the success handler, so each page is a new
     * subscription rather than a deeper stack frame. The other pull methods follow this same shape
     * with their own repository and successor.
     */
    private void getCustomersDataFromServer(int pageIndex) {
        logCrashlytics("getCustomersDataFromServer: page - " + pageIndex);

        // Checked on every page, so stopIfProcessing takes effect before the next page is
        // requested; a page already in flight still finishes storing.
        if (!isSyncInProgress) {
            return;
        }

        // Losing the connection between pages ends the pass as an error that is not sent to
        // Crashlytics.
        if (!networkStateUtil.isConnected()) {
            finishSync(new NetworkErrorException(), false);
            return;
        }

        PaginationMapSpecification specification =
                new PaginationMapSpecification(pageIndex, DEFAULT_PER_PAGE, lastSyncDate);

        // flatMapSingle saves the customers of a page concurrently, and toList may collect them in
        // a different order; afterwards only whether the page was empty is used. A failed save
        // fails the whole page and ends the pass.
        disposables.add(customerRepository.queryRemote(specification)
                .flatMap(Observable::fromIterable)
                .flatMapSingle(customer -> customerRepository.insertOrUpdate(customer)
                        .toSingle(() -> customer))
                .toList()
                .observeOn(schedulerProvider.ui())
                .subscribe(customers -> {
                            // An empty page is the only end of the customer list, whatever the
                            // size of the previous page.
                            if (!customers.isEmpty()) {
                                getCustomersDataFromServer(pageIndex + 1);
                            } else {
                                getNotesDataFromServer(START_PAGE_INDEX);
                            }
                        },
                        this::finishSync));
    }

    /**
     * Same paging as customers; when notes run out, measurements follow.
     */
    private void getNotesDataFromServer(int pageIndex) {
        logCrashlytics("getNotesDataFromServer: page - " + pageIndex);

        if (!isSyncInProgress) {
            return;
        }

        if (!networkStateUtil.isConnected()) {
            finishSync(new NetworkErrorException(), false);
            return;
        }

        PaginationMapSpecification specification =
                new PaginationMapSpecification(pageIndex, DEFAULT_PER_PAGE, lastSyncDate);

        disposables.add(noteRepository.queryRemote(specification)
                .flatMap(Observable::fromIterable)
                .flatMapSingle(note -> noteRepository.insertOrUpdate(note)
                        .toSingle(() -> note))
                .toList()
                .observeOn(schedulerProvider.ui())
                .subscribe(notes -> {
                            if (!notes.isEmpty()) {
                                getNotesDataFromServer(pageIndex + 1);
                            } else {
                                getMeasurementsFromServerInBackground(START_PAGE_INDEX);
                            }
                        },
                        this::finishSync));
    }

    /**
     * Same paging; after measurements come properties.
     */
    private void getMeasurementsFromServerInBackground(int pageIndex) {
        logCrashlytics("getMeasurementsFromServerInBackground: page - " + pageIndex);

        if (!isSyncInProgress) {
            return;
        }

        if (!networkStateUtil.isConnected()) {
            finishSync(new NetworkErrorException(), false);
            return;
        }

        PaginationMapSpecification specification =
                new PaginationMapSpecification(pageIndex, DEFAULT_PER_PAGE, lastSyncDate);

        disposables.add(measurementRepository.queryRemote(specification)
                .flatMap(Observable::fromIterable)
                .flatMapSingle(measurement -> measurementRepository.insertOrUpdate(measurement)
                        .toSingle(() -> measurement))
                .toList()
                .observeOn(schedulerProvider.ui())
                .subscribe(measurements -> {
                            if (!measurements.isEmpty()) {
                                getMeasurementsFromServerInBackground(pageIndex + 1);
                            } else {
                                getPropertiesDataFromServer(START_PAGE_INDEX);
                            }
                        },
                        this::finishSync));
    }

    /**
     * Same paging; after properties come photos.
     */
    private void getPropertiesDataFromServer(int pageIndex) {
        logCrashlytics("getPropertiesDataFromServer: page - " + pageIndex);

        if (!isSyncInProgress) {
            return;
        }

        if (!networkStateUtil.isConnected()) {
            finishSync(new NetworkErrorException(), false);
            return;
        }

        PaginationMapSpecification specification =
                new PaginationMapSpecification(pageIndex, DEFAULT_PER_PAGE, lastSyncDate);

        disposables.add(propertyRepository.queryRemote(specification)
                .flatMap(Observable::fromIterable)
                .flatMapSingle(property -> propertyRepository.insertOrUpdate(property)
                        .toSingle(() -> property))
                .toList()
                .observeOn(schedulerProvider.ui())
                .subscribe(properties -> {
                            if (!properties.isEmpty()) {
                                getPropertiesDataFromServer(pageIndex + 1);
                            } else {
                                getPhotosDataFromServer(START_PAGE_INDEX);
                            }
                        },
                        this::finishSync));
    }

    /**
     * Same paging; after photos come jobs.
     */
    private void getPhotosDataFromServer(int pageIndex) {
        logCrashlytics("getPhotosDataFromServer: page - " + pageIndex);

        if (!isSyncInProgress) {
            return;
        }

        if (!networkStateUtil.isConnected()) {
            finishSync(new NetworkErrorException(), false);
            return;
        }

        PaginationMapSpecification specification =
                new PaginationMapSpecification(pageIndex, DEFAULT_PER_PAGE, lastSyncDate);

        disposables.add(photoRepository.queryRemote(specification)
                .flatMap(Observable::fromIterable)
                .flatMapSingle(photo -> photoRepository.insertOrUpdate(photo)
                        .toSingle(() -> photo))
                .toList()
                .observeOn(schedulerProvider.ui())
                .subscribe(photos -> {
                            if (!photos.isEmpty()) {
                                getPhotosDataFromServer(pageIndex + 1);
                            } else {
                                getActivitiesFromServer(START_PAGE_INDEX);
                            }
                        },
                        this::finishSync));
    }

    /**
     * Pulls jobs like the other types, except that a first sync has no lastSyncDate and uses a
     * start-date filter instead; after jobs come expenses.
     */
    private void getActivitiesFromServer(int pageIndex) {
        logCrashlytics("getActivitiesFromServer: page - " + pageIndex);

        if (!isSyncInProgress) {
            return;
        }

        if (!networkStateUtil.isConnected()) {
            finishSync(new NetworkErrorException(), false);
            return;
        }

        MapSpecification specification;

        // With an earlier sync, the same pagination as the other types is used, carrying
        // lastSyncDate.
        if (lastSyncDate != null) {
            specification =
                    new PaginationMapSpecification(pageIndex, DEFAULT_PER_PAGE, lastSyncDate);
        } else {
            // first sync: only jobs starting within the last 14 days
            DateTime startDateMin =
                    DateTime.now().minusDays(14);
            // startDateMin is recomputed for every page, so on a long first sync the cutoff moves
            // forward slightly from page to page.
            specification =
                    new StartDateAfterMapSpecification(pageIndex, DEFAULT_PER_PAGE, startDateMin);
        }

        disposables.add(jobRepository.queryRemote(specification)
                .flatMap(Observable::fromIterable)
                .flatMapSingle(job -> jobRepository.insertOrUpdate(job)
                        .toSingle(() -> job))
                .toList()
                .observeOn(schedulerProvider.ui())
                .subscribe(activities -> {
                            if (!activities.isEmpty()) {
                                getActivitiesFromServer(pageIndex + 1);
                            } else {
                                getExpenseListFromServer(START_PAGE_INDEX);
                            }
                        },
                        this::finishSync));
    }

    /**
     * Same paging for expenses, with the request subscribed on the io scheduler; after expenses
     * come routes.
     */
    private void getExpenseListFromServer(int pageIndex) {
        logCrashlytics("getExpenseListFromServer: page - " + pageIndex);

        if (!isSyncInProgress) {
            return;
        }

        if (!networkStateUtil.isConnected()) {
            finishSync(new NetworkErrorException(), false);
            return;
        }

        PaginationMapSpecification specification =
                new PaginationMapSpecification(pageIndex, DEFAULT_PER_PAGE, lastSyncDate);

        disposables.add(expenseRepository.queryRemote(specification)
                .flatMap(Observable::fromIterable)
                .flatMapSingle(expense -> expenseRepository.insertOrUpdate(expense)
                        .toSingle(() -> expense))
                .toList()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(expenses -> {
                            if (!expenses.isEmpty()) {
                                getExpenseListFromServer(pageIndex + 1);
                            } else {
                                getRoutesFromServer(START_PAGE_INDEX);
                            }
                        },
                        this::finishSync));
    }

    /**
     * Same paging for routes; route items follow.
     */
    private void getRoutesFromServer(int pageIndex) {
        logCrashlytics("getRoutesFromServer: page - " + pageIndex);

        if (!isSyncInProgress) {
            return;
        }

        if (!networkStateUtil.isConnected()) {
            finishSync(new NetworkErrorException(), false);
            return;
        }

        PaginationMapSpecification specification =
                new PaginationMapSpecification(pageIndex, DEFAULT_PER_PAGE, lastSyncDate);

        disposables.add(routeRepository.queryRemote(specification)
                .flatMap(Observable::fromIterable)
                .flatMapSingle(route -> routeRepository.insertOrUpdate(route)
                        .toSingle(() -> route))
                .toList()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(routes -> {
                            if (!routes.isEmpty()) {
                                getRoutesFromServer(pageIndex + 1);
                            } else {
                                getRouteItemsFromServer(START_PAGE_INDEX);
                            }
                        },
                        this::finishSync));
    }

    /**
     * Same paging for route items; timesheets follow.
     */
    private void getRouteItemsFromServer(int pageIndex) {
        logCrashlytics("getRouteItemsFromServer: page - " + pageIndex);

        if (!isSyncInProgress) {
            return;
        }

        if (!networkStateUtil.isConnected()) {
            finishSync(new NetworkErrorException(), false);
            return;
        }

        PaginationMapSpecification specification =
                new PaginationMapSpecification(pageIndex, DEFAULT_PER_PAGE, lastSyncDate);

        disposables.add(routeItemRepository.queryRemote(specification)
                .flatMap(Observable::fromIterable)
                .flatMapSingle(routeItem -> routeItemRepository.insertOrUpdate(routeItem)
                        .toSingle(() -> routeItem))
                .toList()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(properties -> {
                            if (!properties.isEmpty()) {
                                getRouteItemsFromServer(pageIndex + 1);
                            } else {
                                getTimesheetsFromServerInBackground(START_PAGE_INDEX);
                            }
                        },
                        this::finishSync));
    }

    /**
     * Same paging for timesheets; before-and-after photos follow.
     */
    private void getTimesheetsFromServerInBackground(int pageIndex) {
        logCrashlytics("getTimesheetsFromServerInBackground: page - " + pageIndex);

        if (!isSyncInProgress) {
            return;
        }

        if (!networkStateUtil.isConnected()) {
            finishSync(new NetworkErrorException(), false);
            return;
        }

        PaginationMapSpecification specification =
                new PaginationMapSpecification(pageIndex, DEFAULT_PER_PAGE, lastSyncDate);

        disposables.add(timesheetRepository.queryRemote(specification)
                .flatMap(Observable::fromIterable)
                .flatMapSingle(timesheet -> timesheetRepository.insertOrUpdate(timesheet)
                        .toSingle(() -> timesheet))
                .toList()
                .observeOn(schedulerProvider.ui())
                .subscribe(timesheets -> {
                            if (!timesheets.isEmpty()) {
                                getTimesheetsFromServerInBackground(pageIndex + 1);
                            } else {
                                getBeforeAfterPhotosInBackground(START_PAGE_INDEX);
                            }
                        },
                        this::finishSync));
    }

    /**
     * Last paged type; once it runs out, server-side deletions are applied.
     */
    private void getBeforeAfterPhotosInBackground(int pageIndex) {
        logCrashlytics("getBeforeAfterPhotosInBackground: page - " + pageIndex);

        if (!isSyncInProgress) {
            return;
        }

        if (!networkStateUtil.isConnected()) {
            finishSync(new NetworkErrorException(), false);
            return;
        }

        PaginationMapSpecification specification =
                new PaginationMapSpecification(pageIndex, DEFAULT_PER_PAGE, lastSyncDate);

        disposables.add(beforeAfterPhotoRepository.queryRemote(specification)
                .flatMap(Observable::fromIterable)
                .flatMapSingle(photo -> beforeAfterPhotoRepository.insertOrUpdate(photo)
                        .toSingle(() -> photo))
                .toList()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(photos -> {
                            if (!photos.isEmpty()) {
                                getBeforeAfterPhotosInBackground(pageIndex + 1);
                            } else {
                                getDeletedItems();
                            }
                        },
                        this::finishSync));
    }

    /**
     * Asks the history endpoint once, without paging, for deletions of every object type. It then
     * deletes each matching local record and starts the push phase. A failure in any single
     * deletion fails the whole step and ends the pass.
     */
    void getDeletedItems() {
        logCrashlytics("getDeletedItems");

        if (!isSyncInProgress) {
            return;
        }

        if (!networkStateUtil.isConnected()) {
            finishSync(new NetworkErrorException(), false);
            return;
        }

        MapSpecification specification = new MapSpecification();
        specification.put("object_type", "all_type");
        // On a first sync no from_timestamp is sent, so the query is not limited by time.
        if (lastSyncDate != null) {
            specification.put("from_timestamp", lastSyncDate.toString());
        }

        // flatMapCompletable runs the deletions concurrently and completes only after every one
        // has finished. An empty list completes at once and goes straight to the push phase.
        disposables.add(historyItemRepository.query(specification)
                .flatMap(Observable::fromIterable)
                .flatMapCompletable(this::deleteObjectFromLocal)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                        this::startSyncFromLocalToServer,
                        this::finishSync));
    }

    /**
     * Maps the server's object name to the repository that owns it and deletes the local record
     * with that id. Names are matched exactly and case-sensitively, so a job arrives as Activity
     * and a route as YRoute. Any other name completes at once without touching local data. A null
     * name makes the switch throw a NullPointerException, which fails the step.
     */
    private Completable deleteObjectFromLocal(HistoryItem historyItem) {
        Completable completable;
        switch (historyItem.getObjectName()) {
            case "Property":
                completable = propertyRepository.deleteLocal(new ObjectByIdSpecification(historyItem.getObjectId()));
                break;

            case "Activity":
                completable = jobRepository.deleteLocal(new ObjectByIdSpecification(historyItem.getObjectId()));
                break;

            case "Photo":
                completable = photoRepository.deleteLocal(new ObjectByIdSpecification(historyItem.getObjectId()));
                break;

            case "Note":
                completable = noteRepository.deleteLocal(new ObjectByIdSpecification(historyItem.getObjectId()));
                break;

            case "Expense":
                completable = expenseRepository.deleteLocal(new ObjectByIdSpecification(historyItem.getObjectId()));
                break;

            case "TimeSheet":
                completable = timesheetRepository.deleteLocal(new ObjectByIdSpecification(historyItem.getObjectId()));
                break;

            case "YRoute":
                completable = routeRepository.deleteLocal(new ObjectByIdSpecification(historyItem.getObjectId()));
                break;

            case "RouteItem":
                completable = routeItemRepository.deleteLocal(new ObjectByIdSpecification(historyItem.getObjectId()));
                break;

            case "BeforeAfterPhoto":
                completable = beforeAfterPhotoRepository.deleteLocal(
                        new ObjectByIdSpecification(historyItem.getObjectId()));
                break;

            case "Measurement":
                completable = measurementRepository.deleteLocal(
                        new ObjectByIdSpecification(historyItem.getObjectId()));
                break;

            default:
                completable = Completable.complete();
        }
        return completable;
    }
    //endregion

    //region Local-to-Server Sync

    private void startSyncFromLocalToServer() {
        // Reports the time the push phase begins; by now the pull phase and the deletions have all
        // succeeded.
        logCrashlytics("Started local-to-server");

        if (syncCallback != null) {
            syncCallback.onLocalToServerStart(System.currentTimeMillis());
        }

        // Pushes run parent before child. A newly posted customer hands its ids to notes,
        // measurements and properties, and a newly posted property hands its ids to notes,
        // before-and-after photos, measurements and photos, all before those children are pushed.
        // Timesheets likewise go before timesheet locations.
        startCustomerSyncToServer();
    }

    /**
     * Reads every unsynced customer, handles each through handleCustomer, then moves on to
     * properties. Push steps check neither the connection nor isSyncInProgress; a failed request
     * ends the pass through finishSync.
     */
    private void startCustomerSyncToServer() {
        disposables.add(customerRepository.queryLocal(new GetNotSyncedObjectsSpecification())
                .flatMap(customers -> {
                    Log.d(TAG, "Count of Customers to sync: " + customers.size());
                    return Observable.fromIterable(customers);
                })
                .flatMapCompletable(this::handleCustomer)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                        this::startPropertySyncToServer,
                        this::finishSync)
        );
    }

    /**
     * ADDED customers are posted and their children relinked, and UPDATED ones are put. Every
     * other state, DELETED included, sends nothing.
     */
    private Completable handleCustomer(Customer customer) {
        Completable completable;
        switch (customer.getDirty()) {
            case ADDED:
                // The post yields the server's copy, whose id replaces the local one. A customer
                // stored locally as 7 and returned as 1043 hands 1043 and 7 to
                // updateCustomerIdForChildObjects.
                completable = customerRepository.post(new PostCustomerMapSpecification(customer))
                        .flatMapCompletable(result -> updateCustomerIdForChildObjects(result, customer.getId()));
                break;

            case UPDATED:
                completable = customerRepository.put(new PostCustomerMapSpecification(customer));
                break;

            default:
                completable = Completable.complete();
        }
        return completable;
    }

    /**
     * Passes the new and old customer ids to the note, measurement and property repositories in
     * that order. concatArray starts each only after the previous one completes, and a failure
     * skips the rest and fails this customer's push.
     */
    private Completable updateCustomerIdForChildObjects(Customer customer, long oldId) {
        UpdateCustomerIdSpecification updateSpecification = new UpdateCustomerIdSpecification(customer.getId(), oldId);
        return Completable.concatArray(
                noteRepository.insertOrUpdate(updateSpecification),
                measurementRepository.insertOrUpdate(updateSpecification),
                propertyRepository.insertOrUpdate(updateSpecification)
        );
    }

    /**
     * Same shape as the customer step, for properties; then moves on to job status.
     */
    private void startPropertySyncToServer() {
        disposables.add(propertyRepository.queryLocal(new GetNotSyncedObjectsSpecification())
                .flatMap(properties -> {
                    Log.d(TAG, "Properties to sync: " + properties.size());
                    return Observable.fromIterable(properties);
                })
                .flatMapCompletable(this::handleProperty)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                        this::startActivitiesStatusSyncToServer,
                        this::finishSync)
        );
    }

    /**
     * Handled like customers, except that DELETED properties are also removed on the server
     * through deleteRemote.
     */
    private Completable handleProperty(Property property) {
        Completable completable;
        switch (property.getDirty()) {
            case ADDED:
                completable = propertyRepository.post(new PostPropertyMapSpecification(property))
                        .flatMapCompletable(result -> updatePropertyIdForChildObjects(result, property.getId()));
                break;

            case UPDATED:
                completable = propertyRepository.put(new PostPropertyMapSpecification(property));
                break;

            case DELETED:
                completable = propertyRepository.deleteRemote(property);
                break;

            default:
                completable = Completable.complete();
        }
        return completable;
    }

    /**
     * Passes the server and local property ids to the note, before-and-after photo, measurement
     * and photo repositories, one after another.
     */
    private Completable updatePropertyIdForChildObjects(Property property, long oldId) {
        UpdatePropertyIdSpecification updateSpecification = new UpdatePropertyIdSpecification(property.getId(), oldId);
        return Completable.concatArray(
                noteRepository.insertOrUpdate(updateSpecification),
                beforeAfterPhotoRepository.insertOrUpdate(updateSpecification),
                measurementRepository.insertOrUpdate(updateSpecification),
                photoRepository.insertOrUpdate(updateSpecification)
        );
    }

    /**
     * Pushes status changes of unsynced jobs, then moves on to start dates.
     */
    void startActivitiesStatusSyncToServer() {
        disposables.add(jobRepository.queryLocal(new GetNotSyncedObjectsSpecification())
                .flatMap(jobs -> {
                    Log.d(TAG, "Jobs (status) to sync: " + jobs.size());
                    return Observable.fromIterable(jobs);
                })
                .flatMapCompletable(this::handleJobStatus)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                        this::startActivitiesStartDateSyncToServer,
                        this::finishSync)
        );
    }

    /**
     * Only UPDATED jobs send anything; this class never posts or remotely deletes jobs.
     */
    private Completable handleJobStatus(Job job) {
        if (job.getDirty() == Dirty.UPDATED) {
            // A failed status put goes through processJobStatusError, which decides whether the
            // pass continues.
            return jobRepository.putJobStatus(job)
                    .onErrorResumeNext(error -> processJobStatusError(error, job));
        }

        return Completable.complete();
    }

    /**
     * The match is a plain substring test on the message. A failure of the local delete is
     * ignored, so the pass continues. A null message or any other error is passed on and ends the
     * pass.
     */
    Completable processJobStatusError(Throwable throwable, Job job) {
        // the server rejected the job (HTTP 422): drop the local copy
        if (throwable.getMessage() != null && throwable.getMessage().contains("422"))
            return jobRepository.deleteLocal(job).onErrorResumeNext(error -> Completable.complete());
        else
            return Completable.error(throwable);
    }

    /**
     * Uses its own query for jobs whose start date is unsynced, separate from the status query;
     * then moves on to notes.
     */
    void startActivitiesStartDateSyncToServer() {
        disposables.add(jobRepository.queryLocal(new GetNotSyncedJobsByStartDateSpecification())
                .flatMap(jobs -> {
                    Log.d(TAG, "Jobs (start date) to sync: " + jobs.size());
                    return Observable.fromIterable(jobs);
                })
                .flatMapCompletable(this::handleJobStartDate)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                        this::startNoteSyncToServer,
                        this::finishSync)
        );
    }

    /**
     * Only a start date marked UPDATED is sent, whatever the job's other dirty state.
     */
    private Completable handleJobStartDate(Job job) {
        if (job.getDirtyStartDate() == DirtyStartDate.UPDATED) {
            return jobRepository.putJobStartDate(job)
                    .onErrorResumeNext(error -> processJobStartDateError(error, job));
        }

        return Completable.complete();
    }

    /**
     * Errors other than a 422 are logged and dropped, so they never end the pass. In the 422
     * branch only a failed save or a failed backup delete does.
     */
    private Completable processJobStartDateError(Throwable throwable, Job job) {
        // the server rejected the new start date (HTTP 422): restore it from the backup
        if (throwable.getMessage() != null && throwable.getMessage().contains("422")) {
            // A missing or unreadable backup becomes an empty stream, so nothing changes and the
            // job keeps its unsynced start date.
            return jobBackupSqlDataSource.get(job.getId())
                    .toObservable()
                    .onErrorResumeNext((Throwable throwable1) -> Observable.empty())
                    .flatMapSingle(jobBackup -> {
                        // The Job instance from this pass gets the backup start date and is marked
                        // SYNCED, so the next pass does not resend it.
                        job.setStartDate(jobBackup.getStartDate());
                        job.setDirtyStartDate(DirtyStartDate.SYNCED);
                        job.setUpdatedAt(DateTime.now());
                        // toSingleDefault passes the backup on only after the save succeeds, so
                        // the backup is deleted only once the restored job is stored.
                        return jobRepository.insertOrUpdate(job).toSingleDefault(jobBackup);
                    })
                    .flatMapCompletable(jobBackup -> jobBackupSqlDataSource.delete(jobBackup));
        } else {
            Log.e(TAG, "Error during Job start_date updated: " + throwable.getMessage(), throwable);
            return Completable.complete();
        }
    }

    /**
     * Pushes unsynced notes, then moves on to measurements. ADDED notes are posted and DELETED
     * ones are removed on the server; edited notes send nothing.
     */
    private void startNoteSyncToServer() {
        disposables.add(noteRepository.queryLocal(new GetNotSyncedObjectsSpecification())
                .flatMap(notes -> {
                    Log.d(TAG, "Count of Notes to sync: " + notes.size());
                    return Observable.fromIterable(notes);
                })
                .flatMapCompletable(this::handleNote)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                        this::startMeasurementsSyncToServer,
                        this::finishSync)
        );
    }

    private Completable handleNote(Note note) {
        Completable completable;
        switch (note.getDirty()) {
            case ADDED:
                // The author id comes from the user given to the constructor, not from the fetched
                // profile.
                completable = noteRepository.post(new PostNoteMapSpecification(note, user.getUserId(),
                        new Base64EncoderImpl()));
                break;

            case DELETED:
                completable = noteRepository.delete(new DeleteFromServerSpecification(note.getId()));
                break;

            default:
                completable = Completable.complete();
        }
        return completable;
    }

    /**
     * Only ADDED measurements are posted; photos follow.
     */
    private void startMeasurementsSyncToServer() {
        disposables.add(measurementRepository.queryLocal(new GetNotSyncedObjectsSpecification())
                .flatMap(measurements -> {
                    Log.d(TAG, "Measurements to sync: " + measurements.size());
                    return Observable.fromIterable(measurements);
                })
                .flatMapCompletable(this::handleMeasurement)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                        this::startPhotoSyncToServer,
                        this::finishSync)
        );
    }

    private Completable handleMeasurement(Measurement measurement) {
        Completable completable;
        switch (measurement.getDirty()) {
            case ADDED:
                completable = measurementRepository.post(new PostMeasurementSpecification(measurement));
                break;

            default:
                completable = Completable.complete();
        }
        return completable;
    }

    /**
     * Photos are posted, put or deleted remotely according to their dirty state; expenses follow.
     */
    private void startPhotoSyncToServer() {
        disposables.add(photoRepository.queryLocal(new GetNotSyncedObjectsSpecification())
                .flatMap(photos -> {
                    Log.d(TAG, "Photos to sync: " + photos.size());
                    return Observable.fromIterable(photos);
                })
                .flatMapCompletable(this::handlePhoto)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                        this::startExpensesSyncToServer,
                        this::finishSync)
        );
    }

    private Completable handlePhoto(Photo photo) {
        Completable completable;
        switch (photo.getDirty()) {
            case ADDED:
                completable = photoRepository.post(new PostPhotoSpecification(photo,
                        new Base64EncoderImpl()));
                break;

            case UPDATED:
                completable = photoRepository.put(new PostPhotoSpecification(photo,
                        new Base64EncoderImpl()));
                break;

            case DELETED:
                completable = photoRepository.deleteRemote(photo);
                break;

            default:
                completable = Completable.complete();
        }
        return completable;
    }

    /**
     * Only ADDED expenses are posted; timesheets follow.
     */
    private void startExpensesSyncToServer() {
        disposables.add(expenseRepository.queryLocal(new GetNotSyncedObjectsSpecification())
                .flatMap(expenses -> {
                    Log.d(TAG, "Expenses to sync: " + expenses.size());
                    return Observable.fromIterable(expenses);
                })
                .flatMapCompletable(this::handleExpense)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                        this::startTimeSheetSyncToServer,
                        this::finishSync)
        );
    }

    private Completable handleExpense(Expense expense) {
        Completable completable;
        switch (expense.getDirty()) {
            case ADDED:
                completable = expenseRepository.post(new PostExpenseMapSpecification(expense,
                        new Base64EncoderImpl()));
                break;

            default:
                completable = Completable.complete();
        }
        return completable;
    }

    /**
     * Only ADDED timesheets are posted, and their locations are relinked; timesheet locations
     * follow.
     */
    private void startTimeSheetSyncToServer() {
        disposables.add(timesheetRepository.queryLocal(new GetNotSyncedObjectsSpecification())
                .flatMap(timesheets -> {
                    Log.d(TAG, "Timesheets to sync: " + timesheets.size());
                    return Observable.fromIterable(timesheets);
                })
                .flatMapCompletable(this::handleTimesheet)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                        this::startTimesheetLocationSyncToServer,
                        this::finishSync)
        );
    }

    private Completable handleTimesheet(Timesheet timesheet) {
        Completable completable;
        switch (timesheet.getDirty()) {
            case ADDED:
                completable = timesheetRepository.post(new PostTimesheetMapSpecification(timesheet))
                        .flatMapCompletable(result -> updateTimesheetIdForChildObjects(result, timesheet.getId()));
                break;

            default:
                completable = Completable.complete();
        }
        return completable;
    }

    /**
     * Relinks locations to the server id. If the timesheet the preferences hold as current still
     * has the old id, it then gives the callback the new one. With current id 3 and server id 88,
     * locations get 88 and 3, and onCurrentTimesheetIdChanged(88) fires. The action runs upstream
     * of observeOn, so the callback is not moved to the ui scheduler.
     */
    private Completable updateTimesheetIdForChildObjects(Timesheet timesheet, long oldId) {
        UpdateTimesheetIdSpecification updateSpecification = new UpdateTimesheetIdSpecification(timesheet.getId(), oldId);
        return Completable.concatArray(
                timesheetLocationRepository.insertOrUpdate(updateSpecification),
                // The running timesheet now has the server's id, so the time clock follows it.
                Completable.fromAction(() -> {
                    if (syncCallback != null && appPreferences.getCurrentTimesheetId() == oldId) {
                        syncCallback.onCurrentTimesheetIdChanged(timesheet.getId());
                    }
                })
        );
    }

    /**
     * Loads every unsynced location, attaches its timesheet, and posts those that qualify; once
     * done, it moves on to before-and-after photos.
     */
    private void startTimesheetLocationSyncToServer() {
        disposables.add(timesheetLocationRepository.queryLocal(new GetNotSyncedObjectsSpecification())
                .flatMap(timesheetLocations -> {
                    Log.d(TAG, "Timesheet locations to sync: " + timesheetLocations.size());
                    return Observable.fromIterable(timesheetLocations);
                })
                .flatMap(this::appendTimesheetToLocation)
                .flatMapCompletable(this::handleTimesheetLocation)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                        this::startBeforeAfterPhotosSyncToServer,
                        this::finishSync)
        );
    }

    /**
     * Looks up the location's timesheet locally. If the lookup fails, the location is dropped from
     * this pass and not posted.
     */
    private Observable<TimesheetLocation> appendTimesheetToLocation(TimesheetLocation location) {
        return timesheetRepository.getLocal(location.getTimesheetId())
                .toObservable()
                .onErrorResumeNext((Throwable throwable) -> Observable.empty())
                .map(timesheet -> {
                    location.setTimesheet(timesheet);
                    return location;
                });
    }

    private Completable handleTimesheetLocation(TimesheetLocation timesheetLocation) {
        Log.e("My", "Location: " + timesheetLocation);
        // A location whose timesheet is not yet SYNCED is held back and not posted in this pass.
        if (timesheetLocation.getTimesheet() != null
                && timesheetLocation.getTimesheet().getDirty() != Dirty.SYNCED) {
            return Completable.complete();
        }

        Completable completable;
        // Only ADDED locations are posted.
        switch (timesheetLocation.getDirty()) {
            case ADDED:
                completable = timesheetLocationRepository.post(new PostTimesheetLocationSpecification(timesheetLocation));
                break;

            default:
                completable = Completable.complete();
        }
        return completable;
    }

    /**
     * Last push step. Its completion is the only call of finishSync with a null throwable, which
     * marks the pass successful.
     */
    private void startBeforeAfterPhotosSyncToServer() {
        disposables.add(beforeAfterPhotoRepository.queryLocal(new GetNotSyncedObjectsSpecification())
                .flatMap(photos -> {
                    Log.d(TAG, "BeforeAfter photos to sync: " + photos.size());
                    return Observable.fromIterable(photos);
                })
                .flatMapCompletable(this::handleBeforeAfterPhoto)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                        () -> finishSync(null),
                        this::finishSync)
        );
    }

    /**
     * Posted when ADDED and put when UPDATED; no remote delete is made here.
     */
    private Completable handleBeforeAfterPhoto(BeforeAfterPhoto photo) {
        Completable completable;
        switch (photo.getDirty()) {
            case ADDED:
                completable = beforeAfterPhotoRepository.post(new PostBeforeAfterPhotoSpecification(photo,
                        new Base64EncoderImpl()));
                break;

            case UPDATED:
                completable = beforeAfterPhotoRepository.put(new PostBeforeAfterPhotoSpecification(photo,
                        new Base64EncoderImpl()));
                break;

            default:
                completable = Completable.complete();
        }
        return completable;
    }
    //endregion

    private void addSyncObjectData(Long syncId, String objectType, Long objectId,
                                   String conflictContent, Integer objectStatus) {
        SyncObjectData objectData = new SyncObjectData();
        objectData.setSyncId(syncId);
        objectData.setObjectType(objectType);
        objectData.setObjectId(objectId);
        objectData.setConflictContent(conflictContent);
        objectData.setObjectStatus(objectStatus);
    }

    /**
     * Any exception from Crashlytics.log is ignored, so a logging failure does not interrupt a
     * sync step.
     */
    private void logCrashlytics(String message) {
        try {
            Crashlytics.log(message);
        } catch (Exception e) {
        }
    }

    /**
     * Error handler of every step; also reports the throwable to Crashlytics as an exception. It
     * is called with null only for success.
     */
    private void finishSync(Throwable throwable) {
        processSyncFinishing(throwable, true);
    }

    /**
     * Called with false when the connection is lost, so those errors are logged but not sent as
     * non-fatal exceptions.
     */
    private void finishSync(Throwable throwable, boolean logException) {
        processSyncFinishing(throwable, logException);
    }

    /**
     * Single exit of a pass. On error it persists status 5 and notifies the callback right away;
     * on success it first runs one more property update, as the comment in that branch describes.
     */
    private void processSyncFinishing(Throwable throwable, boolean logException) {
        // Disposes every pending subscription of this pass, including the one that called here.
        // clear keeps the container usable, so the subscription added in the success branch, and
        // those of a later start, are not disposed on arrival.
        disposables.clear();

        // Set in memory for both outcomes; it reaches the database with the status update.
        syncData.setFinishTime(System.currentTimeMillis());

        if (throwable != null) {
            Log.d("Synchronization", throwable.getMessage(), throwable);
            logCrashlytics("Synchronization error: " + throwable.getClass().getSimpleName() + ", message: " + throwable.getMessage());

            // Shadows the user field; this is the stored JSON string of the user.
            String user = appPreferences.getUserJson();
            if (!TextUtils.isEmpty(user)) {
                logCrashlytics("User: " + user);
            }

            // False only on the lost-connection paths.
            if (logException) {
                Crashlytics.logException(throwable);
            }

            // error
            syncData.setSyncStatus(5);
            // Persists status and finish time for the error case.
            syncHistoryDataDao.update(syncData);

            isSyncInProgress = false;

            if (syncCallback != null) {
                Log.d("My", "SYNC ENDED: " +
                        new DateTime(syncStartTimestamp));
                // The callback receives the status, the pass start time and the error, such as the
                // Error carrying TIMEZONE_ERROR_CODE.
                syncCallback.onLocalToServerEnd(syncData.getSyncStatus(),
                        syncStartTimestamp, throwable);
            }
        } else {
            // finished
            syncData.setSyncStatus(2);
            // Status 2 is set in memory only. The row update, the flag reset and the callback all
            // wait until this property update ends; if it fails, the error is logged and the pass
            // still finishes.
            disposables.add(propertyRepository.insertOrUpdate(new UpdateNotGeoCodedSqlSpecification())
                    .doOnError(error -> Log.e(TAG, error.getMessage(), error))
                    .onErrorComplete()
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                            () -> {
                                syncHistoryDataDao.update(syncData);

                                isSyncInProgress = false;

                                if (syncCallback != null) {
                                    Log.d("My", "SYNC ENDED: " +
                                            new DateTime(syncStartTimestamp));
                                    // A null throwable tells the callback the pass succeeded.
                                    syncCallback.onLocalToServerEnd(syncData.getSyncStatus(),
                                            syncStartTimestamp, null);
                                }
                            },
                            error -> Log.e(TAG, error.getMessage(), error)
                    )
            );
        }
    }

    /**
     * Only clears the flag: running chains are not disposed and finishSync is not called. In the
     * pull phase the next page or the deletion step returns early, so the pass ends with no
     * callback and its history row stays at status 1. In the push phase the flag is not checked,
     * and the pass finishes normally.
     */
    public void stopIfProcessing() {
        isSyncInProgress = false;
    }
}
