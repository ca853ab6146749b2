/*
 * Wraps the item_packs_detail layout: a FrameLayout root holding one ImageView. Both inflate
 * overloads end in bind, which builds the instance only when img_logo is present and otherwise
 * throws with that id's name.
 */
package com.camera.ai.cute.cooraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.ai.cute.cooraft.R;

public final class ItemPacksDetailBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imgLogo;

    @NonNull
    public static ItemPacksDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes no parent, so the root stays detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemPacksDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params. With attachToRoot false the FrameLayout root
        // itself is returned for bind.
        View root = layoutInflater.inflate(R.layout.item_packs_detail, viewGroup, false);
        if (attachToParent) {
            // Throws if attachToParent is true with a null viewGroup.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private ItemPacksDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgLogo) {
        this.rootView = rootView;
        this.imgLogo = imgLogo;
    }

    @NonNull
    public static ItemPacksDetailBinding bind(@NonNull View view) {
        // The only id checked, so any failure message names img_logo.
        int id = R.id.img_logo;
        // img_logo is cast to a plain ImageView here, so any ImageView subtype under that id is
        // accepted.
        ImageView imgLogo = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imgLogo != null) {
            // The passed view must be a FrameLayout, or this cast throws.
            return new ItemPacksDetailBinding((FrameLayout)view, imgLogo);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
