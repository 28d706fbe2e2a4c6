package com.bribedor.data.shared.specification;

/**
 * Says which objects a data source call is about.
 */
public interface Specification {
}
