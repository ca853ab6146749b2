/*
 * A Runnable that, when run, registers the stored RequestManager as a listener on that manager's
 * own lifecycle.
 */
package com.bumptech.glide;

public final class l_2 implements Runnable {
    public final RequestManager requestManager;

    public l_2(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    @Override // java.lang.Runnable
    public void run() {
        RequestManager requestManager = this.requestManager;
        requestManager.lifecycle.addListener(requestManager);
    }
}
