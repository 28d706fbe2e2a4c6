package com.bribedor.data.job.specification;

import com.bribedor.data.shared.specification.Specification;

/**
 * The jobs rescheduled on the device whose new start date has not reached the server yet.
 */
public class GetNotSyncedJobsByStartDateSpecification implements Specification {
}
