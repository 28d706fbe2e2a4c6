/*
 * Unchecked exception carrying only a message, so no throws clause is needed.
 */
package com.bribedor.domain.exception;

public class ItemNotFoundException extends RuntimeException {

  public ItemNotFoundException(String message) {
    super(message);
  }
}
