package com.bribedor.data.shared.specification;

public interface SqlSpecification extends Specification {

  /**
   * A complete statement with its values inlined; it is run without bind arguments.
   */
  String toSQLRequest();
}
