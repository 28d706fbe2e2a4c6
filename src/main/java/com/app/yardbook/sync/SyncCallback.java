/*
 * Declares hooks for reporting sync progress: per-item results for properties, customers and
 * notes, each given the item, its synced counterpart and a throwable; the start and end of a
 * local-to-server timesheet upload; a received user; and a new current timesheet id.
 */
package com.app.yardbook.sync;

import com.app.yardbook.models.User;
import com.bribedor.domain.customer.Customer;
import com.bribedor.domain.note.Note;
import com.bribedor.domain.property.Property;

public interface SyncCallback {

    void onPropertySynced(Property property, Property syncedProperty, Throwable throwable);

    void onCustomerSynced(Customer customer, Customer syncedCustomer, Throwable throwable);

    void onNoteSynced(Note note, Note syncedNote, Throwable throwable);

    void onLocalToServerStart(long localTimesheetId);

    void beforeTimesheetSync(Synchronization synchronization);

    void onLocalToServerEnd(int timesheetsSyncedCount, long oldTimesheetId, Throwable throwable);

    void onUserReceived(User user);

    void onCurrentTimesheetIdChanged(long timesheetId);
}
