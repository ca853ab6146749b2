package com.camera.ai.cute.cooraft.ui.base;

import android.util.Log;

import java.lang.ref.WeakReference;

/**
 * Presenter base for the activities, the counterpart of BaseFragmentPresenter. The activity is
 * held weakly, so a finished activity is not kept alive by a pending request.
 */
public abstract class BasePresenter<M extends BaseModel, V extends BaseActView, CONTRACT> {
    protected M m;
    WeakReference<V> weakReference;
    public abstract M getModel();
    public abstract CONTRACT getContract();

    public BasePresenter() {
        // getModel runs inside this constructor, before subclass fields are initialised, so it
        // must not depend on them. It may return null when the activity makes no requests.
        m = getModel();
    }

    public void bindView(V v) {
        weakReference = new WeakReference<>(v);
    }

    public void unBindView() {
        if (weakReference != null) {
            weakReference.clear();
            weakReference = null;
        }
    }

    public void onDestroy() {
        if (m != null) {
            m.onDestroy();
        }
    }

    /**
     * This returns null before bindView, after unBindView, or once the activity is collected.
     */
    public V getView() {
        if (weakReference != null) {
            return weakReference.get();
        } else {
            Log.e("-----wek", "weak reference is null---");
        }
        return null;
    }
}
