package com.bribedor.data.customer;

import com.bribedor.data.shared.specification.Specification;
import com.bribedor.domain.customer.Customer;

/**
 * Overwrites the row kept under a local id with the server's copy, which carries the server id.
 */
public class UpdateCustomerByLocalIdSpecification implements Specification {

  private final long localId;
  private final Customer serverCustomer;

  public UpdateCustomerByLocalIdSpecification(long localId, Customer serverCustomer) {
    this.localId = localId;
    this.serverCustomer = serverCustomer;
  }

  public long getLocalId() {
    return localId;
  }

  public Customer getServerCustomer() {
    return serverCustomer;
  }
}
