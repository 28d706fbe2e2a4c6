/*
 * Converts a CustomerEntity from the API into a domain Customer, copying field by field through
 * setters. Boxed numbers and booleans that arrive null are replaced with 0, 0.0 or false. Strings
 * are passed through unchanged, and date strings go through the inherited stringToDate. Tags
 * arrive as one comma-separated string and become a list.
 */
package com.app.yardbook.framework.customer.network;

import com.app.yardbook.framework.customer.CustomerEntity;
import com.app.yardbook.framework.shared.base.BaseMapper;
import com.bribedor.domain.customer.Customer;

import java.util.Arrays;

public class CustomerEntityMapper extends BaseMapper<CustomerEntity, Customer> {

    @Override
    public Customer map(CustomerEntity entity) {
        Customer customer = new Customer(entity.getId());
        customer.setAddressLine1(entity.getAddressLine1());
        customer.setAddressLine2(entity.getAddressLine2());
        customer.setAutoInvoiceMergeSetting(entity.getAutoInvoiceMergeSetting());
        customer.setBusinessName(entity.getBusinessName());
        customer.setCity(entity.getCity());
        // Each null guard keeps a missing number from throwing when unboxed into the setter; a
        // null companyId becomes 0.
        customer.setCompanyId(entity.getCompanyId() != null ? entity.getCompanyId() : 0);
        customer.setCountry(entity.getCountry());
        customer.setCreatedById(entity.getCreatedById() != null ? entity.getCreatedById() : 0);
        customer.setUpdatedById(entity.getUpdatedById() != null ? entity.getUpdatedById() : 0);
        customer.setContactFirstName(entity.getContactFirstName());
        customer.setContactLastName(entity.getContactLastName());
        customer.setState(entity.getState());
        customer.setZipCode(entity.getZipCode());
        customer.setDiscount(entity.getDiscount() != null ? entity.getDiscount() : 0.0);
        // A missing flag becomes false, the same rule isProspect follows below.
        customer.setEmailCustomerWhenJobIsCompleted(entity.getEmailCustomerWhenJobIsCompleted() != null ? entity.getEmailCustomerWhenJobIsCompleted() : false);
        customer.setEmail(entity.getEmail());
        customer.setCustomerSource(entity.getCustomerSource());
        customer.setFax(entity.getFax());
        customer.setMobile(entity.getMobile());
        customer.setPhone(entity.getPhone());
        customer.setInvoiceDeliveryPreference(entity.getInvoiceDeliveryPreference());
        customer.setPaymentTerm(entity.getPaymentTerm());
        customer.setStartDate(stringToDate(entity.getStartDate()));
        customer.setCreatedAt(stringToDate(entity.getCreatedAt()));
        customer.setUpdatedAt(stringToDate(entity.getUpdatedAt()));
        customer.setUniqueHashString(entity.getUniqueHashString());
        customer.setJobDescription(entity.getJobDescription());
        customer.setNote(entity.getNote());
        customer.setReferredBy(entity.getReferredBy());
        customer.setProspect(entity.isProspect() != null ? entity.isProspect() : false);
        customer.setTaxRateId(entity.getTaxRateId() != null ? entity.getTaxRateId() : 0);
        customer.setPrimaryCustomerStripeReferenceId(entity.getPrimaryCustomerStripeReferenceId() != null ? entity.getPrimaryCustomerStripeReferenceId() : 0);
        // A split example: "lawn,hedge" gives [lawn, hedge]. split does not trim, so "lawn, hedge"
        // keeps " hedge" with its space, and trailing empty parts are dropped, so "a,b," gives [a,
        // b]. Null or empty tags leave the customer's tags untouched. Arrays.asList returns a
        // fixed-size list, so adding to it throws.
        String tags = entity.getTags();
        if (tags != null && !tags.isEmpty()) {
            customer.setTags(Arrays.asList(tags.split(",")));
        }
        customer.setInactiveStartingOn(stringToDate(entity.getInactiveStartingOn()));
        return customer;
    }
}
