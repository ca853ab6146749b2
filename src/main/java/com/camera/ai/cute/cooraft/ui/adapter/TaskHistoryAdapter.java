/*
 * Shows task history entries as rows in a list. Each row has an image picked by the task's status,
 * a loading GIF while the task is pending, and a checkbox when type is 1 (selection mode). setList
 * must supply the backing list first, because addList drops its items while the list is null.
 * After that, updateProgress patches the one entry whose task id matches and redraws that row.
 * Taps in selection mode flip each entry's own selected flag; getSelectedIds, selectedCount,
 * setSelectedAll and deleteItems all work on those same flags in the shared entries.
 */
package com.camera.ai.cute.cooraft.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.camera.ai.cute.cooraft.ConfigCon;
import com.camera.ai.cute.cooraft.R;
import com.camera.ai.cute.cooraft.bean.TaskHistoryInfo;
import com.camera.ai.cute.cooraft.bean.TaskProgressResult;
import com.camera.ai.cute.cooraft.databinding.ItemHistoryBinding;
import com.camera.ai.cute.cooraft.ins.OnTaskHistoryItemClick;
import com.camera.ai.cute.cooraft.utils.ImageLoad;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TaskHistoryAdapter extends RecyclerView.Adapter<TaskHistoryAdapter.ViewHolder> {
    Context context;
    List<TaskHistoryInfo> list;
    OnTaskHistoryItemClick onTaskHistoryItemClick;
    int type;
    int radius = ConfigCon.radius;
    /**
     * Limit used only by getSelectedIds: selected entries past this count are unselected there.
     */
    int maxSelected = 50;


    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull TaskHistoryAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        TaskHistoryInfo info = list.get(position);
        List<String> img_urls = info.getImg_urls();
        String origin_image = info.getOrigin_image();
        int status = info.getStatus();
        boolean selected = info.isSelected();
        boolean load = info.isLoad();

        //0-Not Start, 1-Processing, 2-Success

        if (0 == status || 1 == status) {
            // A pending item is drawn once per holder. setLoad(true) marks it, so later rebinds to
            // the same holder while it is still 0 or 1 leave the image and the loading GIF as they are.
            if (!load || holder.boundInfo != info){
                Log.i("------rrr","---刷新item---------position:"+position );
                info.setLoad(true);
                ImageLoad.loadRoundImage(context, origin_image, holder.binding.imgLogo, radius);
                holder.binding.layoutProgress.setVisibility(View.VISIBLE);
                int loading = R.drawable.loading;
                loadLoadingImage(loading, holder.binding.imgProgress);
            }

        } else if (2 == status) {
            // Success hides the progress overlay and shows the first result URL, or the original
            // image when there are no result URLs.
            holder.binding.layoutProgress.setVisibility(View.GONE);
            //成功
            //显示处理后的图片
            if (img_urls != null && !img_urls.isEmpty()) {
                ImageLoad.loadRoundImage(context, img_urls.get(0), holder.binding.imgLogo, radius);
            } else {
                ImageLoad.loadRoundImage(context, origin_image, holder.binding.imgLogo, radius);
            }
        } else {
            //其他
            ImageLoad.loadRoundImage(context, origin_image, holder.binding.imgLogo, radius);
            // Any status other than 0, 1 or 2 shows the original image with no overlay.
            holder.binding.layoutProgress.setVisibility(View.GONE);
        }
        // Records which entry this holder now shows, so the pending branch above can tell when a
        // recycled holder has moved to a different entry and must redraw.
        holder.boundInfo = info;

        //type-1 选择删除模式
        if (1 == type) {
            //选中 图片改变
            holder.binding.imgSelected.setVisibility(View.VISIBLE);
            holder.binding.imgSelected.setImageResource(selected ? R.drawable.ic_check_box_selected : R.drawable.ic_check_box_normal);
        } else {
            holder.binding.imgSelected.setVisibility(View.GONE);
        }

        // The listener keeps the selected, status and position values from this bind. Each toggle
        // flips the bind-time value, and notifyItemChanged rebinds the row so the next tap sees
        // the new value.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback, taps do nothing at all, including selection toggling.
                if (null == onTaskHistoryItemClick) return;
                if (1 == type) {
                    //1.选中事件
                    info.setSelected(!selected);
                    // The callback is told before the row redraws, so it can read the new count
                    // through selectedCount.
                    onTaskHistoryItemClick.onSelectedChanged();
                    notifyItemChanged(position);
                } else {
                    //2.item点击事件  生成成功才进行点击
                    if (2 != status) return;
                    // Outside selection mode, only status 2 entries reach this line; taps on other
                    // entries are ignored.
                    onTaskHistoryItemClick.onOnItemClick(info);
                }
            }
        });
    }

    @NonNull
    @Override
    public TaskHistoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //创建的对象
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history, parent, false);
        TaskHistoryAdapter.ViewHolder viewHolder = new TaskHistoryAdapter.ViewHolder(view);
        return viewHolder;
    }

    //type-1 选择删除模式
    public TaskHistoryAdapter(Context context, int type, OnTaskHistoryItemClick onTaskHistoryItemClick) {
        // The list starts as null, so the adapter shows zero rows until setList is called.
        this.context = context;
        this.onTaskHistoryItemClick = onTaskHistoryItemClick;
        this.type = type;
    }


    //加载loading
    private void loadLoadingImage(int resId, ImageView imageView) {
        // Glide decodes the drawable resource as an animated GIF and plays it in the given view.
        Glide.with(context)
                .asGif()
                .load(resId)
                .into(imageView);
    }


    //追加数据
    public void addList(List<TaskHistoryInfo> items) {
        if (null == items || items.isEmpty()) return;
        if (null == list) return;
        // The old size is read before addAll, so the insert range starts at the previous end. For
        // example, 10 rows plus 5 new items gives notifyItemRangeInserted(10, 5).
        int oldSize = getItemCount();
        //向集合中添加元素
        list.addAll(items);
        notifyItemRangeInserted(oldSize, items.size());
    }

    //删除选中项
    public void deleteItems() {
        if (null == list || list.isEmpty()) return;
        // Removal goes through the iterator so that entries can be dropped while the list is being
        // walked without a ConcurrentModificationException.
        Iterator<TaskHistoryInfo> iterator = list.iterator();
        while (iterator.hasNext()) {
            TaskHistoryInfo item = iterator.next();
            if (item.isSelected()) {
                iterator.remove();
            }
        }
        // The removed positions can be scattered, so the whole list is refreshed. The callback
        // then learns that the selection is now empty of removed items.
        notifyDataSetChanged();
        if (onTaskHistoryItemClick != null) {
            onTaskHistoryItemClick.onSelectedChanged();
        }
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    /**
     * Joins the task ids of selected entries with commas, in list order, up to maxSelected ids; an
     * empty list gives "". Each selected entry past the limit is unselected as a side effect,
     * without a redraw. For example, with 52 selected, 50 ids are returned and the last two
     * entries become unselected. selectedCount counts every selected entry, so the comma check
     * only skips the first id.
     */
    public String getSelectedIds() {
        if (null == list || list.isEmpty()) return "";
        StringBuffer stringBuffer = new StringBuffer();
        int size = list.size();
        int selectedCount = 0;
        for (int i = 0; i < size; i++) {
            TaskHistoryInfo taskHistoryInfo = list.get(i);
            boolean selected = taskHistoryInfo.isSelected();
            if (selected) {
                //超出选中上限的取消选中
                if (selectedCount < maxSelected) {
                    if (selectedCount != 0) {
                        stringBuffer.append(",");
                    }
                    stringBuffer.append(taskHistoryInfo.getTask_id());
                } else {
                    taskHistoryInfo.setSelected(!selected);
                }
                selectedCount++;
            }
        }
        return stringBuffer.toString();
    }


    //当前选中的个数
    public int selectedCount() {
        // Counts flags with no cap, so this can exceed maxSelected until getSelectedIds trims the
        // selection.
        if (null == list || list.isEmpty()) return 0;
        int selectedCount = 0;
        for (TaskHistoryInfo taskHistoryInfo : list) {
            if (taskHistoryInfo.isSelected()) {
                selectedCount++;
            }
        }
        return selectedCount;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setList(List<TaskHistoryInfo> list) {
        // Keeps the caller's list object itself, so addList and deleteItems change that same list.
        this.list = list;
        notifyDataSetChanged();
        // This call has no null check, so setList expects the adapter to have been built with a
        // callback.
        onTaskHistoryItemClick.onSelectedChanged();
    }


    //全选
    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedAll(boolean selectedAll) {
        // Sets every entry to the same flag and redraws all rows; it does not call
        // onSelectedChanged.
        if (null == list || list.isEmpty()) return;
        for (TaskHistoryInfo taskHistoryInfo : list) {
            taskHistoryInfo.setSelected(selectedAll);
        }
        notifyDataSetChanged();

    }

    //更新进度
    public void updateProgress(TaskProgressResult taskProgressResult) {
        String retrieveTaskId = taskProgressResult.getTask_id();
        int retrieveProgress = taskProgressResult.getProgress();
        int retrieveStatus = taskProgressResult.getStatus();
        ArrayList<String> img_output = taskProgressResult.getImg_output();
        ArrayList<String> vid_output = taskProgressResult.getVid_output();

        // Scans in order and updates only the first entry whose task id matches, then stops.
        // Entries whose id differs, or is null, are skipped.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            TaskHistoryInfo taskHistoryInfo = list.get(i);
            String taskId = taskHistoryInfo.getTask_id();
            if (!retrieveTaskId.equals(taskId)){
               continue;
            }
            taskHistoryInfo.setProgress(retrieveProgress);
            taskHistoryInfo.setStatus(retrieveStatus);
            // The output lists replace the entry's URLs. A status of 2 with a non-empty img_output
            // makes the row show the first output image.
            taskHistoryInfo.setImg_urls(img_output);
            taskHistoryInfo.setVideo_urls(vid_output);
            // onBindViewHolder does not read the progress value. A pending entry that is still
            // bound to the same holder is not redrawn.
            notifyItemChanged(i);
            break;
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemHistoryBinding binding;
        /**
         * The entry most recently bound to this holder, compared by reference in onBindViewHolder.
         */
        TaskHistoryInfo boundInfo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemHistoryBinding.bind(itemView);
        }
    }
}
