/*
 * Lists, creates and updates customers through YardbookApi, converting every returned
 * CustomerEntity to a Customer with the injected mapper. query, post and put choose their call
 * from the Specification's runtime type. For any other type they throw a RuntimeException
 * synchronously, before a request is built. The list query runs on the io scheduler and emits one
 * gathered list. post and put map their single result inside fromCallable, so mapper failures
 * arrive as errors.
 */
package com.app.yardbook.framework.customer.network;

import com.app.yardbook.framework.customer.CustomerEntity;
import com.app.yardbook.framework.shared.network.PaginationMapSpecification;
import com.app.yardbook.framework.shared.network.YardbookApi;
import com.bribedor.data.Mapper;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.customer.PostCustomerMapSpecification;
import com.bribedor.data.shared.specification.MapSpecification;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.customer.Customer;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CustomerRetrofitDataSource implements RemoteDataSource<Customer> {
    private YardbookApi bribedorApi;
    private Mapper<CustomerEntity, Customer> mapper;

    public CustomerRetrofitDataSource(YardbookApi bribedorApi, Mapper<CustomerEntity, Customer> mapper) {
        this.bribedorApi = bribedorApi;
        this.mapper = mapper;
    }

    @Override
    public Single<Customer> get(long id) {
        return null;
    }

    @Override
    public Observable<List<Customer>> query(Specification specification) {
        // The PaginationMapSpecification is read through its MapSpecification cast. Each response
        // list is flattened, mapped and regathered, so a page of 25 entities becomes one emission
        // of 25 customers, and an empty page becomes an empty list.
        if (specification instanceof PaginationMapSpecification) {
            return bribedorApi.getCustomers(((MapSpecification) specification).toMap())
                              .flatMap(Observable::fromIterable)
                              .map(entity -> mapper.map(entity))
                              .toList()
                              .toObservable()
                              .subscribeOn(Schedulers.io());
        } else {
            throw new RuntimeException("Not implemented yet");
        }
    }

    @Override
    public Single<Customer> post(Specification specification) {
        // Only PostCustomerMapSpecification is accepted, and its toMap() result is the whole
        // request body passed to postCustomer.
        if (specification instanceof PostCustomerMapSpecification) {
            return bribedorApi.postCustomer(((PostCustomerMapSpecification) specification).toMap())
                    .flatMap(entity -> Single.fromCallable(() -> mapper.map(entity)));
        } else {
            throw new RuntimeException("Not implemented yet");
        }
    }

    @Override
    public Single<Customer> put(Specification specification) {
        // put reuses the post specification. The id sent comes from getCustomer().getId(), so the
        // specification must carry a non-null customer with the id to update.
        if (specification instanceof PostCustomerMapSpecification) {
            return bribedorApi.putCustomer(((PostCustomerMapSpecification) specification).getCustomer().getId(),
                                                   ((PostCustomerMapSpecification) specification).toMap())
                    .flatMap(entity -> Single.fromCallable(() -> mapper.map(entity)));
        } else {
            throw new RuntimeException("Not implemented yet");
        }
    }

    @Override
    public Completable delete(long id) {
        return null;
    }
}
