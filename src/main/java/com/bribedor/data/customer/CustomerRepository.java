package com.bribedor.data.customer;

import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.customer.Customer;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface CustomerRepository {

  Single<Customer> getLocal(long id);

  Observable<List<Customer>> queryLocal(Specification specification);

  Observable<List<Customer>> queryRemote(Specification specification);

  Completable insertOrUpdate(Customer customer);

  /**
   * A new customer: sent to the server at once when online, else kept on the device for the sync.
   */
  Single<Customer> createRealTime(Customer customer);

  /**
   * Emits the server's copy, which has the server id.
   */
  Single<Customer> post(Specification specification);

  Completable put(Specification specification);
}
