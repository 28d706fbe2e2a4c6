package com.bribedor.domain;

/**
 * Sync state of a stored object, kept as its ordinal: the order must not change, and SYNCED comes
 * first so a NULL column reads as synced.
 */
public enum Dirty {
  SYNCED,
  ADDED,
  UPDATED,
  DELETED
}
