/*
 * Turns a domain Customer into a ContentValues row for the customers table, with one key per
 * column, spelled as the column name. Dates go through the inherited dateToString, tags become one
 * comma-joined string, and the dirty state becomes an int. CustomerCursorMapper reads the same
 * keys back, so renaming a key here needs the same change there and in the table.
 */
package com.app.yardbook.framework.customer.persistence;

import android.content.ContentValues;
import android.text.TextUtils;

import com.app.yardbook.framework.shared.base.BaseMapper;
import com.bribedor.domain.customer.Customer;

/**
 * Flattens a Customer into the columns of the customers table; tags are joined with commas.
 */
public class CustomerContentValuesMapper extends BaseMapper<Customer, ContentValues> {

    /**
     * Every key is put, even one whose value is null. An update using this map therefore writes
     * NULL into those columns rather than leaving them as they were.
     */
    @Override
    public ContentValues map(Customer value) {
        ContentValues values = new ContentValues();
        values.put("id", value.getId());
        values.put("contactFirstName", value.getContactFirstName());
        values.put("contactLastName", value.getContactLastName());
        values.put("email", value.getEmail());
        values.put("emailCustomerWhenJobIsCompleted", value.isEmailCustomerWhenJobIsCompleted());
        values.put("phone", value.getPhone());
        values.put("businessName", value.getBusinessName());
        values.put("companyId", value.getCompanyId());
        values.put("isProspect", value.isProspect());
        values.put("addressLine1", value.getAddressLine1());
        values.put("addressLine2", value.getAddressLine2());
        values.put("city", value.getCity());
        values.put("state", value.getState());
        values.put("zipCode", value.getZipCode());
        values.put("country", value.getCountry());
        values.put("mobile", value.getMobile());
        values.put("fax", value.getFax());
        values.put("customerSource", value.getCustomerSource());
        values.put("referredBy", value.getReferredBy());
        values.put("note", value.getNote());
        values.put("jobDescription", value.getJobDescription());
        values.put("invoiceDeliveryPreference", value.getInvoiceDeliveryPreference());
        values.put("paymentTerm", value.getPaymentTerm());
        values.put("discount", value.getDiscount());
        values.put("taxRateId", value.getTaxRateId());
        values.put("createdById", value.getCreatedById());
        // startDate, inactiveStartingOn, createdAt and updatedAt all go through dateToString, and
        // CustomerCursorMapper parses them back with stringToDate.
        values.put("startDate", dateToString(value.getStartDate()));
        values.put("autoInvoiceMergeSetting", value.getAutoInvoiceMergeSetting());
        values.put("uniqueHashString", value.getUniqueHashString());
        values.put("primaryCustomerStripeReferenceId", value.getPrimaryCustomerStripeReferenceId());
        values.put("inactiveStartingOn", dateToString(value.getInactiveStartingOn()));
        values.put("updatedById", value.getUpdatedById());
        // A null list stores NULL, and an empty list joins to an empty string. Example: tags
        // [lawn, hedge] become "lawn,hedge". A single tag that itself contains a comma comes back
        // as two tags on reading.
        values.put("tags", value.getTags() != null ? TextUtils.join(",", value.getTags()) : null);
        values.put("createdAt", dateToString(value.getCreatedAt()));
        values.put("updatedAt", dateToString(value.getUpdatedAt()));
        // Stored as the Dirty ordinal (SYNCED = 0).
        values.put("dirty", value.getDirty().ordinal());
        return values;
    }
}
