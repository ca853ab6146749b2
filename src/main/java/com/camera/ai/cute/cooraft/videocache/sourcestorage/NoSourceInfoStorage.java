/*
 * Storage that keeps nothing: get returns null for any URL, and put and release do nothing.
 */
package com.camera.ai.cute.cooraft.videocache.sourcestorage;

import com.camera.ai.cute.cooraft.videocache.SourceInfo;

public class NoSourceInfoStorage implements SourceInfoStorage {
  @Override
  public SourceInfo get(String url) {
    return null;
  }

  @Override
  public void put(String url, SourceInfo sourceInfo) {}

  @Override
  public void release() {}
}
