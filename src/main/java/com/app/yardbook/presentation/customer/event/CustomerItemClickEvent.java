package com.app.yardbook.presentation.customer.event;

import com.bribedor.domain.customer.Customer;

/**
 * A row of the customer list was tapped.
 */
public class CustomerItemClickEvent {

    private Customer customer;

    public CustomerItemClickEvent(Customer customer) {
        this.customer = customer;
    }

    public Customer getCustomer() {
        return customer;
    }
}
