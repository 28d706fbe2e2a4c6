package com.app.yardbook.presentation.job.event;

/**
 * Event asking to open a customer.
 */
public class CustomerClickEvent {

    private long customerId;

    public CustomerClickEvent(long customerId) {
        this.customerId = customerId;
    }

    public long getCustomerId() {
        return customerId;
    }
}
