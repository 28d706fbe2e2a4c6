/*
 * Declares the server endpoints as a Retrofit interface. Retrofit builds the implementation and
 * resolves each path against the base URL, and the Gson-annotated entity classes describe the
 * JSON. List calls return Observable, single-object calls return Single, and deletes return
 * Completable, which finishes without a body. Retrofit rejects a null key or value in @FieldMap
 * and @QueryMap, so callers leave absent fields out, as PaginationMapSpecification does with
 * from_timestamp.
 */
package com.app.yardbook.framework.shared.network;

import com.app.yardbook.framework.beforeafter.BeforeAfterPhotoEntity;
import com.app.yardbook.framework.customer.CustomerEntity;
import com.app.yardbook.framework.expense.ExpenseEntity;
import com.app.yardbook.framework.job.JobEntity;
import com.app.yardbook.framework.measurement.MeasurementEntity;
import com.app.yardbook.framework.note.NoteEntity;
import com.app.yardbook.framework.photo.PhotoEntity;
import com.app.yardbook.framework.property.PropertyEntity;
import com.app.yardbook.framework.route.RouteEntity;
import com.app.yardbook.framework.route.RouteItemEntity;
import com.app.yardbook.framework.sync.HistoryItemEntity;
import com.app.yardbook.framework.timeclock.TimesheetEntity;
import com.app.yardbook.framework.timeclock.network.TimesheetLocationEntity;
import com.app.yardbook.models.User;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * The company server's REST API, relative to its base URL. Lists take their query keys (page,
 * per_page, from_timestamp...) as a map; creates and updates send their map as a form body.
 */
public interface YardbookApi {

    /**
     * Form-encoded OAuth exchange; the answer's access_token is read through Token.getToken.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    Single<Token> getAccessToken(@FieldMap Map<String, String> params);

    @GET("api/v1/me")
    Single<User> getUser();

    /**
     * An Observable from one call emits a single page as a list and then completes. The map
     * carries page, per_page and, optionally, from_timestamp.
     */
    @GET("api/v1/customers")
    Observable<List<CustomerEntity>> getCustomers(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/v1/customers")
    Single<CustomerEntity> postCustomer(@FieldMap Map<String, String> params);

    /**
     * The id fills the {id} segment, so id 42 gives api/v1/customers/42, and the map's fields form
     * the update body.
     */
    @FormUrlEncoded
    @PUT("api/v1/customers/{id}")
    Single<CustomerEntity> putCustomer(@Path("id") long id, @FieldMap Map<String, String> params);

    @GET("api/v1/properties")
    Observable<List<PropertyEntity>> getProperties(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/v1/properties")
    Single<PropertyEntity> postProperty(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @PUT("api/v1/properties/{id}")
    Single<PropertyEntity> putProperty(@Path("id") long id, @FieldMap Map<String, String> params);

    /**
     * Completes without a body when the server accepts the delete, and an error status arrives as
     * onError.
     */
    @DELETE("api/v1/properties/{id}")
    Completable deleteProperty(@Path("id") long id);

    /**
     * Jobs live under the server's activities path, and route items refer to them through
     * activity_id.
     */
    @GET("api/v1/activities")
    Observable<List<JobEntity>> getJobs(@QueryMap Map<String, String> params);

    /**
     * Status and start date each have their own partial-update endpoint, and both answer with the
     * whole updated job.
     */
    @FormUrlEncoded
    @PUT("api/v1/activities/{id}/status")
    Single<JobEntity> updateJobStatus(@Path("id") long jobId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @PUT("api/v1/activities/{id}/start_date")
    Single<JobEntity> updateJobStartDate(@Path("id") long jobId, @FieldMap Map<String, String> params);

    @GET("api/v1/notes")
    Observable<List<NoteEntity>> getNotes(@QueryMap Map<String, String> params);

    /**
     * Fetches one note by id. Notes have no update call in this interface, only create and delete.
     */
    @GET("api/v1/notes/{id}")
    Single<NoteEntity> getNote(@Path("id") long id);

    @FormUrlEncoded
    @POST("api/v1/notes")
    Single<NoteEntity> postNote(@FieldMap Map<String, String> params);

    @DELETE("api/v1/notes/{id}")
    Completable deleteNote(@Path("id") long id);

    @GET("api/v1/photos")
    Observable<List<PhotoEntity>> getPhotos(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/v1/photos")
    Single<PhotoEntity> postPhoto(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @PUT("api/v1/photos/{id}")
    Single<PhotoEntity> putPhoto(@Path("id") long id, @FieldMap Map<String, String> params);

    @DELETE("api/v1/photos/{id}")
    Completable deletePhoto(@Path("id") long id);

    /**
     * Expenses and measurements can be listed and created here, but this interface has no call to
     * update or delete them.
     */
    @GET("api/v1/expenses")
    Observable<List<ExpenseEntity>> getExpenses(@QueryMap Map<String, String> params);

    @GET("api/v1/expenses/{id}")
    Single<ExpenseEntity> getExpense(@Path("id") long id);

    @FormUrlEncoded
    @POST("api/v1/expenses")
    Single<ExpenseEntity> postExpense(@FieldMap Map<String, String> params);

    @GET("api/v1/measurements")
    Observable<List<MeasurementEntity>> getMeasurements(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/v1/measurements")
    Single<MeasurementEntity> postMeasurement(@FieldMap Map<String, String> params);

    /**
     * Routes and route items are read-only in this interface: it has only list calls for them.
     */
    @GET("api/v1/routes")
    Observable<List<RouteEntity>> getRoutes(@QueryMap Map<String, String> params);

    @GET("api/v1/route_items")
    Observable<List<RouteItemEntity>> getRouteItems(@QueryMap Map<String, String> params);

    @GET("api/v1/time_sheets")
    Observable<List<TimesheetEntity>> getTimesheets(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/v1/time_sheets")
    Single<TimesheetEntity> postTimesheet(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @PUT("api/v1/time_sheets/{id}")
    Single<TimesheetEntity> putTimesheet(@Path("id") long id, @FieldMap Map<String, String> params);

    /**
     * Time sheet locations are only posted, and the interface has no call to list them.
     */
    @FormUrlEncoded
    @POST("api/v1/time_sheet_locations")
    Single<TimesheetLocationEntity> postTimesheetLocation(@FieldMap Map<String, String> params);

    @GET("api/v1/before_after_photos")
    Observable<List<BeforeAfterPhotoEntity>> getBeforeAfterPhotos(@QueryMap Map<String, String> params);

    @GET("api/v1/before_after_photos/{id}")
    Single<BeforeAfterPhotoEntity> getBeforeAfterPhoto(@Path("id") long id);

    @FormUrlEncoded
    @POST("api/v1/before_after_photos")
    Single<BeforeAfterPhotoEntity> postBeforeAfterPhoto(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @PUT("api/v1/before_after_photos/{id}")
    Single<BeforeAfterPhotoEntity> putBeforeAfterPhoto(@Path("id") long id, @FieldMap Map<String, String> params);

    /**
     * Not paged: object_type (all_type or one type name) and, when known, from_timestamp.
     */
    @GET("api/v1/deleted_objects")
    Observable<List<HistoryItemEntity>> getDeletedObjects(@QueryMap Map<String, String> params);

    /**
     * Takes no parameters; GoogleReviewPromptResult.getResult gives the server's yes or no.
     */
    @GET("api/v1/google_review_prompt")
    Single<GoogleReviewPromptResult> getShouldPromptForGoogleReview();

    /**
     * Sends feedback as a form, and the Completable carries only success or failure.
     */
    @FormUrlEncoded
    @POST("api/v1/android_feedback")
    Completable postAndroidFeedback(@FieldMap Map<String, String> params);
}
