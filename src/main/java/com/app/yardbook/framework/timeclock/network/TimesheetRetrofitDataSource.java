/*
 * Connects domain Timesheet operations to the remote API. query reads timesheets using a
 * pagination map specification, post creates a timesheet, and put updates the one whose id is
 * taken from the timesheet inside the specification. Each path turns its specification into a
 * parameter map and calls the matching YardbookApi method. It then maps the returned
 * TimesheetEntity objects to domain Timesheets with the single injected mapper.
 */
package com.app.yardbook.framework.timeclock.network;

import com.app.yardbook.framework.shared.network.PaginationMapSpecification;
import com.app.yardbook.framework.shared.network.YardbookApi;
import com.app.yardbook.framework.timeclock.TimesheetEntity;
import com.bribedor.data.Mapper;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.shared.specification.MapSpecification;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.data.timeclock.PostTimesheetMapSpecification;
import com.bribedor.domain.timeclock.Timesheet;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TimesheetRetrofitDataSource implements RemoteDataSource<Timesheet> {
    private YardbookApi bribedorApi;
    private Mapper<TimesheetEntity, Timesheet> mapper;

    public TimesheetRetrofitDataSource(YardbookApi bribedorApi, Mapper<TimesheetEntity, Timesheet> mapper) {
        this.bribedorApi = bribedorApi;
        this.mapper = mapper;
    }

    @Override
    public Single<Timesheet> get(long id) {
        return null;
    }

    @Override
    public Observable<List<Timesheet>> query(Specification specification) {
        // Only PaginationMapSpecification is accepted, and it is then used through its
        // MapSpecification form, whose toMap supplies the request parameters. Other types throw at
        // the call.
        if (!(specification instanceof PaginationMapSpecification)) {
            throw new RuntimeException("Not implemented yet");
        }

        MapSpecification paginationMapSpecification = (MapSpecification) specification;
        // subscribeOn(Schedulers.io()) runs the request and the mapping on the IO scheduler
        // whatever thread subscribes. post and put set no scheduler, so their callers choose one.
        return bribedorApi
                .getTimesheets(paginationMapSpecification.toMap())
                .flatMap(Observable::fromIterable)
                .map(mapper::map)
                .toList()
                .toObservable()
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Single<Timesheet> post(Specification specification) {
        // Other specification types throw at the call, before any Single is returned.
        if (!(specification instanceof PostTimesheetMapSpecification)) {
            throw new RuntimeException("Not implemented yet");
        }

        PostTimesheetMapSpecification postTimesheetMapSpecification = (PostTimesheetMapSpecification) specification;
        return bribedorApi
                .postTimesheet(postTimesheetMapSpecification.toMap())
                .flatMap(timesheetEntity -> Single.fromCallable(() -> mapper.map(timesheetEntity)));
    }

    @Override
    public Single<Timesheet> put(Specification specification) {
        // put reuses PostTimesheetMapSpecification; the same map that post sends is sent here
        // along with the timesheet's id.
        if (!(specification instanceof PostTimesheetMapSpecification)) {
            throw new RuntimeException("Not implemented yet");
        }

        PostTimesheetMapSpecification postTimesheetMapSpecification = (PostTimesheetMapSpecification) specification;
        // The specification must carry a timesheet, because its id is read at call time, before
        // any Single is returned. The mapped server response is emitted when the request finishes.
        return bribedorApi
                .putTimesheet(postTimesheetMapSpecification.getTimesheet().getId(), postTimesheetMapSpecification.toMap())
                .flatMap(timesheetEntity -> Single.fromCallable(() -> mapper.map(timesheetEntity)));
    }

    @Override
    public Completable delete(long id) {
        return null;
    }
}
