/*
 * Runs a started service that drives one Synchronization run at a time and reports its progress
 * through broadcasts. The static sync method starts the service with the sync action, and
 * setServiceAlarm schedules or cancels that same start every hour. onCreate injects preferences
 * and Gson, then wires the Synchronization with DAOs on the app database, the repositories and
 * this service as its callback. onStartCommand either starts a run from the stored last sync date
 * or only reports status. The callback methods store the user, timesheet id and sync date,
 * broadcast results and stop the service when a run ends, and onDestroy stops any run still in
 * progress.
 */
package com.app.yardbook.services;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.app.yardbook.AppPreferences;
import com.app.yardbook.Injection;
import com.app.yardbook.BribedorApp;
import com.app.yardbook.di.Injector;
import com.app.yardbook.framework.beforeafter.BeforeAfterInjection;
import com.app.yardbook.framework.customer.CustomerInjection;
import com.app.yardbook.framework.expense.ExpenseInjection;
import com.app.yardbook.framework.job.JobInjection;
import com.app.yardbook.framework.measurement.MeasurementInjection;
import com.app.yardbook.framework.note.NoteInjection;
import com.app.yardbook.framework.photo.PhotoInjection;
import com.app.yardbook.framework.property.PropertyInjection;
import com.app.yardbook.framework.route.RouteInjection;
import com.app.yardbook.framework.shared.network.NetworkStateProviderImpl;
import com.app.yardbook.framework.sync.HistoryItemInjection;
import com.app.yardbook.framework.timeclock.TimeClockInjection;
import com.app.yardbook.models.User;
import com.app.yardbook.sqlite.daos.SyncHistoryDataDao;
import com.app.yardbook.sqlite.daos.SyncObjectDataDao;
import com.app.yardbook.sync.SyncCallback;
import com.app.yardbook.sync.Synchronization;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.bribedor.domain.customer.Customer;
import com.bribedor.domain.note.Note;
import com.bribedor.domain.property.Property;

import javax.inject.Inject;

public class SyncService extends Service implements SyncCallback {

    private static final String TAG = SyncService.class.getSimpleName();

    @Inject
    AppPreferences appPreferences;
    @Inject
    Gson gson;

    private static final String ACTION_SYNC = "com.app.yardbook.ACTION_SYNC";
    private static final String ACTION_CHECK_SYNC_STATUS = "com.app.yardbook.ACTION_CHECK_SYNC_STATUS";
    /**
     * 60 * 60 * 1000 = 3,600,000 ms, the repeat interval handed to AlarmManager.
     */
    private static final long LAUNCH_PERIOD = 60 * 60 * 1000; // 1 hour
    /**
     * The on and off branches of setServiceAlarm must build the PendingIntent with this same code,
     * component and action. Otherwise cancel would not match the registered alarm.
     */
    private static final int REQUEST_CODE_SYNC = 111;

    /**
     * Created in onCreate. onStartCommand, the broadcasts and onDestroy all dereference it, so
     * they depend on onCreate having run first.
     */
    private Synchronization synchronization;

    public SyncService() {}

    /**
     * If a run is already in progress, the resulting onStartCommand only rebroadcasts the current
     * status.
     */
    public static void sync(Context context) {
        Intent intent = new Intent(context, SyncService.class);
        intent.setAction(ACTION_SYNC);
        context.startService(intent);
    }

    public static void setServiceAlarm(Context context, boolean isOn) {
        Log.d(TAG, "service enabled = " + isOn);
        Intent intent = new Intent(context, SyncService.class);
        intent.setAction(ACTION_SYNC);
        // PendingIntent matching ignores extras but compares action, component and request code.
        // So the intent built in the off branch finds the one registered in the on branch.
        PendingIntent pending = PendingIntent.getService(context, REQUEST_CODE_SYNC, intent, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(ALARM_SERVICE);

        if (isOn) {
            // RTC counts wall-clock time and does not wake the device. The first fire comes 2 *
            // 1000 = 2,000 ms from now, then every LAUNCH_PERIOD.
            alarmManager.setRepeating(AlarmManager.RTC, System.currentTimeMillis() + 2 * 1000, LAUNCH_PERIOD, pending);
        } else {
            // The alarm is removed first, then the PendingIntent itself is invalidated, so a later
            // call creates a fresh one.
            alarmManager.cancel(pending);
            pending.cancel();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before anything reads appPreferences or gson, because the callbacks below use
        // both.
        Injector.getInstance().getAppComponent().inject(this);

        // The saved user is read only here, so a change of user reaches the sync only when the
        // service is created again.
        User user = BribedorApp.getInstance().getSavedUser();
        synchronization = new Synchronization(this, user);

        // Both sync DAOs share the app's single database handle and only store it.
        SQLiteDatabase database = BribedorApp.getInstance().getDatabase();
        synchronization.setSyncHistoryDataDao(new SyncHistoryDataDao(database));
        synchronization.setSyncObjectDataDao(new SyncObjectDataDao(database));
        synchronization.setCustomerRepository(CustomerInjection.getCustomerRepository(this));
        synchronization.setPropertyRepository(PropertyInjection.provideRepository(this));
        synchronization.setJobRepository(Injection.getJobRepository(this));
        synchronization.setNoteRepository(NoteInjection.getNoteRepository(this));
        synchronization.setExpenseRepository(ExpenseInjection.getExpenseRepository(this));
        synchronization.setBeforeAfterPhotoRepository(BeforeAfterInjection.provideBeforeAfterPhotoRepository(this));
        synchronization.setTimesheetRepository(TimeClockInjection.getTimesheetRepository(this));
        synchronization.setRouteRepository(RouteInjection.getRouteRepository(this));
        synchronization.setRouteItemRepository(RouteInjection.getRouteItemRepository(this));
        synchronization.setHistoryItemRepository(HistoryItemInjection.provideHistoryItemRepository());
        synchronization.setMeasurementRepository(MeasurementInjection.getMeasurementRepository(this));
        synchronization.setPhotoRepository(PhotoInjection.providePhotoRepository(this));
        synchronization.setTimesheetLocationRepository(TimeClockInjection.provideTimesheetLocationRepository(this));
        synchronization.setJobBackupSqlDataSource(JobInjection.provideJobBackupSqlDataSource());
        // This makes the callback methods below receive the run's events.
        synchronization.setSyncCallback(this);
        synchronization.setNetworkStateUtil(new NetworkStateProviderImpl(this));
    }

    private int getAppCodeVersion() {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so clients can only start the service.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is ignored. The value returned below is Service's default, which lets the
        // system restart the service with a null intent.
        if (intent != null) {
            if (ACTION_CHECK_SYNC_STATUS.equals(intent.getAction())) {
                sendSyncStatusBroadcast();
                // A status query stops an idle service right away, so the query alone does not
                // keep the service alive.
                if (!synchronization.isSyncInProgress()) {
                    stopSelf();
                }
            } else if (ACTION_SYNC.equals(intent.getAction())) {
                // This guard keeps a second request from starting a parallel run. The status is
                // broadcast after the start attempt in both cases.
                if (!synchronization.isSyncInProgress()) {
                    long lastSyncDate = appPreferences.getLastSyncDate();
                    synchronization.start(lastSyncDate);
                }
                sendSyncStatusBroadcast();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Sends the status only inside this app through LocalBroadcastManager, with the status in the
     * sync_status extra.
     */
    private void sendSyncStatusBroadcast() {
        Intent intent = new Intent("com.app.yardbook.CHECK_SYNC_STATUS");
        intent.putExtra("sync_status", synchronization.getSyncStatus());
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void beforeTimesheetSync(Synchronization synchronization) {

    }

    @Override
    public void onCurrentTimesheetIdChanged(long l) {
        // Persists the timesheet id that the run reports as current.
        appPreferences.setCurrentTimesheetId(l);
    }

    @Override
    public void onLocalToServerStart(long lastSyncDate) {

    }

    @Override
    public void onUserReceived(User user) {
        // The user is stored as JSON in preferences. An employee id of 0 is only logged to
        // Crashlytics and does not stop the flow.
        appPreferences.setUserJson(gson.toJson(user));
        if (user.getEmployeeId() == 0) {
            Crashlytics.log("Employee id is 0. User email: " + user.getEmail());
        }

        Intent intent = new Intent("com.app.yardbook.GET_MIN_ANDROID_APP_VERSION");
        intent.putExtra("min_android_app_version", user.getMinAndroidAppVersion());
        // Unlike the status broadcasts, this uses the context's global sendBroadcast rather than
        // LocalBroadcastManager. Receivers must therefore be registered on a context, not with
        // LocalBroadcastManager.
        sendBroadcast(intent);
    }

    @Override
    public void onLocalToServerEnd(int status, long newLastSyncDate, Throwable error) {
        // only status 2 moves the last sync date forward
        if (status == 2) {
            appPreferences.setLastSyncDate(newLastSyncDate);
        }

        Intent intent = new Intent("com.app.yardbook.SYNC_FINISHED");
        intent.putExtra("sync_status", status);
        // A Throwable is Serializable, so it travels as a Serializable extra and may be null.
        intent.putExtra("sync_error", error);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        // stopSelf without a start id stops the service even if newer start requests arrived. It
        // leads to onDestroy.
        stopSelf();
    }

    @Override
    public void onCustomerSynced(Customer old, Customer updated, Throwable error) {

    }

    @Override
    public void onPropertySynced(Property old, Property updated, Throwable error) {

    }

    @Override
    public void onNoteSynced(Note old, Note updated, Throwable error) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a run that is still going, for example when the system destroys the service early.
        // The release then decrements OpenHelperManager's shared helper count.
        synchronization.stopIfProcessing();
        OpenHelperManager.releaseHelper();
    }
}
