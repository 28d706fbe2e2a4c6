/*
 * Wires CustomerRepositoryImpl to fake local and remote sources and a connectivity check that
 * reads the online field, so each test picks connectivity by assigning it. The local fake logs
 * dirty-state names, which shows whether the stored row is the device's copy or the server's.
 */
package com.bribedor.data.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bribedor.data.FakeDataSources;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.customer.Customer;

import java.util.Collections;

import org.joda.time.DateTime;
import org.junit.Test;

/**
 * A new customer goes to the server at once when online; the sync's post re-keys the local row.
 */
public class CustomerRepositoryImplTest {

  private final FakeDataSources.Local<Customer> local = new FakeDataSources.Local<>(c -> c.getDirty().name());
  private final FakeDataSources.Remote<Customer> remote = new FakeDataSources.Remote<>();
  /**
   * Read on every connectivity check and false unless a test sets it, so tests run offline by
   * default.
   */
  private boolean online;
  private final CustomerRepositoryImpl repository = new CustomerRepositoryImpl(local, remote, () -> online);

  private static Customer customer(long id, Dirty dirty) {
    Customer customer = new Customer(id);
    customer.setContactFirstName("Ann");
    customer.setUpdatedAt(DateTime.now());
    customer.setDirty(dirty);
    return customer;
  }

  @Test
  public void createRealTimeOfflineKeepsTheNewCustomerForTheSync() {
    Customer customer = customer(1000, Dirty.ADDED);

    repository.createRealTime(customer).test().assertValue(customer);

    assertTrue(remote.calls.isEmpty());
    assertEquals(Collections.singletonList("write 1000 ADDED"), local.log);
  }

  @Test
  public void createRealTimeOnlineStoresTheServerCopy() {
    online = true;
    remote.answer = customer(5, Dirty.SYNCED);

    repository.createRealTime(customer(1000, Dirty.ADDED)).test().assertValue(remote.answer);

    PostCustomerMapSpecification sent = (PostCustomerMapSpecification) remote.calls.get(0);
    assertEquals("Ann", sent.toMap().get("contact_first_name"));
    assertEquals(Collections.singletonList("write 5 SYNCED"), local.log);
  }

  @Test
  public void postReplacesTheLocalRowWithTheServerCopy() {
    remote.answer = customer(5, Dirty.SYNCED);

    repository.post(new PostCustomerMapSpecification(customer(1000, Dirty.ADDED))).test()
      .assertValue(remote.answer);

    UpdateCustomerByLocalIdSpecification update = (UpdateCustomerByLocalIdSpecification) local.specifications.get(0);
    assertEquals(1000, update.getLocalId());
    assertSame(remote.answer, update.getServerCustomer());
  }
}
