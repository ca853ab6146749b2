/*
 * Callback that reports only whether an asynchronous task succeeded or failed.
 */
package com.camera.ai.cute.cooraft.ins;

public interface  AsyncTaskCallback{
    void onTaskResult(boolean succeeded);
}
