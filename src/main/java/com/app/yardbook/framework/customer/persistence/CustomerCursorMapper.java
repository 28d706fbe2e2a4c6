/*
 * Rebuilds a domain Customer from the current row of a cursor over the customers table, reversing
 * CustomerContentValuesMapper. Each column is fetched by name through the inherited getters, so
 * the query must include every column read here, as SELECT * does. Date columns go back through
 * stringToDate, and the comma-joined tags are split into a list. The caller must put the cursor on
 * a row first, since map makes no move call of its own.
 */
package com.app.yardbook.framework.customer.persistence;

import android.database.Cursor;

import com.app.yardbook.framework.job.mapper.FromCursorMapper;
import com.bribedor.domain.Dirty;
import com.bribedor.domain.customer.Customer;

import java.util.Arrays;

/**
 * Reads one customers row. tags is stored comma-joined, as the server sends it.
 */
public class CustomerCursorMapper extends FromCursorMapper<Customer> {

    @Override
    public Customer map(Cursor cursor) {
        Customer customer = new Customer(getLong(cursor, "id"));
        customer.setContactFirstName(getString(cursor, "contactFirstName"));
        customer.setContactLastName(getString(cursor, "contactLastName"));
        customer.setEmail(getString(cursor, "email"));
        customer.setEmailCustomerWhenJobIsCompleted(getBoolean(cursor, "emailCustomerWhenJobIsCompleted"));
        customer.setPhone(getString(cursor, "phone"));
        customer.setBusinessName(getString(cursor, "businessName"));
        customer.setCompanyId(getLong(cursor, "companyId"));
        // isProspect and emailCustomerWhenJobIsCompleted come back through getBoolean from the
        // columns the ContentValues mapper wrote from the domain flags.
        customer.setProspect(getBoolean(cursor, "isProspect"));
        customer.setAddressLine1(getString(cursor, "addressLine1"));
        customer.setAddressLine2(getString(cursor, "addressLine2"));
        customer.setCity(getString(cursor, "city"));
        customer.setState(getString(cursor, "state"));
        customer.setZipCode(getString(cursor, "zipCode"));
        customer.setCountry(getString(cursor, "country"));
        customer.setMobile(getString(cursor, "mobile"));
        customer.setFax(getString(cursor, "fax"));
        customer.setCustomerSource(getString(cursor, "customerSource"));
        customer.setReferredBy(getString(cursor, "referredBy"));
        customer.setNote(getString(cursor, "note"));
        customer.setJobDescription(getString(cursor, "jobDescription"));
        customer.setInvoiceDeliveryPreference(getString(cursor, "invoiceDeliveryPreference"));
        customer.setPaymentTerm(getString(cursor, "paymentTerm"));
        customer.setDiscount(getDouble(cursor, "discount"));
        customer.setTaxRateId(getLong(cursor, "taxRateId"));
        customer.setCreatedById(getLong(cursor, "createdById"));
        // Each date column is read as text and parsed with stringToDate, matching the dateToString
        // used when the row was written.
        customer.setStartDate(stringToDate(getString(cursor, "startDate")));
        customer.setAutoInvoiceMergeSetting(getString(cursor, "autoInvoiceMergeSetting"));
        customer.setUniqueHashString(getString(cursor, "uniqueHashString"));
        customer.setPrimaryCustomerStripeReferenceId(getLong(cursor, "primaryCustomerStripeReferenceId"));
        customer.setInactiveStartingOn(stringToDate(getString(cursor, "inactiveStartingOn")));
        customer.setUpdatedById(getLong(cursor, "updatedById"));
        // Example: "lawn,hedge" becomes [lawn, hedge], and an empty string leaves tags unset.
        // String.split drops trailing empty strings, so "a,," gives [a]. Arrays.asList returns a
        // fixed-size list, so adding to it throws UnsupportedOperationException.
        String tags = getString(cursor, "tags");
        if (!tags.isEmpty()) {
            customer.setTags(Arrays.asList(tags.split(",")));
        }
        customer.setCreatedAt(stringToDate(getString(cursor, "createdAt")));
        customer.setUpdatedAt(stringToDate(getString(cursor, "updatedAt")));
        // dirty holds the Dirty ordinal; NULL reads as 0, SYNCED.
        customer.setDirty(Dirty.values()[getInt(cursor, "dirty")]);
        return customer;
    }
}
