/*
 * Binds the item_help_d layout: a LinearLayout root holding a nested LinearLayout and a TextView.
 * Each inflate path passes through bind, which finds both children by id and then calls the
 * private constructor. A missing child stops the process with a NullPointerException naming that
 * child's id.
 */
package com.camera.ai.cute.cooraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.ai.cute.cooraft.R;

public final class ItemHelpDBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final TextView tvFailedToRestorePurchase;

    @NonNull
    public static ItemHelpDBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemHelpDBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself. The optional parent
        // only shapes its layout params.
        View root = layoutInflater.inflate(R.layout.item_help_d, viewGroup, false);
        if (attachToParent) {
            // A null viewGroup here throws, so attachToParent true needs a parent.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ItemHelpDBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutContent, @NonNull TextView tvFailedToRestorePurchase) {
        this.rootView = rootView;
        this.layoutContent = layoutContent;
        this.tvFailedToRestorePurchase = tvFailedToRestorePurchase;
    }

    @NonNull
    public static ItemHelpDBinding bind(@NonNull View view) {
        // holds the id of the view currently looked up, so the error names the missing one
        int id = R.id.layout_content;
        // The cast needs layout_content to be a LinearLayout. A view of any other type under that
        // id throws ClassCastException.
        LinearLayout layoutContent = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (layoutContent != null) {
            id = R.id.tv_failed_to_restore_purchase;
            TextView tvFailedToRestorePurchase = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvFailedToRestorePurchase != null) {
                // The passed view becomes the root, so bind must get the layout's top-level
                // LinearLayout. A different root type fails the cast.
                return new ItemHelpDBinding((LinearLayout)view, layoutContent, tvFailedToRestorePurchase);
            }
        }
        // Only reached after a null lookup. id names the first view not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
