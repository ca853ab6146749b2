/*
 * Lists style categories as cells showing name, cover, pro lock, new tag, selection highlight and
 * a per-style task overlay. Two pieces of state drive the rendering: selected, which is a list
 * position, and taskMap, which holds task statuses keyed by style code and is kept up to date by
 * updateTaskStatus. Every setter redraws the whole list with notifyDataSetChanged. A tap reaches
 * the listener as onItemResultClick when the style has a task status, and as onItemClick
 * otherwise.
 */
package com.camera.ai.cute.cooraft.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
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
import com.camera.ai.cute.cooraft.bean.CategoriesInfo;
import com.camera.ai.cute.cooraft.databinding.ItemPopularBinding;
import com.camera.ai.cute.cooraft.enums.StatusEnums;
import com.camera.ai.cute.cooraft.utils.ImageLoad;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CoomojiAdapter extends RecyclerView.Adapter<CoomojiAdapter.ViewHolder> {
    Context context;
    List<CategoriesInfo> list;
    OnItemClickListener listener;
    /**
     * Position of the highlighted cell in list, not a category id; -1 means nothing is selected.
     */
    int selected = -1;
    int radius = ConfigCon.radius;
    /**
     * Style code to task status. NORMAL is never stored, so any key present means the style has a
     * loading, success or error task.
     */
    Map<String, StatusEnums> taskMap = new HashMap<>();

    /**
     * Converts the selected position into that item's category id and returns -1 when nothing is
     * selected. Any other value needs a list that is non-null and long enough.
     */
    public int getSelectedId(){
        if (selected == -1){
            return -1;
        }
        return list.get(selected).getId();
    }

    /**
     * NORMAL deletes the entry and any other status inserts or overwrites it. Example:
     * TASK_LOADING then NORMAL for code "a" leaves no entry, so that cell's mask is hidden again.
     * The whole list is redrawn so the overlay updates.
     */
    public void updateTaskStatus(String code, StatusEnums enums){
        if (enums == StatusEnums.NORMAL){
            if (taskMap.containsKey(code)){
                taskMap.remove(code);
            }
        } else {
            taskMap.put(code,enums);
        }
        Log.i("-----COOMOJI","--coompji style 列表 -  ------code："+code+"-----enums:"+enums.name());
        notifyDataSetChanged();
    }

    /**
     * Same lookup as getSelectedId, but for a position the caller supplies; -1 passes through as
     * -1.
     */
    public int getSelectedId(int p){
        if (p == -1){
            return -1;
        }
        return list.get(p).getId();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @SuppressLint("RecyclerView") int i) {
        int position = i;
        CategoriesInfo info = list.get(position);
        boolean isPro = info.isIs_for_pro_only();
        int isNew = info.getIs_new();
        String name = info.getName();
        String logo = info.getCover_image();
        String style_code = info.getStyle_code();
        if (!TextUtils.isEmpty(name)){
            viewHolder.binding.tvName.setText(name);
        } else {
            viewHolder.binding.tvName.setText("");
        }

        if (isPro){
            viewHolder.binding.imgLocked.setVisibility(View.VISIBLE);
        } else {
            viewHolder.binding.imgLocked.setVisibility(View.GONE);
        }

        //new 标签
        ImageView imgNew = viewHolder.binding.imgNewTag;
        if (isNew == 0){
            imgNew.setVisibility(View.GONE);
        } else {
            imgNew.setVisibility(View.VISIBLE);
        }

        //任务状态显示&progress loading
        if (!taskMap.containsKey(style_code)){
            viewHolder.binding.layoutMasklayer.setVisibility(View.GONE);
        } else {
            // Scans the keys for the one equal to this cell's style code, then shows the overlay
            // for that status.
            for (String code:taskMap.keySet()){
                if (style_code.equals(code)){
                    StatusEnums enums = taskMap.get(code);
                    //进行中
                    if (enums == StatusEnums.TASK_LOADING){
                        viewHolder.binding.imgTaskStatus.setVisibility(View.GONE);
                        viewHolder.binding.layoutMasklayer.setVisibility(View.VISIBLE);
                        viewHolder.binding.imgProgress.setVisibility(View.VISIBLE);
                        loadLoadingImage(R.drawable.loading,viewHolder.binding.imgProgress);
                    } else if (enums == StatusEnums.TASK_SUCCESS){
                        viewHolder.binding.imgProgress.setVisibility(View.GONE);
                        viewHolder.binding.layoutMasklayer.setVisibility(View.VISIBLE);
                        viewHolder.binding.imgTaskStatus.setVisibility(View.VISIBLE);
                        viewHolder.binding.imgTaskStatus.setImageResource(R.drawable.ic_selected_ok);
                    } else if (enums == StatusEnums.TASK_ERROR){
                        viewHolder.binding.imgProgress.setVisibility(View.GONE);
                        viewHolder.binding.imgTaskStatus.setVisibility(View.VISIBLE);
                        viewHolder.binding.layoutMasklayer.setVisibility(View.VISIBLE);
                        viewHolder.binding.imgTaskStatus.setImageResource(R.drawable.ic_selected_error);
                    } else {
                        viewHolder.binding.layoutMasklayer.setVisibility(View.GONE);
                    }
                }
            }
        }
        //选中状态show
        if (selected == position){
            // The selected cell gets the visible frame and a yellow label with black text; the
            // other cells get a dark label with white text.
            viewHolder.binding.layoutBg.setVisibility(View.VISIBLE);
            viewHolder.binding.tvName.setBackgroundResource(R.drawable.bg_yellow_half);
            viewHolder.binding.tvName.setTextColor(Color.BLACK);
        } else {
            viewHolder.binding.tvName.setTextColor(Color.WHITE);
            viewHolder.binding.tvName.setBackgroundResource(R.drawable.bg_back_half);
            viewHolder.binding.layoutBg.setVisibility(View.GONE);
        }
        ImageLoad.loadRoundImage(context,logo,viewHolder.binding.imgLogo,radius);

        // The position and info are captured when the cell is bound. Every change here calls
        // notifyDataSetChanged, so cells are rebound with current values.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A style that already has a task status opens its result through
                // onItemResultClick instead of starting a normal selection.
                if (taskMap.containsKey(style_code)){
                    listener.onItemResultClick(position,style_code);
                } else {
                    listener.onItemClick(position,info);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_popular,viewGroup,false);
        return new ViewHolder(itemView);
    }

    public CoomojiAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    private void loadLoadingImage(int imgId, ImageView imgageview){
        // Glide loads the drawable resource as an animated GIF so the progress spinner plays.
        Glide.with(context)
                .asGif()
                .load(imgId)
                .into(imgageview);

    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    /**
     * Returns the style code at a position, or "" for -1 when there is no selection.
     */
    public String getSelectedCode(int position){
        if (position==-1){
            return "";
        }
        return list.get(position).getStyle_code();
    }

    public void setList(List<CategoriesInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setSelected(int selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    /**
     * Selects the first category with a matching id. With no match the selection stays as it was,
     * and a null or empty list does nothing.
     */
    public void setSelectedById(int id){
        if (list == null || list.isEmpty()){
            return;
        }
        int size = list.size();
        for (int i = 0;i<size;i++){
            if (list.get(i).getId() == id){
                setSelected(i);
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Receives taps: onItemClick for a plain selection and onItemResultClick for a style that has
     * a task status.
     */
    public interface OnItemClickListener{
        void onItemClick(int position,CategoriesInfo info);
        void onItemResultClick(int position,String code);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemPopularBinding binding;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemPopularBinding.bind(itemView);
        }
    }
}
