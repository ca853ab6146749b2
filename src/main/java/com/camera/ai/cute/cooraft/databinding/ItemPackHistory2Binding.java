/*
 * Wraps the item_pack_history_2 layout: a ConstraintLayout root and one RoundImageView. Both
 * inflate overloads pass the root to bind, and bind builds the instance only if the image is
 * found.
 */
package com.camera.ai.cute.cooraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.ai.cute.cooraft.R;
import com.william.widget.RoundImageView;

public final class ItemPackHistory2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundImageView imgLogo;

    @NonNull
    public static ItemPackHistory2Binding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent, leaving the root detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemPackHistory2Binding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false returns the root itself for bind. The parent, if
        // given, only supplies layout params.
        View root = layoutInflater.inflate(R.layout.item_pack_history_2, viewGroup, false);
        if (attachToParent) {
            // A null viewGroup with attachToParent true throws here.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ItemPackHistory2Binding(@NonNull ConstraintLayout rootView, @NonNull RoundImageView imgLogo) {
        this.rootView = rootView;
        this.imgLogo = imgLogo;
    }

    @NonNull
    public static ItemPackHistory2Binding bind(@NonNull View view) {
        // Only one id is checked, so the message below can only name img_logo.
        int id = R.id.img_logo;
        RoundImageView imgLogo = (RoundImageView) ViewBindings.findChildViewById(view, id);
        if (imgLogo != null) {
            // The passed view must be a ConstraintLayout, and img_logo must be a RoundImageView,
            // or a cast throws.
            return new ItemPackHistory2Binding((ConstraintLayout)view, imgLogo);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
