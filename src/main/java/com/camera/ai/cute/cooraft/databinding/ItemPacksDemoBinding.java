/*
 * Binds the item_packs_demo layout: a ConstraintLayout root with two ImageViews, four TextViews
 * and one plain View. inflate hands the root to bind. bind runs seven lookups in a nested chain
 * and builds the instance only at the innermost level, so every field is non-null. A null at any
 * step drops straight to the throw, carrying the id that failed. Later ids are not examined.
 */
package com.camera.ai.cute.cooraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.ai.cute.cooraft.R;

public final class ItemPacksDemoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgOrigin;

    @NonNull
    public final ImageView imgResult;

    @NonNull
    public final TextView tvDo;

    @NonNull
    public final TextView tvDonot;

    @NonNull
    public final TextView tvOrigin;

    @NonNull
    public final TextView tvResult;

    @NonNull
    public final View vLine;

    @NonNull
    public static ItemPacksDemoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with a null parent, so nothing is attached and no container layout params are
        // set.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemPacksDemoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the call returns the ConstraintLayout root that bind casts. The
        // optional parent contributes only layout params.
        View root = layoutInflater.inflate(R.layout.item_packs_demo, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup when attachToParent is true.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ItemPacksDemoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgOrigin, @NonNull ImageView imgResult, @NonNull TextView tvDo, @NonNull TextView tvDonot, @NonNull TextView tvOrigin, @NonNull TextView tvResult, @NonNull View vLine) {
        this.rootView = rootView;
        this.imgOrigin = imgOrigin;
        this.imgResult = imgResult;
        this.tvDo = tvDo;
        this.tvDonot = tvDonot;
        this.tvOrigin = tvOrigin;
        this.tvResult = tvResult;
        this.vLine = vLine;
    }

    @NonNull
    public static ItemPacksDemoBinding bind(@NonNull View view) {
        // holds the id of the view currently looked up, so the error names the missing one
        int id = R.id.img_origin;
        // Each cast in the chain requires the view under that id to have the declared type, or a
        // ClassCastException is thrown.
        ImageView imgOrigin = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imgOrigin != null) {
            id = R.id.img_result;
            ImageView imgResult = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imgResult != null) {
                id = R.id.tv_do;
                TextView tvDo = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvDo != null) {
                    id = R.id.tv_donot;
                    TextView tvDonot = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvDonot != null) {
                        id = R.id.tv_origin;
                        TextView tvOrigin = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvOrigin != null) {
                            id = R.id.tv_result;
                            TextView tvResult = (TextView) ViewBindings.findChildViewById(view, id);
                            if (tvResult != null) {
                                id = R.id.v_line;
                                // v_line is kept as a plain View without a cast, so any view type
                                // under that id is accepted.
                                View vLine = ViewBindings.findChildViewById(view, id);
                                if (vLine != null) {
                                    // All seven lookups have succeeded here. The passed view must
                                    // be a ConstraintLayout because it is cast to become the root.
                                    return new ItemPacksDemoBinding((ConstraintLayout)view, imgOrigin, imgResult, tvDo, tvDonot, tvOrigin, tvResult, vLine);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, with img_origin, img_result and tv_do found but tv_donot missing, id holds
        // tv_donot, so the message names it. tv_origin, tv_result and v_line are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
