/*
 * Play and pause notifications, neither of which carries any data.
 */
package com.camera.ai.cute.cooraft.ins;

public interface PlayListener {
    void onPlay();
    void onPause();
}
