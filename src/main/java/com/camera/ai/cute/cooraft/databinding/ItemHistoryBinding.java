/*
 * Gives typed access to the item_history layout: a ConstraintLayout root and five children, namely
 * a RoundImageView, two ImageViews, a LinearLayout and a TextView. Inflation hands the root to
 * bind. bind looks up the five ids one after another and calls the private constructor only after
 * all of them are found. A failed lookup ends the chain, and later ids are not checked.
 */
package com.camera.ai.cute.cooraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.ai.cute.cooraft.R;
import com.william.widget.RoundImageView;

public final class ItemHistoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundImageView imgLogo;

    @NonNull
    public final ImageView imgProgress;

    @NonNull
    public final ImageView imgSelected;

    @NonNull
    public final LinearLayout layoutProgress;

    @NonNull
    public final TextView tvTask;

    @NonNull
    public static ItemHistoryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses no parent, so the root comes back detached and without container layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemHistoryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the root layout params while still
        // returning the root itself. Attaching happens separately below.
        View root = layoutInflater.inflate(R.layout.item_history, viewGroup, false);
        if (attachToParent) {
            // viewGroup must be non-null whenever attachToParent is true.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ItemHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull RoundImageView imgLogo, @NonNull ImageView imgProgress, @NonNull ImageView imgSelected, @NonNull LinearLayout layoutProgress, @NonNull TextView tvTask) {
        this.rootView = rootView;
        this.imgLogo = imgLogo;
        this.imgProgress = imgProgress;
        this.imgSelected = imgSelected;
        this.layoutProgress = layoutProgress;
        this.tvTask = tvTask;
    }

    @NonNull
    public static ItemHistoryBinding bind(@NonNull View view) {
        // holds the id of the view currently looked up, so the error names the missing one
        int id = R.id.img_logo;
        // The cast requires img_logo to be a RoundImageView, not just any ImageView.
        RoundImageView imgLogo = (RoundImageView) ViewBindings.findChildViewById(view, id);
        if (imgLogo != null) {
            id = R.id.img_progress;
            ImageView imgProgress = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imgProgress != null) {
                id = R.id.img_selected;
                ImageView imgSelected = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imgSelected != null) {
                    id = R.id.layout_progress;
                    LinearLayout layoutProgress = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (layoutProgress != null) {
                        id = R.id.tv_task;
                        TextView tvTask = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvTask != null) {
                            // Reached only with all five views non-null. The passed view is cast
                            // to ConstraintLayout, so bind needs the layout's top-level view.
                            return new ItemHistoryBinding((ConstraintLayout)view, imgLogo, imgProgress, imgSelected, layoutProgress, tvTask);
                        }
                    }
                }
            }
        }
        // For example, if img_logo and img_progress are found but img_selected is not, id holds
        // img_selected. The message names it, and layout_progress and tv_task are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
