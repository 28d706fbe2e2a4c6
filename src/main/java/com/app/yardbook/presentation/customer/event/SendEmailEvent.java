package com.app.yardbook.presentation.customer.event;

/**
 * Asks the screen to write an email to this address.
 */
public class SendEmailEvent {

    private String email;

    public SendEmailEvent(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
