package com.app.yardbook.presentation.property.event;

/**
 * Asks for a new property of this customer.
 */
public class AddPropertyForCustomerEvent {

    private long customerId;

    public AddPropertyForCustomerEvent(long customerId) {
        this.customerId = customerId;
    }

    public long getCustomerId() {
        return customerId;
    }
}
