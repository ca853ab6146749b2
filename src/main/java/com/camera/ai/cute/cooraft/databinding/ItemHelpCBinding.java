/*
 * Wraps the item_help_c layout: a LinearLayout root with two TextViews. Inflation always ends in
 * bind. bind looks up both ids under the root and builds the instance only when both are present,
 * so the public fields are never null.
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

public final class ItemHelpCBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAccessFeatrues;

    @NonNull
    public final TextView tvAccessFeatruesContent;

    @NonNull
    public static ItemHelpCBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the root is left unattached and has no layout params from a
        // container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemHelpCBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the call returns the layout's own root. The parent still
        // supplies layout params, and addView below does the attaching.
        View root = layoutInflater.inflate(R.layout.item_help_c, viewGroup, false);
        if (attachToParent) {
            // Throws if attachToParent is true while viewGroup is null.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ItemHelpCBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAccessFeatrues, @NonNull TextView tvAccessFeatruesContent) {
        this.rootView = rootView;
        this.tvAccessFeatrues = tvAccessFeatrues;
        this.tvAccessFeatruesContent = tvAccessFeatruesContent;
    }

    @NonNull
    public static ItemHelpCBinding bind(@NonNull View view) {
        // holds the id of the view currently looked up, so the error names the missing one
        int id = R.id.tv_access_featrues;
        // The cast fails with ClassCastException if tv_access_featrues names a view that is not a
        // TextView.
        TextView tvAccessFeatrues = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvAccessFeatrues != null) {
            id = R.id.tv_access_featrues_content;
            TextView tvAccessFeatruesContent = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvAccessFeatruesContent != null) {
                return new ItemHelpCBinding((LinearLayout)view, tvAccessFeatrues, tvAccessFeatruesContent);
            }
        }
        // If tv_access_featrues is missing, the message names it and the second id is never looked
        // up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
