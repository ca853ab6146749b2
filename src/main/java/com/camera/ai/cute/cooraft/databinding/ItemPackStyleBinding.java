/*
 * Gives typed access to the item_pack_style layout: a ConstraintLayout root with a RoundImageView
 * and two TextViews. Inflation routes through bind. bind looks up the three ids in a fixed order
 * and calls the private constructor only after all are found. The first missing id is reported in
 * a NullPointerException.
 */
package com.camera.ai.cute.cooraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.ai.cute.cooraft.R;
import com.william.widget.RoundImageView;

public final class ItemPackStyleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundImageView imgLogo;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvName;

    @NonNull
    public static ItemPackStyleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is used, so the root is not attached and has no container layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemPackStyleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent shapes layout params only. Attaching is left to addView below so that the
        // returned view is the ConstraintLayout root.
        View root = layoutInflater.inflate(R.layout.item_pack_style, viewGroup, false);
        if (attachToParent) {
            // viewGroup must be non-null when attachToParent is true.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ItemPackStyleBinding(@NonNull ConstraintLayout rootView, @NonNull RoundImageView imgLogo, @NonNull TextView tvCount, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.imgLogo = imgLogo;
        this.tvCount = tvCount;
        this.tvName = tvName;
    }

    @NonNull
    public static ItemPackStyleBinding bind(@NonNull View view) {
        // holds the id of the view currently looked up, so the error names the missing one
        int id = R.id.img_logo;
        // Fails with ClassCastException if img_logo here is not a RoundImageView.
        RoundImageView imgLogo = (RoundImageView) ViewBindings.findChildViewById(view, id);
        if (imgLogo != null) {
            id = R.id.tv_count;
            TextView tvCount = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvCount != null) {
                id = R.id.tv_name;
                TextView tvName = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvName != null) {
                    // The passed view is stored as the root and must be a ConstraintLayout.
                    return new ItemPackStyleBinding((ConstraintLayout)view, imgLogo, tvCount, tvName);
                }
            }
        }
        // For example, if img_logo is found and tv_count is not, the message names tv_count and
        // tv_name is skipped.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
