package com.camera.ai.cute.cooraft.videocache.headers;

import java.util.Map;

/**
 * Implementations choose per URL which extra headers go to the source server.
 */
public interface HeaderInjector {

  /**
   * Add headers to request to source server
   *  @param url Uri of request to source
   * @return Map of new headers
   */
  Map<String, String> addHeaders(String url);
}
