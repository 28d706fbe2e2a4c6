package com.bribedor.data.shared.specification;

import com.bribedor.data.Base64Encoder;

import org.joda.time.DateTime;

import java.util.HashMap;
import java.util.Map;

/**
 * Query or body parameters of a server call, keyed by the server's snake_case field names.
 */
public class MapSpecification implements Specification {

  private final Map<String, String> map = new HashMap<>();

  /**
   * A null value is left out: the server calls take no null parameters.
   */
  public void put(String key, String value) {
    if (value != null) {
      map.put(key, value);
    }
  }

  public Map<String, String> toMap() {
    return map;
  }

  /**
   * Ids of 0 mean "not set" on the device and are left out.
   */
  protected void putId(String key, long id) {
    if (id > 0) {
      put(key, String.valueOf(id));
    }
  }

  protected void putDate(String key, DateTime date) {
    put(key, date != null ? date.toString() : null);
  }

  /**
   * A file taken on the device goes as Base64 under key, with key_file_name and key_content_type;
   * a file that is only a server link is not sent again.
   */
  protected void putFile(String key, String path, String fileName, String contentType, Base64Encoder encoder) {
    String content = path != null ? encoder.encode(path) : null;
    if (content != null) {
      put(key, content);
      put(key + "_file_name", fileName);
      put(key + "_content_type", contentType);
    }
  }
}
