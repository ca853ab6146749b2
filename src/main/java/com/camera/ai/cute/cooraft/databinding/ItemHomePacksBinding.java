/*
 * Binds the item_home_packs layout: a LinearLayout root with a RecyclerView, two TextViews and two
 * plain Views. inflate always finishes in bind. bind resolves the five ids in order and builds the
 * instance only when every one is found, which keeps all public fields non-null. Otherwise it
 * throws on the first id that is missing.
 */
package com.camera.ai.cute.cooraft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.camera.ai.cute.cooraft.R;

public final class ItemHomePacksBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvProfessional;

    @NonNull
    public final TextView tvProfessionalSeeAll;

    @NonNull
    public final View vLine;

    @NonNull
    public final View vTopLine;

    @NonNull
    public static ItemHomePacksBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent, so the root is unattached and has no parent layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemHomePacksBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so the LinearLayout root, not the parent, is returned for bind.
        // The parent is used only to generate layout params.
        View root = layoutInflater.inflate(R.layout.item_home_packs, viewGroup, false);
        if (attachToParent) {
            // Throws when attachToParent is true and viewGroup is null.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ItemHomePacksBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView tvProfessional, @NonNull TextView tvProfessionalSeeAll, @NonNull View vLine, @NonNull View vTopLine) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvProfessional = tvProfessional;
        this.tvProfessionalSeeAll = tvProfessionalSeeAll;
        this.vLine = vLine;
        this.vTopLine = vTopLine;
    }

    @NonNull
    public static ItemHomePacksBinding bind(@NonNull View view) {
        // holds the id of the view currently looked up, so the error names the missing one
        int id = R.id.recyclerView;
        // The cast fails if the view with id recyclerView is not a RecyclerView.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = R.id.tv_professional;
            TextView tvProfessional = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvProfessional != null) {
                id = R.id.tv_professional_see_all;
                TextView tvProfessionalSeeAll = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvProfessionalSeeAll != null) {
                    id = R.id.v_line;
                    // v_line and v_top_line are kept as plain View with no cast, so a view of any
                    // type under these ids passes.
                    View vLine = ViewBindings.findChildViewById(view, id);
                    if (vLine != null) {
                        id = R.id.v_top_line;
                        View vTopLine = ViewBindings.findChildViewById(view, id);
                        if (vTopLine != null) {
                            // bind must be given the layout's top-level LinearLayout because the
                            // passed view is cast and stored as the root.
                            return new ItemHomePacksBinding((LinearLayout)view, recyclerView, tvProfessional, tvProfessionalSeeAll, vLine, vTopLine);
                        }
                    }
                }
            }
        }
        // For example, if every lookup before v_top_line succeeds, id holds v_top_line and the
        // message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
