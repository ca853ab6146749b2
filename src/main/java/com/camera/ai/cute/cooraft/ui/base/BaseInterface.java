/*
 * Callbacks for sending users to an app update URL or to login.
 */
package com.camera.ai.cute.cooraft.ui.base;

public interface BaseInterface {
    void updateApp(String url);
    void goLogin();
}
