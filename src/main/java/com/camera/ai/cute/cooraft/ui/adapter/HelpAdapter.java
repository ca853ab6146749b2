/*
 * Builds an accordion of four fixed help entries, each with its own layout, where at most one
 * entry is expanded at a time. getItemViewType returns the position, so positions 0 to 3 map
 * one-to-one onto the four layouts and each holder binds only the matching binding class. The
 * shared selected index decides on every bind whether an entry shows the down arrow with its
 * content visible, or the more arrow with its content hidden. A tap toggles that index and redraws
 * all four entries, which also collapses any other open entry.
 */
package com.camera.ai.cute.cooraft.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.camera.ai.cute.cooraft.R;
import com.camera.ai.cute.cooraft.databinding.ItemHelpABinding;
import com.camera.ai.cute.cooraft.databinding.ItemHelpBBinding;
import com.camera.ai.cute.cooraft.databinding.ItemHelpCBinding;
import com.camera.ai.cute.cooraft.databinding.ItemHelpDBinding;

public class HelpAdapter extends RecyclerView.Adapter<HelpAdapter.ViewHolder> {
    Context context;
    /**
     * -1 means no entry is expanded.
     */
    int selected=-1;

    Drawable drawableDown;
    Drawable drawableMore;
    public HelpAdapter(Context context){
        this.context=context;
        // Each arrow is loaded once and given bounds equal to its minimum size;
        // setCompoundDrawables draws a drawable only within bounds already set, so this step is
        // needed before the arrows are used below.
        drawableDown=context.getDrawable(R.drawable.icon_arrive_down);
        drawableDown.setBounds(0,0,drawableDown.getMinimumWidth(),drawableDown.getMinimumHeight());
        drawableMore=context.getDrawable(R.drawable.icon_arrive_more);
        drawableMore.setBounds(0,0,drawableMore.getMinimumWidth(),drawableMore.getMinimumHeight());
    }

    @Override
    public int getItemCount() {
        // Fixed at four, matching the four layouts handled in onCreateViewHolder.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // With position as the view type, a holder is only ever reused for the same entry, so each
        // holder needs just the one binding for its own layout.
        return position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only types 0 to 3 reach here, since there are four items and each type equals its
        // position.
        View view=null;
        if(viewType==0){
            view=LayoutInflater.from(context).inflate(R.layout.item_help_a,parent,false);
        }else if(viewType==1){
            view=LayoutInflater.from(context).inflate(R.layout.item_help_b,parent,false);
        }else if(viewType==2){
            view=LayoutInflater.from(context).inflate(R.layout.item_help_c,parent,false);
        }else if(viewType==3){
            view=LayoutInflater.from(context).inflate(R.layout.item_help_d,parent,false);
        }
        return new ViewHolder(view,viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int i) {
        // Local copy captured by the click listener below.
        int position=i;
        int type=getItemViewType(position);
        // Each branch reads only the binding created for its own type; the other binding fields of
        // that holder are null.
        if(type==0){ //restore purchase
            if(position!=selected) {
                holder.aBinding.tvRestorePurchase.setCompoundDrawables(null,null,drawableMore,null);
                holder.aBinding.layoutRestorePurchaseChild.setVisibility(View.GONE);
            }else {
                holder.aBinding.tvRestorePurchase.setCompoundDrawables(null,null,drawableDown,null);
                holder.aBinding.layoutRestorePurchaseChild.setVisibility(View.VISIBLE);
            }

        }else if(type==1){ //manage or cancel subscription
            if(position!=selected) {
                holder.bBinding.tvManagerOrCanlSubscription.setCompoundDrawables(null,null,drawableMore,null);
                holder.bBinding.tvManagerOrCanlSubscriptionContent.setVisibility(View.GONE);
            }else {
                holder.bBinding.tvManagerOrCanlSubscription.setCompoundDrawables(null,null,drawableDown,null);
                holder.bBinding.tvManagerOrCanlSubscriptionContent.setVisibility(View.VISIBLE);
            }

        }else if(type==2){  //access features
            // Same rule as the other branches with the test inverted: expanded exactly when
            // position equals selected.
            if(position==selected){
                holder.cBinding.tvAccessFeatruesContent.setVisibility(View.VISIBLE);
                holder.cBinding.tvAccessFeatrues.setCompoundDrawables(null,null,drawableDown,null);
            }else{
                holder.cBinding.tvAccessFeatrues.setCompoundDrawables(null,null,drawableMore,null);
                holder.cBinding.tvAccessFeatruesContent.setVisibility(View.GONE);
            }

        }else if(type==3){  //failed to restore purchase
            if(position!=selected) {
                holder.dBinding.tvFailedToRestorePurchase.setCompoundDrawables(null,null,drawableMore,null);
                holder.dBinding.layoutContent.setVisibility(View.GONE);
            }else {
                holder.dBinding.tvFailedToRestorePurchase.setCompoundDrawables(null,null,drawableDown,null);
                holder.dBinding.layoutContent.setVisibility(View.VISIBLE);
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggle: tapping the open entry sets -1 and closes it; tapping entry 2 while 0 is
                // open sets selected to 2, and the full refresh then hides entry 0's content.
                selected=position==selected?-1:position;
                notifyDataSetChanged();
            }
        });

    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        ItemHelpABinding aBinding;
        ItemHelpBBinding bBinding;
        ItemHelpCBinding cBinding;
        ItemHelpDBinding dBinding;
        /**
         * Only the binding matching viewType is created; the other three fields stay null for this
         * holder.
         */
        public ViewHolder(@NonNull View itemView,int viewType) {
            super(itemView);
            if(viewType==0)
                aBinding=ItemHelpABinding.bind(itemView);
            else if(viewType==1)
                bBinding=ItemHelpBBinding.bind(itemView);
            else if(viewType==2)
                cBinding=ItemHelpCBinding.bind(itemView);
            else if(viewType==3)
                dBinding=ItemHelpDBinding.bind(itemView);
        }
    }

}
