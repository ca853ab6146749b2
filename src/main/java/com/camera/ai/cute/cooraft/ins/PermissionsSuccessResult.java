package com.camera.ai.cute.cooraft.ins;

/**
 * Callback with no data, invoked once the requested permissions succeed.
 */
public interface PermissionsSuccessResult {
    void onSuccessResult();
}
