package com.app.yardbook.presentation.customer.event;

/**
 * Posted once a customer has been stored.
 */
public class CustomerSavedEvent {
}
