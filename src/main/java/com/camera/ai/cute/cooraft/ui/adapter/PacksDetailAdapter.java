/*
 * Shows a pack's image URLs as rounded images at one fixed size, worked out once from the screen
 * width, followed by a single footer row. setList appends a marker string to the given list.
 * getItemViewType recognises that entry and returns the footer type, and onCreateViewHolder and
 * ViewHolder pick the footer or item layout by that type. Binding skips the footer and sizes and
 * loads the image for every other row.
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
import com.camera.ai.cute.cooraft.databinding.ItemPacksDetailBinding;
import com.camera.ai.cute.cooraft.databinding.LayoutFooterBinding;
import com.camera.ai.cute.cooraft.utils.ImageLoad;
import com.camera.ai.cute.cooraft.utils.ScreenUtils;
import com.camera.ai.cute.cooraft.utils.SizeUtils;

import java.util.List;

/**
 * 套图详情
 */
public class PacksDetailAdapter extends RecyclerView.Adapter<PacksDetailAdapter.ViewHolder> {
    Context context;
    List<String> list;

    int width = 0;
    int height = 0;
    int radius = ConfigCon.radius;

    /**
     * Sentinel view type for the footer; its string form is also the list entry that marks the
     * footer, so a URL with that exact text would render as a footer.
     */
    int item_footer = Integer.MIN_VALUE;

    public PacksDetailAdapter(Context context) {
        this.context = context;

        int margin = SizeUtils.dp2px(24);
        // Two columns share the screen width less 24dp, and the height keeps a 176:237 ratio; e.g.
        // a 1080px screen with 24dp as 72px gives 1008/2 = 504 wide and 504*237/176 = 678 high.
        int width = ScreenUtils.getInstance(context).getWidth() - margin;
        this.width = width / 2;
        this.height = this.width * 237 / 176;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every non-footer row returns its own position as its view type, so item holders are
        // never shared between positions; only the footer entry yields item_footer.
        return list.get(position).equals(String.valueOf(item_footer)) ? item_footer : position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = viewType == item_footer ?
                LayoutInflater.from(context).inflate(R.layout.layout_footer, parent, false) :
                LayoutInflater.from(context).inflate(R.layout.item_packs_detail, parent, false);
        return new ViewHolder(inflate, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // A footer holder has only footerBinding set and binding is null, so returning here keeps
        // imgLogo from being touched.
        if (item_footer == viewType) return;

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.gravity = Gravity.CENTER;
        holder.binding.imgLogo.setLayoutParams(params);

        String url = list.get(position);

        ImageLoad.loadRoundImage(context, url, holder.binding.imgLogo, radius, width, height);
    }

    public void setList(List<String> list) {
        // The footer marker is appended to the caller's own list, so the list passed in gains one
        // entry; a null list leaves the adapter empty with no footer.
        if (list != null) list.add(String.valueOf(item_footer));
        this.list = list;
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemPacksDetailBinding binding;
        LayoutFooterBinding footerBinding;

        public ViewHolder(@NonNull View itemView, int type) {
            super(itemView);
            if (type == item_footer) {
                footerBinding = LayoutFooterBinding.bind(itemView);
            } else {
                binding = ItemPacksDetailBinding.bind(itemView);
            }

        }
    }
}
