/*
 * The constructor writes each customer field into the map under a snake_case key, so the map is
 * complete once built. The customer itself is kept for getCustomer, which the repository's post
 * and put use to read the local id.
 */
package com.bribedor.data.customer;

import com.bribedor.data.shared.specification.MapSpecification;
import com.bribedor.domain.customer.Customer;

/**
 * The body of a customer sent to the server, for creating it (post) and for changing it (put).
 */
public class PostCustomerMapSpecification extends MapSpecification {

  private final Customer customer;

  public PostCustomerMapSpecification(Customer customer) {
    this.customer = customer;
    put("contact_first_name", customer.getContactFirstName());
    put("contact_last_name", customer.getContactLastName());
    put("business_name", customer.getBusinessName());
    put("email", customer.getEmail());
    put("phone", customer.getPhone());
    put("mobile", customer.getMobile());
    put("fax", customer.getFax());
    put("address_line1", customer.getAddressLine1());
    put("address_line2", customer.getAddressLine2());
    put("city", customer.getCity());
    put("state", customer.getState());
    put("zip_code", customer.getZipCode());
    put("country", customer.getCountry());
    put("customer_source", customer.getCustomerSource());
    put("referred_by", customer.getReferredBy());
    put("note", customer.getNote());
    put("job_description", customer.getJobDescription());
    put("invoice_delivery_preference", customer.getInvoiceDeliveryPreference());
    put("payment_term", customer.getPaymentTerm());
    put("discount", String.valueOf(customer.getDiscount()));
    // String.valueOf gives the text "true" or "false" here and on the next line.
    put("is_prospect", String.valueOf(customer.isProspect()));
    put("email_customer_when_job_is_completed", String.valueOf(customer.isEmailCustomerWhenJobIsCompleted()));
    // Tags are joined by commas: for example, vip and lawn give "vip,lawn", and no tags give an
    // empty string.
    put("tags", String.join(",", customer.getTags()));
  }

  public Customer getCustomer() {
    return customer;
  }
}
