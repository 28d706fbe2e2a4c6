package com.app.yardbook.framework.shared.specification;

import com.bribedor.data.shared.specification.SqlSpecification;

/**
 * A query whose values are bound to its ? placeholders rather than written into the SQL text.
 */
public interface ParameterizedSqlSpecification extends SqlSpecification {

    /**
     * The values of the ? placeholders, in order.
     */
    String[] getSQLArguments();
}
