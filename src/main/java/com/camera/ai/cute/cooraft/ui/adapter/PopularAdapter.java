/*
 * Shows popular styles as rounded cover cards and reports the tapped style to an
 * OnStyleItemClickListener. Card width and height are fixed in the constructor from the screen
 * width. onBindViewHolder gives the first card a full outer margin on the left, the last card a
 * full outer margin on the right, and every other card half-gaps on both sides. setList swaps the
 * data and redraws.
 */
package com.camera.ai.cute.cooraft.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.camera.ai.cute.cooraft.ConfigCon;
import com.camera.ai.cute.cooraft.R;
import com.camera.ai.cute.cooraft.bean.CommonStyles;
import com.camera.ai.cute.cooraft.databinding.ItemPopularChildBinding;
import com.camera.ai.cute.cooraft.ins.OnStyleItemClickListener;
import com.camera.ai.cute.cooraft.utils.ImageLoad;
import com.camera.ai.cute.cooraft.utils.ScreenUtils;
import com.camera.ai.cute.cooraft.utils.SizeUtils;

import java.util.List;

public class PopularAdapter extends RecyclerView.Adapter<PopularAdapter.ViewHolder> {
    Context context;
    OnStyleItemClickListener listener;

    List<CommonStyles> list;

    int margin = 0;
    int margin2 = 0;
    int width = 0;
    int height = 0;

    int radius = ConfigCon.radius;

    public PopularAdapter(Context context, OnStyleItemClickListener listener) {
        this.context = context;
        this.listener = listener;

        margin = SizeUtils.dp2px(12);
        margin2 = SizeUtils.dp2px(12);
        // Screen width less four 12dp gaps is split into three cards with a 5:7 shape; e.g. 1080px
        // with 12dp as 36px gives (1080 - 144)/3 = 312 wide and 312*7/5 = 436 high.
        int width = ScreenUtils.getInstance(context).getWidth() - margin2 * 4;
        this.width = width / 3;
        this.height = this.width * 7 / 5;
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_popular_child, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // With a single item only this branch runs, so that card gets the outer left margin and a
        // half-gap on the right.
        if (position == 0) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            params.gravity = Gravity.LEFT;
            params.leftMargin = margin;
            // Each neighbour contributes margin2 / 2, so two adjacent cards leave one full 12dp
            // gap between them.
            params.rightMargin = margin2 / 2;
            holder.binding.imgLogo.setLayoutParams(params);
        } else if (position == getItemCount() - 1) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            // RIGHT gravity keeps the last card against the end of its frame.
            params.gravity = Gravity.RIGHT;
            params.leftMargin = margin2 / 2;
            params.rightMargin = margin;
            holder.binding.imgLogo.setLayoutParams(params);
        } else {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            params.gravity = Gravity.LEFT;
            params.leftMargin = margin2 / 2;
            params.rightMargin = margin2 / 2;
            holder.binding.imgLogo.setLayoutParams(params);
        }

        CommonStyles info = list.get(position);
        String cover_img = info.getCover_img();
        ImageLoad.loadRoundImage(context, cover_img, holder.binding.imgLogo, radius, width, height);

        // The listener is reset on every bind, so a recycled holder reports the style at its
        // current position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onStyleItemClick(info);
            }
        });
    }

    /**
     * Stores the list by reference; a null list shows nothing.
     */
    public void setList(List<CommonStyles> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemPopularChildBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemPopularChildBinding.bind(itemView);
        }
    }
}
