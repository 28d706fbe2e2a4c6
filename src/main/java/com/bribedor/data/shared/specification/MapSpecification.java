package com.bribedor.data.shared.specification;

import java.util.HashMap;
import java.util.Map;

/**
 * Query or body parameters of a server call.
 */
public class MapSpecification implements Specification {

  private final Map<String, String> map = new HashMap<>();

  public void put(String key, String value) {
    map.put(key, value);
  }

  public Map<String, String> toMap() {
    return map;
  }
}
