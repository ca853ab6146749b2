/*
 * Shows the styles of one pack category as a two-column grid of rounded cover cards. Each card
 * shows the style's name and photo count, and tapping it opens PacksDetailActivity with that
 * style.
 */
package com.camera.ai.cute.cooraft.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.camera.ai.cute.cooraft.R;
import com.camera.ai.cute.cooraft.bean.PackStyles;
import com.camera.ai.cute.cooraft.databinding.ItemPackStyleBinding;
import com.camera.ai.cute.cooraft.ui.act.packsdetail.PacksDetailActivity;
import com.camera.ai.cute.cooraft.utils.ImageLoad;
import com.camera.ai.cute.cooraft.utils.ScreenUtils;
import com.camera.ai.cute.cooraft.utils.SizeUtils;
import com.camera.ai.cute.cooraft.utils.Utils;

import java.util.List;

public class PackStyleAdapter extends RecyclerView.Adapter<PackStyleAdapter.ViewHolder> {

    Context context;
    int margin = 0;
    int width = 0;
    int height = 0;
    int radius = 0;

    List<PackStyles> list;

    public PackStyleAdapter(Context context) {
        this.context = context;
        margin = SizeUtils.dp2px(10f);
        // With a 1080 px screen and a 30 px margin, each card is (1080 - 90) / 2 = 495 wide and
        // 742 tall.
        width = (ScreenUtils.getInstance(context).getWidth() - 3 * margin) / 2;
        height = width * 3 / 2;
        radius = SizeUtils.dp2px(16f);

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Stores the given list as is; null shows no items.
     */
    public void setList(List<PackStyles> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {


        PackStyles info = list.get(position);

        int generateCount = info.getGenerate_count();
        String name = info.getName();
        String cover_image = info.getCover_image();


        holder.binding.tvName.setText(Utils.getStr(name));
        // The count text is built from the generate count and the localized unit_photo string.
        holder.binding.tvCount.setText(Utils.getStr(generateCount, context.getString(R.string.unit_photo)));

        ImageLoad.loadRoundImage(context, cover_image, holder.binding.imgLogo, radius, width, height);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PacksDetailActivity.class);
                // info is captured at each bind, so each card opens the detail screen with its own
                // PackStyles under "data".
                intent.putExtra("data", info);
                context.startActivity(intent);
            }
        });
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pack_style, parent, false);
        return new ViewHolder(view, viewType);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemPackStyleBinding binding;

        public ViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            binding = ItemPackStyleBinding.bind(itemView);
        }
    }
}
