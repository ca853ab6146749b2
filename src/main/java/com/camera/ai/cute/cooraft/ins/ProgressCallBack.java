/*
 * Progress lifecycle: start with a task id, finish with an output path, or fail.
 */
package com.camera.ai.cute.cooraft.ins;

public interface ProgressCallBack {
    void onShowProgress(String taskId);
    void onProgressFinish(String outputPath);
    void onError(String message);

}
