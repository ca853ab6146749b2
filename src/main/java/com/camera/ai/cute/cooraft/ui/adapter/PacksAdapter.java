/*
 * Shows pack categories as a vertical list. Each row holds a category title, a "see all" link and
 * a horizontal list of that category's styles. Each ViewHolder builds its own PacksItemAdapter and
 * horizontal layout once. onBindViewHolder then only hands that inner adapter the row's style
 * list, so recycled rows reuse the nested list. getBannerModel searches the same data to find a
 * style by id across all categories.
 */
package com.camera.ai.cute.cooraft.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.camera.ai.cute.cooraft.R;
import com.camera.ai.cute.cooraft.bean.PackInfo;
import com.camera.ai.cute.cooraft.bean.PackStyles;
import com.camera.ai.cute.cooraft.databinding.ItemHomePacksBinding;
import com.camera.ai.cute.cooraft.ui.act.packstyle.PackStyleActivity;
import com.camera.ai.cute.cooraft.ui.weight.ESpaceItemDecoration;
import com.camera.ai.cute.cooraft.utils.SizeUtils;
import com.camera.ai.cute.cooraft.utils.Utils;

import java.util.Iterator;
import java.util.List;

public class PacksAdapter extends RecyclerView.Adapter<PacksAdapter.ViewHolder> {

    Context context;
    List<PackInfo> list;

    public PacksAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Returns the first style with the given id, checking categories in list order. Returns null
     * when nothing is loaded or no style matches.
     */
    public PackStyles getBannerModel(int style_id) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        Iterator<PackInfo> iterator = list.iterator();
        while (iterator.hasNext()) {
            PackInfo next = iterator.next();
            List<PackStyles> styles = next.getStyle_infos();
            // A category whose style list is null makes this loop throw NullPointerException.
            for (PackStyles style : styles) {
                if (style_id == style.getId()) {
                    return style;
                }
            }
        }
        return null;
    }


    public void setList(List<PackInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only the first row shows the top divider; other rows hide it, which also resets recycled
        // rows.
        holder.binding.vTopLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        PackInfo info = list.get(position);
        int id = info.getCategory_id();
        List<PackStyles> styles = info.getStyle_infos();
        String category_name = info.getCategory_name();
        holder.binding.tvProfessional.setText(Utils.getStr(category_name));
        // Replaces the data of this holder's own inner adapter instead of creating a new one.
        holder.adapter.setList(styles);

        holder.binding.tvProfessionalSeeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入列表详情
                Intent intent = new Intent(context, PackStyleActivity.class);
                // Passes the category id and name so the style screen can list the whole category.
                intent.putExtra("id", id);
                intent.putExtra("title", category_name);
                context.startActivity(intent);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_packs, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemHomePacksBinding binding;
        PacksItemAdapter adapter;
        ESpaceItemDecoration eSpaceItemDecoration;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemHomePacksBinding.bind(itemView);
            // Created once per holder, so the nested adapter and layout manager stay with the
            // holder through recycling.
            adapter = new PacksItemAdapter(context);
            binding.recyclerView.setAdapter(adapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding.recyclerView.setLayoutManager(layoutManager);

            int space = SizeUtils.dp2px(16f);
            // Removes any stored spacing decoration before adding a new one, so the inner list
            // holds at most one, built with the 16 dp space.
            if (eSpaceItemDecoration != null) {
                binding.recyclerView.removeItemDecoration(eSpaceItemDecoration);
            }
            eSpaceItemDecoration = new ESpaceItemDecoration(space, 0);
            binding.recyclerView.addItemDecoration(eSpaceItemDecoration);
        }
    }
}
