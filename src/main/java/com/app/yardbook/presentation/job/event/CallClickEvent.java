package com.app.yardbook.presentation.job.event;

/**
 * Event asking to call a phone number.
 */
public class CallClickEvent {

    private String phone;

    public CallClickEvent(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
