package com.app.yardbook.presentation.customer.event;

/**
 * Asks the screen to dial this number.
 */
public class PhoneCallEvent {

    private String phone;

    public PhoneCallEvent(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
