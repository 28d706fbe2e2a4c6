package com.bribedor.data.job.specification;

import com.bribedor.data.shared.specification.Specification;

/**
 * The job filter the user last chose.
 */
public class GetFilterSpecification implements Specification {
}
