/*
 * Supplies no extra headers: every URL gets a new, empty, mutable map.
 */
package com.camera.ai.cute.cooraft.videocache.headers;

import java.util.HashMap;
import java.util.Map;

public class EmptyHeadersInjector implements HeaderInjector {

  @Override
  public Map<String, String> addHeaders(String url) {
    return new HashMap<>();
  }
}
