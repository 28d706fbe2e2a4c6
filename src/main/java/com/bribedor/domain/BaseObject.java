package com.bribedor.domain;

import org.joda.time.DateTime;

import java.io.Serializable;

/**
 * Id, timestamps and sync state shared by every stored object. A new object is SYNCED until a
 * caller marks it otherwise.
 */
public abstract class BaseObject implements Serializable {

  private final long id;

  private DateTime createdAt;

  private DateTime updatedAt;

  private Dirty dirty = Dirty.SYNCED;

  public BaseObject(long id) {
    this.id = id;
  }

  public long getId() {
    return id;
  }

  public DateTime getCreatedAt() {
    return createdAt;
  }

  public void setCreatedAt(DateTime createdAt) {
    this.createdAt = createdAt;
  }

  public DateTime getUpdatedAt() {
    return updatedAt;
  }

  public void setUpdatedAt(DateTime updatedAt) {
    this.updatedAt = updatedAt;
  }

  public Dirty getDirty() {
    return dirty;
  }

  public void setDirty(Dirty dirty) {
    this.dirty = dirty;
  }
}
