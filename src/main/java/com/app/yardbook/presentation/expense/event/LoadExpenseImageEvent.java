package com.app.yardbook.presentation.expense.event;

/**
 * Asks the host to load the expense's receipt image again from this link.
 */
public class LoadExpenseImageEvent {

    private String attachmentLink;

    public LoadExpenseImageEvent(String attachmentLink) {
        this.attachmentLink = attachmentLink;
    }

    public String getAttachmentLink() {
        return attachmentLink;
    }
}
