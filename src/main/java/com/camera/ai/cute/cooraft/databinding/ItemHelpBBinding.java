/*
 * Gives typed access to the item_help_b layout: a LinearLayout root and two TextViews found under
 * it by id. Both inflate overloads inflate the layout and pass its root to bind. bind is the only
 * caller of the private constructor, so every instance holds all three views. It looks the views
 * up in a fixed order and throws on the first one it cannot find.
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

public final class ItemHelpBBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvManagerOrCanlSubscription;

    @NonNull
    public final TextView tvManagerOrCanlSubscriptionContent;

    @NonNull
    public static ItemHelpBBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no container layout params and stays detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemHelpBBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the root gets layout params for it. Attaching is done by
        // hand below because inflating with attachToRoot true would return the parent, not the
        // LinearLayout that bind casts.
        View root = layoutInflater.inflate(R.layout.item_help_b, viewGroup, false);
        if (attachToParent) {
            // With attachToParent true, viewGroup must be non-null.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ItemHelpBBinding(@NonNull LinearLayout rootView, @NonNull TextView tvManagerOrCanlSubscription, @NonNull TextView tvManagerOrCanlSubscriptionContent) {
        this.rootView = rootView;
        this.tvManagerOrCanlSubscription = tvManagerOrCanlSubscription;
        this.tvManagerOrCanlSubscriptionContent = tvManagerOrCanlSubscriptionContent;
    }

    @NonNull
    public static ItemHelpBBinding bind(@NonNull View view) {
        // holds the id of the view currently looked up, so the error names the missing one
        int id = R.id.tv_manager_or_canl_subscription;
        TextView tvManagerOrCanlSubscription = (TextView) ViewBindings.findChildViewById(view, id);
        if (tvManagerOrCanlSubscription != null) {
            id = R.id.tv_manager_or_canl_subscription_content;
            TextView tvManagerOrCanlSubscriptionContent = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvManagerOrCanlSubscriptionContent != null) {
                return new ItemHelpBBinding((LinearLayout)view, tvManagerOrCanlSubscription, tvManagerOrCanlSubscriptionContent);
            }
        }
        // Reached on either null lookup. If the first view is found but the second is not, id
        // already holds tv_manager_or_canl_subscription_content, so getResourceName puts that name
        // in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
