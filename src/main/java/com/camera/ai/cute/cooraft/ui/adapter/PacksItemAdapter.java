/*
 * Lists AI portrait packs as square cover cards showing a name and a generated-photo count, and
 * opens PacksDetailActivity for the tapped pack. The constructor computes one card size from the
 * screen width. onBindViewHolder applies that size to the cover and to a bottom overlay half as
 * tall, then loads the cover with rounded corners at the same size. setList replaces the data and
 * redraws every row.
 */
package com.camera.ai.cute.cooraft.ui.adapter;

import android.content.Context;
import android.content.Intent;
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

/**
 * AI写真套图 items
 */
public class PacksItemAdapter extends RecyclerView.Adapter<PacksItemAdapter.ViewHolder> {
    Context context;

    List<PackStyles> list;

    int margin = 0;
    int margin2 = 0;
    int width = 0;
    int height = 0;

    int radius = ConfigCon.radius;


    public PacksItemAdapter(Context context) {
        this.context = context;

        margin = SizeUtils.dp2px(16);
        margin2 = SizeUtils.dp2px(12);
        int width = ScreenUtils.getInstance(context).getWidth() - margin2 * 2;
        // Screen width less two 12dp margins, divided by 2.4; e.g. 1080px with 12dp as 36px gives
        // 1008/2.4 = 420px, and the height equals the width for a square cover.
        this.width = (int) (width / 2.4);
        this.height = this.width;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_aipacks_child, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        holder.binding.imgLogo.setLayoutParams(params);

        // The overlay spans the full card width and the lower half of its height, pinned to the
        // bottom of the RelativeLayout.
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(width, height / 2);
        params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        holder.binding.vBg.setLayoutParams(params2);

        PackStyles info = list.get(position);
        String name = info.getName();
        int count = info.getGenerate_count();
        String cover_image = info.getCover_image();

        holder.binding.tvName.setText(Utils.getStr(name));
        // The count, a separating space and the localised unit string are passed together to
        // Utils.getStr to build the label.
        holder.binding.tvCount.setText(Utils.getStr(count, " ", context.getString(R.string.unit_photo)));

        ImageLoad.loadRoundImage(context, cover_image, holder.binding.imgLogo, radius, width, height);

        // A new listener is set on each bind, so a recycled holder always opens the pack it was
        // bound to last; the PackStyles object travels under the "data" extra.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PacksDetailActivity.class);
                intent.putExtra("data", info);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Keeps the given list by reference; null gives zero items.
     */
    public void setList(List<PackStyles> list) {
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
