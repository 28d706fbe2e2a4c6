/*
 * Fetches and posts Expense data through the YardbookApi client and converts each returned
 * ExpenseEntity into a domain Expense with the injected mapper. post and get chain the API Single
 * into a mapping step. query flattens the returned list, maps each entity and rebuilds one list on
 * the io scheduler. post and query each accept one specification type and throw for any other
 * before a network call is set up.
 */
package com.app.yardbook.framework.expense.network;

import com.app.yardbook.framework.expense.ExpenseEntity;
import com.app.yardbook.framework.shared.network.PaginationMapSpecification;
import com.app.yardbook.framework.shared.network.YardbookApi;
import com.bribedor.data.Mapper;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.expense.PostExpenseMapSpecification;
import com.bribedor.data.shared.specification.MapSpecification;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.expense.Expense;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

public class ExpenseRetrofitDataSource implements RemoteDataSource<Expense> {

    private YardbookApi bribedorApi;
    /**
     * Converts server-side ExpenseEntity objects into domain Expense objects for the results of
     * post, get and query.
     */
    private Mapper<ExpenseEntity, Expense> mapper;

    public ExpenseRetrofitDataSource(YardbookApi bribedorApi  ,Mapper<ExpenseEntity, Expense> mapper)
    {
        this.bribedorApi = bribedorApi;
        this.mapper = mapper;
    }

    @Override
    public Single<Expense> put(Specification specification) {
        return null;
    }

    @Override
    public Single<Expense> post(Specification specification) {

        // The specification's map is handed to postExpense. The returned entity is mapped inside
        // fromCallable only after the request succeeds, so a mapping failure reaches subscribers
        // as an error.
        if(specification instanceof PostExpenseMapSpecification){
            final PostExpenseMapSpecification spec = (PostExpenseMapSpecification) specification;
            return bribedorApi.postExpense(spec.toMap())
                    .flatMap(new Function<ExpenseEntity, SingleSource<? extends Expense>>() {
                        @Override
                        public SingleSource<? extends Expense> apply(final ExpenseEntity businessEntity) throws Exception {
                            return Single.fromCallable(new Callable<Expense>() {
                                @Override
                                public Expense call() {
                                    return mapper.map(businessEntity);
                                }
                            });
                        }
                    });
        }
        else {
            throw new RuntimeException("Not implemented yet");
        }
    }

    @Override
    public Completable delete(long id) {
        // Completes immediately without contacting the API, so subscribers see success for any id.
        return Completable.complete();
    }

    @Override
    public Single<Expense> get(long id) {
        // Uses the same chain as post: the entity from getExpense is mapped only after the request
        // succeeds. No scheduler is set here, so the caller's subscribeOn decides the thread.
        return bribedorApi.getExpense(id).flatMap(new Function<ExpenseEntity, SingleSource<? extends Expense>>() {
            @Override
            public SingleSource<? extends Expense> apply(final ExpenseEntity entity) throws Exception {
                return Single.fromCallable(new Callable<Expense>() {
                    @Override
                    public Expense call() {
                        return mapper.map(entity);
                    }
                });
            }
        });
    }

    @Override
    public Observable<List<Expense>> query(Specification specification) {

        if(specification instanceof PaginationMapSpecification){
            final MapSpecification spec = (MapSpecification) specification;
            // The pagination map is passed to getExpenses. Each emitted list is split into single
            // entities, mapped, and gathered again by toList, which emits one list only after the
            // API Observable completes. An empty response yields an empty list, and
            // subscribeOn(io) moves the request off the calling thread.
            return bribedorApi.getExpenses(spec.toMap())
                    .flatMap(new Function<List<ExpenseEntity>, ObservableSource<ExpenseEntity>>() {
                        @Override
                        public ObservableSource<ExpenseEntity> apply(List<ExpenseEntity> entities) throws Exception {
                            return Observable.fromIterable(entities);
                        }
                    }).map(new Function<ExpenseEntity, Expense>() {
                        @Override
                        public Expense apply(final ExpenseEntity entity) throws Exception {
                            return mapper.map(entity);
                        }
                    }).toList().toObservable().subscribeOn(Schedulers.io());
        }
        else {
            throw new RuntimeException("Not implemented yet");
        }
    }


}
