/*
 * Typed getters and setters over the app's default SharedPreferences, one pair per key constant
 * below. Each setter opens an editor, writes one value and calls apply, so readers see the new
 * value at once while the disk write happens in the background. Each getter supplies its own
 * default when the key was never written or was removed: an empty string for strings, false for
 * booleans and 0 for numbers, with the exceptions noted below. Every pair shares the one prefs
 * object, and clear wipes the whole file at once.
 */
package com.app.yardbook;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import javax.inject.Inject;

public class AppPreferences {

    /**
     * These strings are the names stored on disk, so renaming one leaves values saved under the
     * old name unread. Each key must also keep one type, since SharedPreferences getters throw
     * ClassCastException when the stored value has a different type.
     */
    private static final String KEY_USER_JSON = "userJson";
    private static final String KEY_LAST_SYNC_DATE = "lastSyncDate";
    private static final String KEY_CURRENT_TIMESHEET_ID = "currentTimeSheetId";
    private static final String KEY_IS_JOB_TYPE_ENABLED = "isJobTypeEnabled";
    private static final String KEY_IS_TASK_TYPE_ENABLED = "isTaskTypeEnabled";
    private static final String KEY_IS_VISIT_TYPE_ENABLED = "isVisitTypeEnabled";
    private static final String KEY_IS_JOB_ACTIVE_STATUS_ENABLED = "isJobActiveStatusEnabled";
    private static final String KEY_IS_JOB_COMPLETED_STATUS_ENABLED = "isJobCompletedStatusEnabled";
    private static final String KEY_IS_JOB_CANCELED_STATUS_ENABLED = "isJobCanceledStatusEnabled";
    private static final String KEY_EMPLOYEE_FILTER = "employeeFilter";
    private static final String KEY_CREW_FILTER = "crewFilter";
    private static final String KEY_LAST_VIEWED_JOBS_STATE = "lastViewedJobsState";
    private static final String KEY_LAST_VIEWED_JOBS_DATE = "lastViewedJobsDate";
    private static final String KEY_LAST_VIEWED_ROUTE_ID = "lastViewedRouteId";
    private static final String KEY_CACHED_WEATHER_JSON = "cachedWeatherJson";
    private static final String KEY_LAST_WEATHER_CALL_TIMESTAMP = "lastWeatherCallTimestamp";
    private static final String KEY_WEATHER_REGION = "weatherRegion";
    private static final String KEY_FACIAL_RECOGNITION_ALBUM = "facialRecognitionAlbum";
    private static final String KEY_SOURCE_FACE_ID = "sourceFaceId";
    private static final String KEY_COUNT_OF_JOB_STATUS_CHANGED = "countOfJobStatusChanged";
    private static final String KEY_APP_INSTALLED_TIMESTAMP = "appInstalledTimestamp";
    private static final String KEY_LAST_PROMPTED_TIME_FOR_RATE_DIALOG = "lastPromptedTimeForRateDialog";
    private static final String KEY_LANGUAGE = "language";

    /**
     * Assigned once in the constructor; every method reads or edits this same preferences file.
     */
    private SharedPreferences prefs;

    @Inject
    public AppPreferences(Context context) {
        // getDefaultSharedPreferences resolves to the package-wide default file, so separate
        // AppPreferences instances built from any context of the app see the same values.
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Passing null removes the key, because SharedPreferences treats a null string like remove;
     * getUserJson then returns the empty default.
     */
    public void setUserJson(String userJson) {
        prefs.edit().putString(KEY_USER_JSON, userJson).apply();
    }

    public String getUserJson() {
        // Returns "" rather than null when nothing is stored, and BribedorApp.getSavedUser treats
        // that as no saved user.
        return prefs.getString(KEY_USER_JSON, "");
    }

    public void setLastSyncDate(long date) {
        prefs.edit().putLong(KEY_LAST_SYNC_DATE, date).apply();
    }

    public long getLastSyncDate() {
        // A stored 0 and a value that was never written both read as 0, so callers cannot tell
        // them apart.
        return prefs.getLong(KEY_LAST_SYNC_DATE, 0);
    }

    public void setCurrentTimesheetId(long timesheetId) {
        prefs.edit().putLong(KEY_CURRENT_TIMESHEET_ID, timesheetId).apply();
    }

    public long getCurrentTimesheetId() {
        return prefs.getLong(KEY_CURRENT_TIMESHEET_ID, 0);
    }
    
    public void setJobTypeEnabled(boolean isJobTypeEnabled) {
        prefs.edit().putBoolean(KEY_IS_JOB_TYPE_ENABLED, isJobTypeEnabled).apply();
    }

    public boolean isJobTypeEnabled() {
        // Returns false when unset, so each of these type and status switches starts off until its
        // setter turns it on.
        return prefs.getBoolean(KEY_IS_JOB_TYPE_ENABLED, false);
    }

    public void setTaskTypeEnabled(boolean isTaskTypeEnabled) {
        prefs.edit().putBoolean(KEY_IS_TASK_TYPE_ENABLED, isTaskTypeEnabled).apply();
    }

    public boolean isTaskTypeEnabled() {
        return prefs.getBoolean(KEY_IS_TASK_TYPE_ENABLED, false);
    }

    public void setVisitTypeEnabled(boolean isVisitTypeEnabled) {
        prefs.edit().putBoolean(KEY_IS_VISIT_TYPE_ENABLED, isVisitTypeEnabled).apply();
    }

    public boolean isVisitTypeEnabled() {
        return prefs.getBoolean(KEY_IS_VISIT_TYPE_ENABLED, false);
    }

    public void setJobActiveStatusEnabled(boolean isJobActiveStatusEnabled) {
        prefs.edit().putBoolean(KEY_IS_JOB_ACTIVE_STATUS_ENABLED, isJobActiveStatusEnabled).apply();
    }

    public boolean isJobActiveStatusEnabled() {
        return prefs.getBoolean(KEY_IS_JOB_ACTIVE_STATUS_ENABLED, false);
    }

    public void setJobCompletedStatusEnabled(boolean isJobCompletedStatusEnabled) {
        prefs.edit().putBoolean(KEY_IS_JOB_COMPLETED_STATUS_ENABLED, isJobCompletedStatusEnabled).apply();
    }

    public boolean isJobCompletedStatusEnabled() {
        return prefs.getBoolean(KEY_IS_JOB_COMPLETED_STATUS_ENABLED, false);
    }

    public void setJobCanceledStatusEnabled(boolean isJobCanceledStatusEnabled) {
        prefs.edit().putBoolean(KEY_IS_JOB_CANCELED_STATUS_ENABLED, isJobCanceledStatusEnabled).apply();
    }

    public boolean isJobCanceledStatusEnabled() {
        return prefs.getBoolean(KEY_IS_JOB_CANCELED_STATUS_ENABLED, false);
    }
    
    public void setEmployeeFilter(String employeeFilter) {
        prefs.edit().putString(KEY_EMPLOYEE_FILTER, employeeFilter).apply();
    }

    public String getEmployeeFilter() {
        // Returns an empty string when no filter was saved.
        return prefs.getString(KEY_EMPLOYEE_FILTER, "");
    }

    public void setCrewFilter(String crewFilter) {
        prefs.edit().putString(KEY_CREW_FILTER, crewFilter).apply();
    }

    public String getCrewFilter() {
        return prefs.getString(KEY_CREW_FILTER, "");
    }

    public void setLastViewedJobState(int jobState) {
        prefs.edit().putInt(KEY_LAST_VIEWED_JOBS_STATE, jobState).apply();
    }

    public int getLastViewedJobState() {
        // Defaults to 10 rather than 0 when no state was saved, so a stored 0 can be told apart
        // from the unset case.
        return prefs.getInt(KEY_LAST_VIEWED_JOBS_STATE, 10);
    }

    public void setLastViewedJobsDate(long date) {
        prefs.edit().putLong(KEY_LAST_VIEWED_JOBS_DATE, date).apply();
    }

    public long getLastViewedJobsDate() {
        return prefs.getLong(KEY_LAST_VIEWED_JOBS_DATE, 0);
    }

    public void setLastViewedRouteId(long routeId) {
        prefs.edit().putLong(KEY_LAST_VIEWED_ROUTE_ID, routeId).apply();
    }

    public long getLastViewedRouteId() {
        return prefs.getLong(KEY_LAST_VIEWED_ROUTE_ID, 0);
    }

    public void setCachedWeatherJson(String weatherJson) {
        prefs.edit().putString(KEY_CACHED_WEATHER_JSON, weatherJson).apply();
    }

    public String getCachedWeatherJson() {
        // Returns "" when nothing is cached. The cached JSON and the timestamp below are written
        // by separate calls, so one can be present without the other.
        return prefs.getString(KEY_CACHED_WEATHER_JSON, "");
    }

    public void setLastWeatherCallTimestamp(long timestamp) {
        prefs.edit().putLong(KEY_LAST_WEATHER_CALL_TIMESTAMP, timestamp).apply();
    }

    public long getLastWeatherCallTimestamp() {
        return prefs.getLong(KEY_LAST_WEATHER_CALL_TIMESTAMP, 0);
    }

    public void setWeatherRegion(String weatherRegion) {
        prefs.edit().putString(KEY_WEATHER_REGION, weatherRegion).apply();
    }

    public String getWeatherRegion() {
        return prefs.getString(KEY_WEATHER_REGION, "");
    }

    public void setSourceFaceId(int sourceFaceId) {
        prefs.edit().putInt(KEY_SOURCE_FACE_ID, sourceFaceId).apply();
    }

    public int getSourceFaceId() {
        // An unset id reads as -1, which keeps it distinct from a stored 0.
        return prefs.getInt(KEY_SOURCE_FACE_ID, -1);
    }

    public void setFacialRecognitionAlbum(String facialRecognitionAlbum) {
        prefs.edit().putString(KEY_FACIAL_RECOGNITION_ALBUM, facialRecognitionAlbum).apply();
    }

    public String getFacialRecognitionAlbum() {
        return prefs.getString(KEY_FACIAL_RECOGNITION_ALBUM, "");
    }

    /**
     * There is no increment method: a caller counts by reading with the getter, adding, and
     * writing the sum back.
     */
    public void setCountOfJobStatusChanged(int countOfJobStatusChanged) {
        prefs.edit().putInt(KEY_COUNT_OF_JOB_STATUS_CHANGED, countOfJobStatusChanged).apply();
    }

    public int getCountOfJobStatusChanged() {
        return prefs.getInt(KEY_COUNT_OF_JOB_STATUS_CHANGED, 0);
    }

    public void setAppInstalledTimestamp(long appInstalledTimestamp) {
        prefs.edit().putLong(KEY_APP_INSTALLED_TIMESTAMP, appInstalledTimestamp).apply();
    }

    public long getAppInstalledTimestamp() {
        return prefs.getLong(KEY_APP_INSTALLED_TIMESTAMP, 0);
    }

    /**
     * The review-dialog getter and setter store under the key named for a rate dialog, so both
     * names refer to one value.
     */
    public void setLastPromptedTimeForReviewDialog(long lastPromptedTime) {
        prefs.edit().putLong(KEY_LAST_PROMPTED_TIME_FOR_RATE_DIALOG, lastPromptedTime).apply();
    }

    public long getLastPromptedTimeForReviewDialog() {
        return prefs.getLong(KEY_LAST_PROMPTED_TIME_FOR_RATE_DIALOG, 0);
    }

    public void setLanguage(String language) {
        prefs.edit().putString(KEY_LANGUAGE, language).apply();
    }

    public String getLanguage() {
        // Defaults to "en". BribedorApp passes this value to Lingver at startup, so it must be a
        // language code Lingver accepts.
        return prefs.getString(KEY_LANGUAGE, "en");
    }

    public void clear() {
        // Removes every key in the default preferences file, not just the keys declared above,
        // including any that other code wrote to that file.
        prefs.edit().clear().apply();
    }
}
