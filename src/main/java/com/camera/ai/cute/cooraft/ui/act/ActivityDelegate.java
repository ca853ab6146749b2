/*
 * Serves as both a tab setup strategy and an activity-result callback by forwarding each call to a
 * static method on the held view. The view must be a WelcomeActivity for results and a
 * HomeActivity for tabs, or the cast throws.
 */
package com.camera.ai.cute.cooraft.ui.act;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.camera.ai.cute.cooraft.ui.base.BaseActView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class ActivityDelegate implements TabLayoutMediator.TabConfigurationStrategy , ActivityResultCallback{
    /**
     * The screen that gets the forwarded calls. It is cast to the activity type each callback
     * needs.
     */
    public final BaseActView view;

    public ActivityDelegate ( BaseActView view ) {
        this.view = view;
    }

    @Override
    public final void onActivityResult(Object obj) {
        WelcomeActivity.handleActivityResult((WelcomeActivity) this.view, (ActivityResult) obj);
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        HomeActivity.configureTab((HomeActivity) this.view, tab, i);
    }
}
