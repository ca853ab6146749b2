/*
 * Shows a fixed set of three demo rows, each pairing an origin photo with a result photo and their
 * labels. The constructor fills the list from drawable and string resources through initData, so
 * the content never changes after creation. onBindViewHolder copies each entry into the row, and
 * only the first row shows the two header labels.
 */
package com.camera.ai.cute.cooraft.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.camera.ai.cute.cooraft.R;
import com.camera.ai.cute.cooraft.bean.PacksDemoInfo;
import com.camera.ai.cute.cooraft.databinding.ItemPacksDemoBinding;
import com.camera.ai.cute.cooraft.utils.ScreenUtils;
import com.camera.ai.cute.cooraft.utils.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class PacksDemoAdapter extends RecyclerView.Adapter<PacksDemoAdapter.ViewHolder> {

    Context context;
    int width = 0;
    int height = 0;

    /**
     * Initialized here so that initData, called from the constructor, can append to it.
     */
    List<PacksDemoInfo> list = new ArrayList<>();

    public PacksDemoAdapter(Context context) {
        this.context = context;


        // With a 1080 px screen where 132 dp is 396 px, width = (1080 - 396) / 2 = 342, and height
        // matches it.
        width = (ScreenUtils.getInstance(context).getWidth() - SizeUtils.dp2px(132f)) / 2;
        height = width;

        initData();
    }

    /**
     * Adds the three demo entries in display order. Each one holds an origin drawable, a result
     * drawable and their localized labels.
     */
    private void initData() {
        PacksDemoInfo info = new PacksDemoInfo(
                R.drawable.icon_item_origin_1,
                R.drawable.icon_item_result_1,
                context.getString(R.string.item_origin_1),
                context.getString(R.string.item_result_1));
        list.add(info);

        PacksDemoInfo info2 = new PacksDemoInfo(
                R.drawable.icon_item_origin_2,
                R.drawable.icon_item_result_2,
                context.getString(R.string.item_origin_2),
                context.getString(R.string.item_result_2));
        list.add(info2);

        PacksDemoInfo info3 = new PacksDemoInfo(
                R.drawable.icon_item_origin_3,
                R.drawable.icon_item_result_3,
                context.getString(R.string.item_origin_3),
                context.getString(R.string.item_result_3));
        list.add(info3);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // tvDo and tvDonot are visible only on the first row. They are hidden elsewhere so
        // recycled rows lose them.
        boolean firstitem = (position == 0);
        holder.binding.tvDo.setVisibility(firstitem ? View.VISIBLE : View.GONE);
        holder.binding.tvDonot.setVisibility(firstitem ? View.VISIBLE : View.GONE);
        PacksDemoInfo info = list.get(position);
        int originImg = info.getOriginImg();
        int resultImg = info.getResultImg();
        String originName = info.getOriginName();
        String resultName = info.getResultName();

        // Images are set straight from the drawable resource ids stored in PacksDemoInfo.
        holder.binding.imgOrigin.setImageResource(originImg);
        holder.binding.imgResult.setImageResource(resultImg);
        holder.binding.tvOrigin.setText(originName);
        holder.binding.tvResult.setText(resultName);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_packs_demo, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemPacksDemoBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemPacksDemoBinding.bind(itemView);
        }
    }
}
