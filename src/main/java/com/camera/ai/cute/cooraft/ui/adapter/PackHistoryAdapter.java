/*
 * Shows processing-task history as square cards and keeps them in step with progress updates.
 * setList installs the data and swaps an empty result for three placeholder cards. addList appends
 * further pages, removeItem drops one task, and updateProgress patches one task in place and
 * rebinds only that row. onBindViewHolder picks the look and the tap action from each task's
 * status. Tapping a finished task opens PackHistoryActivity, and tapping a failed task is passed
 * to the OnHistoryItemClickListener.
 */
package com.camera.ai.cute.cooraft.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.camera.ai.cute.cooraft.ConfigCon;
import com.camera.ai.cute.cooraft.R;
import com.camera.ai.cute.cooraft.bean.TaskHistoryInfo;
import com.camera.ai.cute.cooraft.bean.TaskProgressResult;
import com.camera.ai.cute.cooraft.databinding.ItemAipacksChildBinding;
import com.camera.ai.cute.cooraft.ins.OnHistoryItemClickListener;
import com.camera.ai.cute.cooraft.ui.act.packhistory.PackHistoryActivity;
import com.camera.ai.cute.cooraft.utils.ImageLoad;
import com.camera.ai.cute.cooraft.utils.ScreenUtils;
import com.camera.ai.cute.cooraft.utils.SizeUtils;
import com.camera.ai.cute.cooraft.utils.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PackHistoryAdapter extends RecyclerView.Adapter<PackHistoryAdapter.ViewHolder> {

    Context context;
    int margin = 0;
    int margin2 = 0;
    int width = 0;
    int height = 0;
    int radius = ConfigCon.radius;
    /**
     * Id given to placeholder items, and their view type.
     */
    int ITEM_EMPTY = Integer.MIN_VALUE;

    List<TaskHistoryInfo> list;

    OnHistoryItemClickListener listener;

    public PackHistoryAdapter(Context context, OnHistoryItemClickListener listener) {
        this.context = context;
        margin = SizeUtils.dp2px(16f);
        margin2 = SizeUtils.dp2px(12f);
        // With a 1080 px screen and a 36 px margin2, width = (int) ((1080 - 108) / 2.5) = 388, and
        // cards are 388 by 388.
        width = (int) ((ScreenUtils.getInstance(context).getWidth() - 3 * margin2) / 2.5);
        height = width;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Appends only to a list that is already set, so items added before setList are dropped. After
     * an empty setList, new items come after the three placeholders.
     */
    public void addList(List<TaskHistoryInfo> templist) {
        if (templist == null || templist.isEmpty()) {
            return;
        }
        if (list == null) {
            return;
        }
        list.addAll(templist);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Both branches give the item's id, so a task's id is its view type and all placeholders
        // share ITEM_EMPTY.
        return list.get(position).getId() == ITEM_EMPTY ? ITEM_EMPTY : list.get(position).getId();
    }

    /**
     * Removes only the first item with a matching task id. task_id must be non-null and setList
     * must have run first. The whole list is redrawn even when nothing matched.
     */
    public void removeItem(String task_id) {
        Iterator<TaskHistoryInfo> iterator = list.iterator();
        while (iterator.hasNext()) {
            TaskHistoryInfo info = iterator.next();
            if (task_id.equals(info.getTask_id())) {
                iterator.remove();
                break;
            }
        }
        notifyDataSetChanged();
    }

    public void setList(List<TaskHistoryInfo> list) {
        // Null or empty input becomes three placeholder cards, so empty slots still show.
        if (list == null || list.isEmpty()) {
            list = new ArrayList<TaskHistoryInfo>();
            list.add(new TaskHistoryInfo(ITEM_EMPTY));
            list.add(new TaskHistoryInfo(ITEM_EMPTY));
            list.add(new TaskHistoryInfo(ITEM_EMPTY));
        }
        this.list = list;
        notifyDataSetChanged();
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int type = getItemViewType(position);
        // Every card, placeholder or not, gets the fixed width-by-height image size.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        holder.binding.imgLogo.setLayoutParams(layoutParams);
        if (type == ITEM_EMPTY) {
            holder.binding.tvCount.setText("");
            holder.binding.tvName.setText("");
            holder.binding.imgLogo.setImageResource(R.drawable.bg_white_tran_10_radios_16);
            // Placeholders stop here and get no click listener.
            return;
        }
        // The background strip covers the lower half of the card and is pinned to the bottom.
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(width, height / 2);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        holder.binding.vBg.setLayoutParams(layoutParams2);
        TaskHistoryInfo info = list.get(position);
        String originurl = info.getOrigin_image();
        List<String> urls = info.getImg_urls();
        int status = info.getStatus();
        String style_name = info.getStyle_name();
        // Status 0 and 1 mean in progress, 3 means failed, and any other value means finished.
        if (status == 0 || 1 == status) {
            //显示处理中
            holder.binding.tvName.setText("");
            ImageLoad.loadRoundImage(context, originurl, holder.binding.imgLogo, radius, width, height);
            holder.binding.tvCount.setText("");
            holder.binding.layoutProgress.setVisibility(View.VISIBLE);
            // An animated GIF spinner is drawn over the original image while the task runs.
            loadLoadingImage(R.drawable.loading, holder.binding.imgProgress);
            holder.binding.imgError.setVisibility(View.GONE);
        } else {
            if (3 == status) {
                //显示失败
                holder.binding.tvCount.setText(Utils.getStr(0, " Photos"));
                ImageLoad.loadRoundImage(context, originurl, holder.binding.imgLogo, radius, width, height);
                holder.binding.imgError.setVisibility(View.VISIBLE);
            } else {
                holder.binding.imgError.setVisibility(View.GONE);
                if (urls == null || urls.isEmpty()) {
                    holder.binding.tvCount.setText(Utils.getStr(0, " Photos"));
                    ImageLoad.loadRoundImage(context, originurl, holder.binding.imgLogo, radius, width, height);
                } else {
                    holder.binding.tvCount.setText(Utils.getStr(urls.size(), " Photos"));
                    // A finished task with outputs uses its first output as the cover. For
                    // example, 4 URLs gives a count built from 4 and " Photos".
                    ImageLoad.loadRoundImage(context, urls.get(0), holder.binding.imgLogo, radius, width, height);
                }
            }
            if (!TextUtils.isEmpty(style_name)) {
                holder.binding.tvName.setText(style_name);
            } else {
                holder.binding.tvName.setText("");
            }
            // Stops any spinner animation and hides the progress layout for every non-processing
            // state.
            holder.binding.imgProgress.clearAnimation();
            holder.binding.layoutProgress.setVisibility(View.GONE);
        }

        // The listener keeps the status, info and position from bind time. updateProgress calls
        // notifyItemChanged, so a status change rebinds the row and replaces the listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isInvalidClick(v)) {
                    return;
                }
                // Items still processing are not clickable
                if (status == 0 || 1 == status) {
                } else {
                    if (3 == status) {
                        // Failed task: hand over to the listener for deletion
                        listener.onDeleteItemClick(position, info);
                    } else {
                        //进入详情
                        Log.i("----ere", "---info:" + info.toString());
                        Intent intent = new Intent(context, PackHistoryActivity.class);
                        // info travels as an intent extra, so TaskHistoryInfo must be Serializable
                        // or Parcelable for putExtra to compile.
                        intent.putExtra("ACTION_DATA", info);
                        context.startActivity(intent);
                    }
                }
            }
        });
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_aipacks_child, parent, false);
        return new ViewHolder(view, viewType);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ItemAipacksChildBinding binding;

        public ViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            binding = ItemAipacksChildBinding.bind(itemView);
        }
    }


    /**
     * Loads a drawable resource through Glide as an animated GIF into the given view.
     */
    private void loadLoadingImage(int id, ImageView imageView) {
        Glide.with(context)
                .asGif()
                .load(id)
                .into(imageView);
    }


    /**
     * Copies progress, status and the image and video outputs from o into the first item with the
     * same task id, then rebinds only that row. An unknown id changes nothing. o's task id must be
     * non-null and setList must have run first.
     */
    public void updateProgress(TaskProgressResult o) {
        String task_id = o.getTask_id();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            TaskHistoryInfo info = list.get(i);
            if (task_id.equals(info.getTask_id())) {
                info.setProgress(o.getProgress());
                info.setStatus(o.getStatus());
                info.setImg_urls(o.getImg_output());
                info.setVideo_urls(o.getVid_output());
                Log.i("---x", "找到了----position:" + i);
                notifyItemChanged(i);
                break;
            }
        }
    }

}
