package com.bribedor.domain.sync;

import com.bribedor.domain.BaseObject;

/**
 * An object deleted on the server.
 */
public class HistoryItem extends BaseObject {

  // the server's model name, e.g. Activity for a job
  private String objectName;
  private long objectId;

  public HistoryItem(long id) {
    super(id);
  }

  public String getObjectName() {
    return objectName;
  }

  public void setObjectName(String objectName) {
    this.objectName = objectName;
  }

  public long getObjectId() {
    return objectId;
  }

  public void setObjectId(long objectId) {
    this.objectId = objectId;
  }
}
