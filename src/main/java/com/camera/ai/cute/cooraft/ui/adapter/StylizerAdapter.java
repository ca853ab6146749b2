/*
 * Shows a grid of task history cards, one per TaskHistoryInfo, with four blank placeholder cards
 * when no history is given. setList replaces the data and addList appends pages; both drop entries
 * that are null or have an empty task id. removeItem and updateProgress change single tasks, found
 * by task id. Binding sizes each card from the width and height fixed in the constructor and picks
 * its look from the task status: a loading GIF with a cancel label while pending or running, the
 * result image or video frame when done, and an error icon otherwise. Clicks open ResultActivity
 * for finished tasks and pass pending or failed tasks to the listener for cancel or delete.
 */
package com.camera.ai.cute.cooraft.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.camera.ai.cute.cooraft.ConfigCon;
import com.camera.ai.cute.cooraft.R;
import com.camera.ai.cute.cooraft.bean.TaskHistoryInfo;
import com.camera.ai.cute.cooraft.bean.TaskProgressResult;
import com.camera.ai.cute.cooraft.databinding.ItemStylizerBinding;
import com.camera.ai.cute.cooraft.enums.ActionEnum;
import com.camera.ai.cute.cooraft.ins.OnHistoryItemClickListener;
import com.camera.ai.cute.cooraft.ui.act.ResultActivity;
import com.camera.ai.cute.cooraft.utils.ScreenUtils;
import com.camera.ai.cute.cooraft.utils.SizeUtils;
import com.camera.ai.cute.cooraft.utils.Utils;
import com.camera.ai.cute.cooraft.utils.VideosPlayUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StylizerAdapter extends RecyclerView.Adapter<StylizerAdapter.ViewHolder> {

    Context context;
    /**
     * Corner radius for images in loadImage, copied from ConfigCon when the adapter is built.
     */
    int radius = ConfigCon.radius;
    int width = 0;
    /**
     * Marker id for placeholder rows, also returned as their view type; a real task whose id
     * equals this value is drawn as a placeholder.
     */
    int ITEM_EMPTY = Integer.MIN_VALUE;
    int height = 0;

    OnHistoryItemClickListener listener;

    public StylizerAdapter(Context context, OnHistoryItemClickListener listener) {
        this.context = context;
        // Column width is half of the screen width left after 26dp of spacing, rounded down to an
        // even number; height is 1.25 times that, also made even. If 26dp is 78px on a 1080px
        // screen, (1080 - 78) / 2 = 501 gives width 500, and 625 gives height 624.
        int spacing = SizeUtils.dp2px(26);
        int tmpWidth = (ScreenUtils.getInstance(context).getWidth() - spacing) / 2;
        this.width = (tmpWidth % 2 != 0) ? (tmpWidth - 1) : tmpWidth;
        int tmpHeight = (int) (this.width * 1.25);
        this.height = (tmpHeight % 2 != 0) ? (tmpHeight - 1) : tmpHeight;
        this.listener = listener;
    }

    /**
     * Rows backing the adapter, null until setList runs; for a non-empty input it is the very list
     * object passed in.
     */
    List<TaskHistoryInfo> list;

    @SuppressLint("NotifyDataSetChanged")
    public void setList(List<TaskHistoryInfo> list) {
        if (null == list || list.isEmpty()) {
            list = new ArrayList<>();
            list.add(new TaskHistoryInfo(ITEM_EMPTY));
            list.add(new TaskHistoryInfo(ITEM_EMPTY));
            list.add(new TaskHistoryInfo(ITEM_EMPTY));
            list.add(new TaskHistoryInfo(ITEM_EMPTY));
        } else {
            Iterator<TaskHistoryInfo> iterator = list.iterator();
            while (iterator.hasNext()) {
                TaskHistoryInfo info = iterator.next();
                if (null == info || TextUtils.isEmpty(info.getTask_id())) {
                    iterator.remove(); // 安全地移除元素
                }
            }
        }
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends a page after the current rows and does nothing until setList has given the adapter a
     * list. The incoming list is filtered in place, and positionStart is read before addAll so the
     * inserted range starts at the old count: 6 rows plus 4 new ones gives an insert of 4 rows at
     * 6.
     */
    public void addList(List<TaskHistoryInfo> list) {
        if (null == list || list.isEmpty()) {
            return;
        }
        if (null != this.list && !list.isEmpty()) {
            Iterator<TaskHistoryInfo> iterator = list.iterator();
            while (iterator.hasNext()) {
                TaskHistoryInfo info = iterator.next();
                if (null == info || TextUtils.isEmpty(info.getTask_id())) {
                    iterator.remove(); // 安全地移除元素
                }
            }
            int positionStart = getItemCount();
            this.list.addAll(list);
            notifyItemRangeInserted(positionStart, list.size());
        }
    }

    @Override
    public int getItemCount() {
        return (null == list) ? 0 : list.size();
    }

    /**
     * The item's id is the view type, so holders are reused only between rows with the same id;
     * placeholders map to ITEM_EMPTY.
     */
    @Override
    public int getItemViewType(int position) {
        if (null == list || list.isEmpty()) {
            return ITEM_EMPTY;
        }
        if (list.get(position).getId() == ITEM_EMPTY) {
            return ITEM_EMPTY;
        }
        return list.get(position).getId();
    }

    @SuppressLint({"NotifyDataSetChanged", "RecyclerView"})
    @Override
    public void onBindViewHolder(@NonNull StylizerAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (null == list || list.isEmpty()) {
            return;
        }
        int type = getItemViewType(position);
        // Placeholder rows only get the blank rounded background: the first one is square (width
        // by width), the others use the taller width by height box.
        if (type == ITEM_EMPTY) {
            if (0 == position) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, width);
                holder.binding.imgLogo.setLayoutParams(lp);
            } else {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
                holder.binding.imgLogo.setLayoutParams(lp);
            }
            holder.binding.imgLogo.setImageResource(R.drawable.bg_white_tran_10_radios_16);
            return;
        }

        // A real row at position 1 gets a square image, and every other position gets the taller
        // box. vBg always covers the bottom half of the image height, e.g. 250px for a 500px
        // square.
        if (1 == position) {
            RelativeLayout.LayoutParams imgLp = new RelativeLayout.LayoutParams(width, width);
            imgLp.addRule(RelativeLayout.CENTER_IN_PARENT);
            holder.binding.imgLogo.setLayoutParams(imgLp);

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, width / 2);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            holder.binding.vBg.setLayoutParams(lp);
        } else {
            RelativeLayout.LayoutParams imgLp = new RelativeLayout.LayoutParams(width, height);
            imgLp.addRule(RelativeLayout.CENTER_IN_PARENT);
            holder.binding.imgLogo.setLayoutParams(imgLp);

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height / 2);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            holder.binding.vBg.setLayoutParams(lp);
        }

        TaskHistoryInfo info = list.get(position);
        String origin_image = info.getOrigin_image();
        ArrayList<String> video_urls = info.getVideo_urls();
        ArrayList<String> img_urls = info.getImg_urls();
        int task_type = info.getTask_type();
        int status = info.getStatus();
        int id = info.getId();

        // Pending and running tasks are set up only on the first bind of the item into a holder,
        // guarded by isLoad and the holder's tag, which holds the item bound last. Later rebinds
        // into the same holder leave the views as they were.
        if (status == 0 || 1 == status) {
            if (!info.isLoad() || holder.itemView.getTag() != info) {
                loadImage(origin_image, id, holder.binding.imgLogo);
                info.setLoad(true);
                holder.binding.imgError.setVisibility(View.GONE);
                holder.binding.layoutProgress.setVisibility(View.VISIBLE);
                holder.binding.layoutPlaytime.setVisibility(View.GONE);
                holder.binding.tvTask.setText(R.string.btn_cancel);
                // 创建 Glide 异步加载的 GIF 视图
                loadLoadingImage(R.drawable.loading, holder.binding.imgProgress);
            }

        } else if (2 == status) {
            // Finished task: progress and error are hidden. The card then shows the first video's
            // frame when video URLs exist; otherwise it shows the first output image, falling back
            // to the original photo.
            holder.binding.imgError.setVisibility(View.GONE);
            holder.binding.imgProgress.clearAnimation();
            holder.binding.layoutProgress.setVisibility(View.GONE);
            // 判断是否为视频
            boolean isVedio = (null != video_urls);
            if (isVedio && !video_urls.isEmpty()) {
                String outputUrl = video_urls.get(0);
                // The play time is read from the text after the first "t=" in the video URL. For a
                // URL ending in "t=75", the string "75" goes to Utils.convertSecondsToMMSS and the
                // time badge is shown. With no "t=", or nothing after it, the badge is hidden.
                int indexOf = outputUrl.indexOf("t=");
                loadImage(outputUrl, id, holder.binding.imgLogo);
                if (-1 == indexOf) {
                    holder.binding.layoutPlaytime.setVisibility(View.GONE);
                } else {
                    int beginIndex = indexOf + 2;
                    String substring = outputUrl.substring(beginIndex, outputUrl.length());
                    if (!TextUtils.isEmpty(substring)) {
                        String time = Utils.convertSecondsToMMSS(substring);
                        holder.binding.tvTime.setText(time);
                        holder.binding.layoutPlaytime.setVisibility(View.VISIBLE);
                    } else {
                        holder.binding.layoutPlaytime.setVisibility(View.GONE);
                    }
                }
            } else {
                holder.binding.layoutPlaytime.setVisibility(View.GONE);
                String url;
                if (null == img_urls || img_urls.isEmpty()) {
                    url = origin_image;
                } else {
                    url = img_urls.get(0);
                }
                loadImage(url, id, holder.binding.imgLogo);
            }
        } else if ((3 == status) || (4 == status)) {
            // Statuses 3 and 4 show the original photo with the error icon; tapping such a card
            // asks the listener to delete it.
            loadImage(origin_image, id, holder.binding.imgLogo);

            holder.binding.imgProgress.clearAnimation();
            holder.binding.layoutProgress.setVisibility(View.GONE);
            holder.binding.layoutPlaytime.setVisibility(View.GONE);
            holder.binding.imgError.setVisibility(View.VISIBLE);
        } else {
            // Any other status looks like 3 and 4, but the click handler has no branch for it, so
            // taps do nothing.
            loadImage(origin_image, id, holder.binding.imgLogo);

            holder.binding.imgError.setVisibility(View.VISIBLE);
            holder.binding.layoutPlaytime.setVisibility(View.GONE);
            holder.binding.imgProgress.clearAnimation();
            holder.binding.layoutProgress.setVisibility(View.GONE);
        }

        // Set only after the status branches, so that the pending check on the next bind compares
        // against the previous item rather than this one.
        holder.itemView.setTag(info);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isInvalidClick(v)) {
                    return;
                }
                // status, task_type and info are captured from this bind, so the tap action
                // follows the status the row had when it was last bound.
                if (2 == status) {
                    // 进入的是详情页面
                    Intent intent = new Intent(context, ResultActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("ACTION_DATA", info);
                    intent.putExtras(bundle);
                    // ACTION_TYPE is set only for task types 1000, 1003 and 1004; other types
                    // start ResultActivity with ACTION_DATA alone.
                    if (task_type == 1000) {
                        intent.putExtra("ACTION_TYPE", ActionEnum.PHOTO_STYLE.getKey());
                    } else if (task_type == 1003) {
                        intent.putExtra("ACTION_TYPE", ActionEnum.MOTION.getKey());
                    } else if (task_type == 1004) {
                        intent.putExtra("ACTION_TYPE", ActionEnum.COOMOJI.getKey());
                    }
                    // The shared player from VideosPlayUtils.getViewUtils() is released before the
                    // result screen is opened.
                    VideosPlayUtils.getViewUtils().release();
                    context.startActivity(intent);
                } else if (status == 0 || 1 == status) {
                    // Pending or running tasks go to the listener as cancel requests, with the
                    // position from the bind that set this handler.
                    listener.onCancelItemClick(position, info);
                } else if ((3 == status) || (4 == status)) {
                    listener.onDeleteItemClick(position, info);
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemStylizerBinding binding;

        public ViewHolder(@NonNull View inflate, int viewType) {
            super(inflate);
            binding = ItemStylizerBinding.bind(inflate);
        }
    }

    @NonNull
    @Override
    public StylizerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_stylizer, parent, false);
        return new StylizerAdapter.ViewHolder(inflate, viewType);
    }

    /**
     * Loads url with the none_style_image placeholder, corners rounded by radius, at high Glide
     * priority.
     */
    private void loadImage(String url, int id, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.none_style_image);
        options = options.transform(new RoundedCorners(radius));
        RequestBuilder<Drawable> builder = Glide.with(context)
                .load(url)
                .apply(options)
                .priority(Priority.HIGH);
        builder.into(imageView);
    }

    /**
     * Plays the loading animation by asking Glide to decode the drawable resource as a GIF.
     */
    private void loadLoadingImage(int resourceId, ImageView imageView) {
        Glide.with(context)
                .asGif() // 指定为 GIF 类型
                .load(resourceId) // 加载本地 GIF 资源
                .into(imageView);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void removeItem(String task_id) {
        if (null == list || list.isEmpty()) {
            return;
        }
        Iterator<TaskHistoryInfo> iterator = list.iterator();
        while (iterator.hasNext()) {
            TaskHistoryInfo info = iterator.next();
            if (task_id.equals(info.getTask_id())) {
                iterator.remove(); // 安全地移除元素
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Copies progress, status and both output lists from result onto the first row with the same
     * task id and rebinds only that row; nothing happens if no row matches. Because the status is
     * updated too, a task that moves to 2 has its output drawn on that rebind.
     */
    public void updateProgress(TaskProgressResult result) {
        if (null == list || list.isEmpty()) {
            return;
        }
        String task_id = result.getTask_id();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            TaskHistoryInfo info = list.get(i);
            if (task_id.equals(info.getTask_id())) {
                info.setProgress(result.getProgress());
                info.setStatus(result.getStatus());
                info.setImg_urls(result.getImg_output());
                info.setVideo_urls(result.getVid_output());
                notifyItemChanged(i);
                break;
            }
        }
    }
}
