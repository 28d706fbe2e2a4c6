/*
 * Sends timesheet locations to the remote API. post takes a PostTimesheetLocationSpecification and
 * sends its map form through postTimesheetLocation. It then converts the returned entity into a
 * domain TimesheetLocation with the injected mapper. post is the only method here that contacts
 * the API.
 */
package com.app.yardbook.framework.timeclock.network;

import com.app.yardbook.framework.shared.network.YardbookApi;
import com.bribedor.data.Mapper;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.data.timeclock.PostTimesheetLocationSpecification;
import com.bribedor.domain.timeclock.TimesheetLocation;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class TimesheetLocationRetrofitDataSource implements RemoteDataSource<TimesheetLocation> {
    private YardbookApi bribedorApi;
    private Mapper<TimesheetLocationEntity, TimesheetLocation> mapper;

    public TimesheetLocationRetrofitDataSource(YardbookApi bribedorApi, Mapper<TimesheetLocationEntity, TimesheetLocation> mapper) {
        this.bribedorApi = bribedorApi;
        this.mapper = mapper;
    }

    @Override
    public Single<TimesheetLocation> get(long id) {
        return null;
    }

    @Override
    public Observable<List<TimesheetLocation>> query(Specification specification) {
        throw new RuntimeException("Not implemented yet");
    }

    @Override
    public Single<TimesheetLocation> post(Specification specification) {
        // Other specification types throw at the call, before any Single is built, so the error
        // does not arrive through onError.
        if (!(specification instanceof PostTimesheetLocationSpecification)) {
            throw new RuntimeException("Not implemented yet");
        }

        PostTimesheetLocationSpecification eventShiftSpecification = (PostTimesheetLocationSpecification) specification;
        // The Single emits the mapped location once the API responds. A failing request or a
        // throwing mapper ends it with onError. Nothing is sent until it is subscribed.
        return bribedorApi
                .postTimesheetLocation(eventShiftSpecification.toMap())
                .flatMap(timesheetLocationEntity -> Single.fromCallable(() -> mapper.map(timesheetLocationEntity)));
    }

    @Override
    public Single<TimesheetLocation> put(Specification specification) {
        return null;
    }

    @Override
    public Completable delete(long id) {
        return null;
    }
}
