/*
 * Shows a task's image URLs as a grid of rounded images followed by one footer row, and opens
 * PackDetailActivity when an image is tapped. setList appends a sentinel string that marks the
 * footer. getItemViewType turns that sentinel into the footer type, and onCreateViewHolder and
 * ViewHolder use the type to choose the footer or item layout and binding. The task id and list
 * stored by setList are read by every click listener.
 */
package com.camera.ai.cute.cooraft.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.camera.ai.cute.cooraft.ConfigCon;
import com.camera.ai.cute.cooraft.R;
import com.camera.ai.cute.cooraft.databinding.ItemPackHistory2Binding;
import com.camera.ai.cute.cooraft.databinding.LayoutFooterBinding;
import com.camera.ai.cute.cooraft.ui.act.PackDetailActivity;
import com.camera.ai.cute.cooraft.utils.ImageLoad;
import com.camera.ai.cute.cooraft.utils.ScreenUtils;
import com.camera.ai.cute.cooraft.utils.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class PackHistory2Adapter extends RecyclerView.Adapter<PackHistory2Adapter.ViewHolder> {

    /**
     * An Activity is required because taps start the detail screen with startActivityForResult.
     */
    Activity context;
    int margin = 0;

    int width = 0;
    int height = 0;

    int radius = ConfigCon.radius;
    /**
     * Footer view type. Its string form "-2147483648" is also the sentinel entry added to the
     * list.
     */
    int item_footer = Integer.MIN_VALUE;
    List<String> list;
    String task_id;

    public PackHistory2Adapter(Activity context) {
        this.context = context;
        margin = SizeUtils.dp2px(10f);
        // With a 1080 px screen and a 30 px margin, width = (1080 - 90) / 2 = 495 and height = 495
        // * 3 / 2 = 742.
        width = (ScreenUtils.getInstance(context).getWidth() - 3 * margin) / 2;
        height = width * 3 / 2;

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Every non-footer item uses its own position as its view type.
        return list.get(position).equals(String.valueOf(item_footer)) ? item_footer : position;
    }

    public void setList(String task_id, List<String> list) {
        if (list != null) {
            // Appends to the caller's own list. A null list is stored as null and gives zero
            // items.
            list.add(String.valueOf(item_footer));
        }
        this.task_id = task_id;
        this.list = list;
        notifyDataSetChanged();
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int type = getItemViewType(position);
        // Footer rows bind nothing and get no click listener.
        if (item_footer != type) {
            String imgurl = list.get(position);
            ImageLoad.loadRoundImage(context, imgurl, holder.binding.imgLogo, radius);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PackDetailActivity.class);
                    // This cast requires setList to have received an ArrayList; any other List
                    // type throws ClassCastException on tap.
                    intent.putStringArrayListExtra("data", (ArrayList<String>) list);

                    intent.putExtra("index", position);
                    intent.putExtra("taskId", task_id);
                    // Request code 1 is delivered to this Activity's onActivityResult when the
                    // detail screen returns.
                    context.startActivityForResult(intent, 1);
                }
            });
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = viewType == item_footer ? LayoutInflater.from(context).inflate(R.layout.layout_footer, parent, false) : LayoutInflater.from(context).inflate(R.layout.item_pack_history_2, parent, false);
        return new ViewHolder(view, viewType);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        LayoutFooterBinding footerBinding;
        ItemPackHistory2Binding binding;

        public ViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            if (viewType == item_footer) {
                footerBinding = LayoutFooterBinding.bind(itemView);
            } else {
                binding = ItemPackHistory2Binding.bind(itemView);
            }
        }
    }
}
