/*
 * Restarts tracked requests when connectivity returns and does nothing when the connection is
 * lost.
 */
package com.bumptech.glide;

import com.bumptech.glide.manager.ConnectivityMonitor;
import com.bumptech.glide.manager.RequestTracker;

public final class n_2 implements ConnectivityMonitor.ConnectivityListener {
    public final RequestManager requestManager;
    public final RequestTracker requestTracker;

    public n_2(RequestManager requestManager, RequestTracker requestTracker) {
        this.requestManager = requestManager;
        this.requestTracker = requestTracker;
    }

    @Override // com.bumptech.glide.manager.ConnectivityMonitor.ConnectivityListener
    public final void onConnectivityChanged(boolean isConnected) {
        if (isConnected) {
            // The restart runs while holding the RequestManager's monitor, so it cannot overlap
            // other blocks synchronized on that same object.
            synchronized (this.requestManager) {
                this.requestTracker.restartRequests();
            }
        }
    }
}
