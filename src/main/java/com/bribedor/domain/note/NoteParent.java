package com.bribedor.domain.note;

/**
 * What a note is attached to; kept as its ordinal.
 */
public enum NoteParent {
  JOB,
  CUSTOMER,
  PROPERTY
}
