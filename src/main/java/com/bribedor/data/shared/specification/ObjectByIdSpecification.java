/*
 * Carries one object id, fixed at construction, for a data source call.
 */
package com.bribedor.data.shared.specification;

public class ObjectByIdSpecification implements Specification {

  private final long id;

  public ObjectByIdSpecification(long id) {
    this.id = id;
  }

  public long getId() {
    return id;
  }
}
