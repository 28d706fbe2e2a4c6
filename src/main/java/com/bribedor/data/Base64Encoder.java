package com.bribedor.data;

/**
 * Turns the file at a local path into Base64 text for a request map.
 */
public interface Base64Encoder {

  /**
   * @return null when the path names no readable file on the device (a server link).
   */
  String encode(String filePath);
}
