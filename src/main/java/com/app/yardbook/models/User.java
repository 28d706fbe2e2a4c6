/*
 * Holds a user's profile, access flags, company address and time settings, and permission codes,
 * with each field bound by Gson's SerializedName to a snake_case JSON key. Besides plain getters
 * and setters, it derives a list from the comma-separated timesheet task options and answers
 * permission questions by searching the permissions list for exact code strings. The company
 * current time feeds TimezoneValidator, which compares its offset with the device's.
 */
package com.app.yardbook.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.threeten.bp.ZonedDateTime;

public class User {

    /**
     * String forms of the two roles; RoleType holds the same two roles as enum constants.
     */
    public static final String ROLE_TYPE_ADMIN = "Admin";
    public static final String ROLE_TYPE_LIMITED_ACCESS = "Limited Access";

    @SerializedName("user_id")
    private int userId;

    @SerializedName("company_id")
    private int companyId;

    @SerializedName("role_type")
    private RoleType roleType;

    @SerializedName("email")
    private String email;

    @SerializedName("access_view_job")
    private boolean accessViewJob;

    /**
     * The Java field name differs from the key, and Gson reads this field only from the exact key
     * string given here, so both spellings must be kept as they are.
     */
    @SerializedName("access_view_timee_clock")
    private boolean accessViewTimeClock;

    /**
     * Here too the key and the field name differ; only the annotation string links them.
     */
    @SerializedName("access_whos_working_view")
    private boolean accessWhoseWorkingView;

    @SerializedName("company_address")
    private String companyAddress;

    @SerializedName("company_address_country")
    private String companyCountry;

    @SerializedName("company_address_state")
    private String companyState;

    @SerializedName("company_address_city")
    private String companyCity;

    @SerializedName("company_address_zipcode")
    private String companyZipCode;

    @SerializedName("company_time_sheet_task_options")
    private String companyTimeSheetTaskOptions;

    @SerializedName("user_photo_url")
    private String photoUrl;

    @SerializedName("employee_id")
    private int employeeId;

    @SerializedName("employee_name")
    private String employeeName;

    /**
     * Starts as an empty list, so a user built in code or parsed from JSON without this key has a
     * non-null list; the setter can still replace it with null.
     */
    @SerializedName("employee_crew_array")
    private List<String> employeeCrewArray = new ArrayList<>();

    @SerializedName("min_android_app_version")
    private int minAndroidAppVersion;

    /**
     * The permission checks below iterate or call contains on this list, so it must stay non-null;
     * with the empty default every check returns false.
     */
    @SerializedName("permissions")
    private List<String> permissions = new ArrayList<>();

    @SerializedName("company_phone")
    private String companyPhone;

    @SerializedName("company_time_zone")
    private String companyTimezone;

    /**
     * Carries its own offset, which TimezoneValidator compares with the device's; toString prints
     * it as well.
     */
    @SerializedName("company_current_time")
    private ZonedDateTime companyCurrentTime;

    @SerializedName("google_reviewed_date")
    private ZonedDateTime reviewedDate;

    @SerializedName("time_zone_offset_in_seconds")
    private int timezoneOffsetInSeconds;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public RoleType getRoleType() {
        return roleType;
    }

    public void setRoleType(RoleType roleType) {
        this.roleType = roleType;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isAccessViewJob() {
        return accessViewJob;
    }

    public void setAccessViewJob(boolean accessViewJob) {
        this.accessViewJob = accessViewJob;
    }

    public boolean isAccessViewTimeClock() {
        return accessViewTimeClock;
    }

    public void setAccessViewTimeClock(boolean accessViewTimeClock) {
        this.accessViewTimeClock = accessViewTimeClock;
    }

    public boolean isAccessWhoseWorkingView() {
        return accessWhoseWorkingView;
    }

    public void setAccessWhoseWorkingView(boolean accessWhoseWorkingView) {
        this.accessWhoseWorkingView = accessWhoseWorkingView;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getCompanyCountry() {
        return companyCountry;
    }

    public void setCompanyCountry(String companyCountry) {
        this.companyCountry = companyCountry;
    }

    public String getCompanyState() {
        return companyState;
    }

    public void setCompanyState(String companyState) {
        this.companyState = companyState;
    }

    public String getCompanyCity() {
        return companyCity;
    }

    public void setCompanyCity(String companyCity) {
        this.companyCity = companyCity;
    }

    public String getCompanyZipCode() {
        return companyZipCode;
    }

    public void setCompanyZipCode(String companyZipCode) {
        this.companyZipCode = companyZipCode;
    }

    public String getCompanyTimeSheetTaskOptions() {
        return companyTimeSheetTaskOptions;
    }

    public void setCompanyTimeSheetTaskOptions(String companyTimeSheetTaskOptions) {
        this.companyTimeSheetTaskOptions = companyTimeSheetTaskOptions;
    }

    /**
     * Splits on bare commas without trimming, e.g. "Mow, Edge" gives ["Mow", " Edge"], and an
     * empty string gives a one-element list holding "". The split result is fixed-size, and null
     * gives an empty immutable list.
     */
    public List<String> getCompanyTimesheetOptionsAsList() {
        return companyTimeSheetTaskOptions != null ?
                Arrays.asList(companyTimeSheetTaskOptions.split(",")) :
                Collections.emptyList();
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public int getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(int employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    /**
     * Returns the field itself, not a copy, so changes a caller makes show up in this user.
     */
    public List<String> getEmployeeCrewArray() {
        return employeeCrewArray;
    }

    public void setEmployeeCrewArray(List<String> employeeCrewArray) {
        this.employeeCrewArray = employeeCrewArray;
    }

    public int getMinAndroidAppVersion() {
        return minAndroidAppVersion;
    }

    public void setMinAndroidAppVersion(int minAndroidAppVersion) {
        this.minAndroidAppVersion = minAndroidAppVersion;
    }

    public List<String> getPermissions() {
        return permissions;
    }

    public void setPermissions(List<String> permissions) {
        this.permissions = permissions;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    public String getCompanyTimezone() {
        return companyTimezone;
    }

    public void setCompanyTimezone(String companyTimezone) {
        this.companyTimezone = companyTimezone;
    }

    public ZonedDateTime getCompanyCurrentTime() {
        return companyCurrentTime;
    }

    public void setCompanyCurrentTime(ZonedDateTime companyCurrentTime) {
        this.companyCurrentTime = companyCurrentTime;
    }

    public ZonedDateTime getReviewedDate() {
        return reviewedDate;
    }

    public void setReviewedDate(ZonedDateTime reviewedDate) {
        this.reviewedDate = reviewedDate;
    }

    public int getTimezoneOffsetInSeconds() {
        return timezoneOffsetInSeconds;
    }

    public void setTimezoneOffsetInSeconds(int timezoneOffsetInSeconds) {
        this.timezoneOffsetInSeconds = timezoneOffsetInSeconds;
    }

    /**
     * Linear, case-sensitive scan using equals: a null argument gives false, while a null entry in
     * the list throws.
     */
    public boolean isPermissionAvailable(String permission) {
        for (String p : permissions) {
            if (p.equals(permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Like the two checks below, this needs an entry that matches the code string exactly; any
     * difference in spelling or case leaves the permission denied.
     */
    public boolean isCanAccessPricingInfoPermissionGranted() {
        return permissions.contains("mobile_can_acccess_pricing_info");
    }

    public boolean isReadWriteExpensePermissionGranted() {
        return permissions.contains("mobile_expense_read_write");
    }

    public boolean isMeasurementReadWritePermissionGranted() {
        return permissions.contains("mobile_measurement_read_write");
    }

    public enum RoleType {
        ADMIN, LIMITED_ACCESS
    }

    @Override
    public String toString() {
        // Prints only the ids, role and both timestamps; email and the other profile fields stay
        // out of log output.
        return "User(" +
                "userId: " + userId +
                ", roleType: " + roleType +
                ", companyCurrentTime: " + companyCurrentTime +
                ", googleReviewedDate: " + reviewedDate +
                ")";
    }
}
