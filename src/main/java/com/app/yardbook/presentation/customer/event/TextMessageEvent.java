package com.app.yardbook.presentation.customer.event;

/**
 * Asks the screen to write a text message to this number.
 */
public class TextMessageEvent {

    private String phone;

    public TextMessageEvent(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
