/*
 * Stores customers. BaseRepository supplies the reads and writes, and this class adds creating a
 * customer at once, post and put. Post and put both hand the server's reply, the customer's local
 * id and the UpdateCustomerByLocalIdSpecification constructor to sendAndReplaceLocal. Post passes
 * that Single on, so the caller gets its value; put drops it.
 */
package com.bribedor.data.customer;

import com.bribedor.data.BaseRepository;
import com.bribedor.data.LocalDataSource;
import com.bribedor.data.NetworkStateProvider;
import com.bribedor.data.RemoteDataSource;
import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.customer.Customer;

import io.reactivex.Completable;
import io.reactivex.Single;

public class CustomerRepositoryImpl extends BaseRepository<Customer> implements CustomerRepository {

  public CustomerRepositoryImpl(LocalDataSource<Customer> localDataSource,
                                RemoteDataSource<Customer> remoteDataSource,
                                NetworkStateProvider networkStateProvider) {
    super(localDataSource, remoteDataSource, networkStateProvider);
  }

  @Override
  public Single<Customer> createRealTime(Customer customer) {
    // Connectivity is read when createRealTime is called, not at subscription; offline, the
    // customer is saved as given and emitted back.
    if (!networkStateProvider.isConnected()) {
      return localDataSource.insertOrUpdate(customer).toSingleDefault(customer);
    }
    // Online, only the server's copy is stored and emitted, so nothing is saved under a local id,
    // and a failed post stores nothing.
    return remoteDataSource.post(new PostCustomerMapSpecification(customer))
      .flatMap(serverCustomer -> localDataSource.insertOrUpdate(serverCustomer).toSingleDefault(serverCustomer));
  }

  @Override
  public Single<Customer> post(Specification specification) {
    // The cast needs a PostCustomerMapSpecification; any other type throws ClassCastException when
    // post is called.
    return sendAndReplaceLocal(remoteDataSource.post(specification),
      ((PostCustomerMapSpecification) specification).getCustomer().getId(),
      UpdateCustomerByLocalIdSpecification::new);
  }

  @Override
  public Completable put(Specification specification) {
    return sendAndReplaceLocal(remoteDataSource.put(specification),
      ((PostCustomerMapSpecification) specification).getCustomer().getId(),
      UpdateCustomerByLocalIdSpecification::new).ignoreElement();
  }
}
