/*
 * Shows AI pack styles as square, rounded image cells and opens the detail screen for the tapped
 * pack. The constructor fixes one cell size from the screen width. onBindViewHolder applies that
 * size to each cell's image and to a half-height bottom overlay, then fills in the name, photo
 * count and cover. setList swaps in new data and redraws every cell, and getBannerModel finds a
 * pack by its id.
 */
package com.camera.ai.cute.cooraft.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.camera.ai.cute.cooraft.ConfigCon;
import com.camera.ai.cute.cooraft.R;
import com.camera.ai.cute.cooraft.bean.PackStyles;
import com.camera.ai.cute.cooraft.databinding.ItemAipacksChildBinding;
import com.camera.ai.cute.cooraft.ui.act.packsdetail.PacksDetailActivity;
import com.camera.ai.cute.cooraft.utils.ImageLoad;
import com.camera.ai.cute.cooraft.utils.ScreenUtils;
import com.camera.ai.cute.cooraft.utils.SizeUtils;
import com.camera.ai.cute.cooraft.utils.Utils;

import java.util.List;

public class AIPacksAdapter extends RecyclerView.Adapter<AIPacksAdapter.ViewHolder> {
    List<PackStyles> list;
    Context context;
    int margin = 0;
    int margin2 = 0;
    int width = 0;
    int height = 0;
    int radius = ConfigCon.radius;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every cell's image gets the same square size computed in the constructor, whatever the
        // image's own proportions.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        holder.binding.imgLogo.setLayoutParams(layoutParams);

        // The background view is half the image height and pinned to the bottom, so it covers only
        // the lower half where the name and count sit.
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(width, height/2);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        holder.binding.vBg.setLayoutParams(layoutParams2);

        PackStyles info = list.get(position);
        String logo = info.getCover_image();
        String name = info.getName();
        int id = info.getId();
        int count = info.getGenerate_count();
        if (!TextUtils.isEmpty(name)){
            holder.binding.tvName.setText(name);
        } else {
            holder.binding.tvName.setText("");
        }
        holder.binding.tvCount.setText(Utils.getStr(count," Photos"));

        // The cover is requested at 400×400 with the shared ConfigCon corner radius, independent
        // of the on-screen cell size.
        ImageLoad.loadRoundImage(context,logo,holder.binding.imgLogo,radius,400,400);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PacksDetailActivity.class);
                // The whole PackStyles object travels as the "data" extra, so it must be
                // Serializable or Parcelable for this putExtra overload.
                intent.putExtra("data",info);
                context.startActivity(intent);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemview = LayoutInflater.from(context).inflate(R.layout.item_aipacks_child,viewGroup,false);
        return new ViewHolder(itemview);
    }

    public AIPacksAdapter(Context context) {
        this.context = context;
        margin = SizeUtils.dp2px(12);
        margin2 = SizeUtils.dp2px(12);
        // Fits about 2.4 cells across the width left after two side margins. Example: a 1080 px
        // screen with a 36 px margin gives (1080 - 72) / 2.4 = 420 px.
        width = (int) ((ScreenUtils.getInstance(context).getWidth()-(margin2*2))/2.4);
        height = width;
    }

    /**
     * Linear search returning the first pack whose id matches. Returns null for a null or empty
     * list, or when no id matches.
     */
    public PackStyles getBannerModel(int id){
        if (list == null || list.isEmpty()){
            return null;
        }
        for (PackStyles data:list){
            if (id == data.getId()){
                return data;
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // Before setList is called the list is null and the grid shows nothing.
        return list==null?0:list.size();
    }

    public void setList(List<PackStyles> list) {
        // The caller's list is kept by reference, and the whole grid is rebound.
        this.list = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemAipacksChildBinding binding;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemAipacksChildBinding.bind(itemView);
        }
    }
}
