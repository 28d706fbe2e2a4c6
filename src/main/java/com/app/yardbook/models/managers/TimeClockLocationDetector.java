/*
 * Requests location updates from the provider chosen by getBestProvider and posts each fix and
 * provider change on the default EventBus. The first accurate fix is saved as a TimesheetLocation
 * row marked as added. start remembers the timesheet id and registers a listener unless one
 * exists; the listener calls stop and then the save, and stop may also be called when idle. The
 * singleton uses the application context, and its disposables hold the pending database insert.
 */
package com.app.yardbook.models.managers;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.app.yardbook.framework.timeclock.TimeClockInjection;
import com.app.yardbook.presentation.shared.event.ErrorEvent;
import com.app.yardbook.presentation.shared.event.LocationDetectedEvent;
import com.app.yardbook.presentation.shared.event.LocationProviderDisabledEvent;
import com.app.yardbook.presentation.shared.event.LocationProviderEnabledEvent;
import com.bribedor.data.timeclock.TimesheetLocationRepository;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.timeclock.TimesheetLocation;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

import timber.log.Timber;

/**
 * A singleton that records one accurate location for a timesheet. It listens until a fix within 25
 * meters arrives, then stops and saves it. Logout stops it too.
 */
public class TimeClockLocationDetector {
    /**
     * Compared with Location.getAccuracy, so a fix of 25 meters or less counts; 30 does not.
     */
    private static final int MIN_ACCURACY_IN_METERS = 25;
    /**
     * Zero time and zero distance ask for every update the provider sends.
     */
    private static final int MIN_TIME_FOR_LOCATION_UPDATE_IN_MILLIS = 0; // don't check by time
    private static final float MIN_DISTANCE_FOR_LOCATION_UPDATE_IN_METERS = 0; // don't check by distance

    private static TimeClockLocationDetector instance;

    private EventBus eventBus;
    private LocationManager locationManager;
    private LocationListener locationListener;
    private long savedTimesheetId;
    private TimesheetLocationRepository repository;
    private CompositeDisposable disposables = new CompositeDisposable();

    private TimeClockLocationDetector(Context context) {
        // Application context, so the long-lived singleton holds no screen.
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        eventBus = EventBus.getDefault();
        repository = TimeClockInjection.provideTimesheetLocationRepository(context);
    }

    public static TimeClockLocationDetector getInstance(Context context) {
        if (instance == null) {
            instance = new TimeClockLocationDetector(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * The id is replaced even while detection runs, so a pending fix is saved under the latest id.
     */
    public void start(long timesheetId) {
        this.savedTimesheetId = timesheetId;

        // Only one listener is registered; a second start just updates the id.
        if (locationListener == null) {
                locationListener = new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        // Every fix is posted, including ones too coarse to save.
                        eventBus.post(new LocationDetectedEvent(location));

                        Timber.d("Location detected: lat - " + location.getLatitude() + ", " +
                                "lng - " + location.getLongitude() + ", acc - " + location.getAccuracy());
                        // stop and save once the fix is accurate enough
                        if (location.getAccuracy() <= MIN_ACCURACY_IN_METERS) {
                            // stop runs first: it unregisters, so no second fix saves again, and
                            // it clears disposables, which would cancel the insert if the save
                            // came before it.
                            stop();
                            saveTimesheetLocation(location);
                        }
                    }

                    @Override
                    public void onStatusChanged(String s, int i, Bundle bundle) {
                    }

                    @Override
                    public void onProviderEnabled(String s) {
                        Timber.d("onProviderEnabled: %s", s);
                        eventBus.post(new LocationProviderEnabledEvent(s));
                    }

                    @Override
                    public void onProviderDisabled(String s) {
                        Timber.d("onProviderDisabled: %s", s);
                        eventBus.post(new LocationProviderDisabledEvent(s));
                    }
                };

            Timber.d("Start location detector: savedTimesheetId = %s", savedTimesheetId);
            startLocationDetection();
        }
    }

    public void stop() {
        if (locationListener != null) {
            Timber.d("Stop location detector");

            // Safe to call repeatedly; with no listener only the disposables are cleared, which
            // also cancels any insert still running.
            locationManager.removeUpdates(locationListener);
            locationListener = null;
        }

        disposables.clear();
    }

    private void startLocationDetection() {
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_LOW);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setSpeedRequired(false);
        criteria.setHorizontalAccuracy(Criteria.ACCURACY_HIGH);
        criteria.setVerticalAccuracy(Criteria.ACCURACY_HIGH);

        // Passing false allows a currently disabled provider to be chosen; enabling it later shows
        // up as a LocationProviderEnabledEvent.
        String provider = locationManager.getBestProvider(criteria, false);
        Timber.d("Selected location provider: %s", provider);

        // TODO: check if provide has PENDING_INTENT feature
        locationManager.requestLocationUpdates(provider,
                MIN_TIME_FOR_LOCATION_UPDATE_IN_MILLIS,
                MIN_DISTANCE_FOR_LOCATION_UPDATE_IN_METERS,
                locationListener);
    }

    private void saveTimesheetLocation(Location location) {
        Timber.d("SaveTimesheetLocation");
        // A timesheet id of zero or less means no row is written and the fix is dropped.
        if (savedTimesheetId > 0) {
            TimesheetLocation timesheetLocation = new TimesheetLocation(System.currentTimeMillis());
            timesheetLocation.setLatitude(location.getLatitude());
            timesheetLocation.setLongitude(location.getLongitude());
            timesheetLocation.setDescription("Geolocation accuracy: within " + location.getAccuracy() + " meters");
            timesheetLocation.setTime(DateTime.now());
            timesheetLocation.setTimesheetId(savedTimesheetId);

            // Created and updated times start equal, and the row is marked Dirty.ADDED.
            timesheetLocation.setCreatedAt(DateTime.now());
            timesheetLocation.setUpdatedAt(timesheetLocation.getCreatedAt());
            timesheetLocation.setDirty(Dirty.ADDED);

            // The insert runs on an IO thread; a failure is posted as an ErrorEvent on the main
            // thread.
            disposables.add(repository.insertOrUpdate(timesheetLocation)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        Timber.d("- saved!");
                    }, throwable -> {
                        eventBus.post(new ErrorEvent(throwable));
                    }));
        }
    }
}
