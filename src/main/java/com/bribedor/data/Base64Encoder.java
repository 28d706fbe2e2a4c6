package com.bribedor.data;

/**
 * Turns the file at a local path into Base64 text for a request map.
 */
public interface Base64Encoder {

  String encode(String filePath);
}
