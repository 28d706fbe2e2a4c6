package com.bribedor.data.shared.specification;

/**
 * Deletes the object on the server, then on the device.
 */
public class DeleteFromServerSpecification implements Specification {

  private final long id;

  public DeleteFromServerSpecification(long id) {
    this.id = id;
  }

  public long getId() {
    return id;
  }
}
