/*
 * Contract for storing source info keyed by URL string, with release to end use of the storage.
 */
package com.camera.ai.cute.cooraft.videocache.sourcestorage;

import com.camera.ai.cute.cooraft.videocache.SourceInfo;

public interface SourceInfoStorage {
  SourceInfo get(String url);
  void put(String url, SourceInfo sourceInfo);
  void release();
}
