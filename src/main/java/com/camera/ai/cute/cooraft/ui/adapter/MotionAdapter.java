/*
 * Shows MotionInfo entries as cards with a name, lock and new badges, a rounded cover image, and
 * an overlay reflecting a per-style task state. taskMap, keyed by style code, is shared by
 * updateTaskStatus, which records or clears a state, and by onBindViewHolder, which draws the
 * overlay from it; every change redraws all rows. A separate selected position highlights one card
 * and can be set by position or by id. Clicks go to the adapter's own OnItemClickListener: rows
 * with a recorded task state get onItemResultClick, all others get onItemClick.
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
import com.camera.ai.cute.cooraft.bean.MotionInfo;
import com.camera.ai.cute.cooraft.databinding.ItemPopularBinding;
import com.camera.ai.cute.cooraft.enums.StatusEnums;
import com.camera.ai.cute.cooraft.utils.ImageLoad;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MotionAdapter extends RecyclerView.Adapter<MotionAdapter.ViewHolder> {
    Context context;
    List<MotionInfo> list;
    OnItemClickListener listener;
    int radius= ConfigCon.radius;
    /**
     * Holds at most one state per style code; a code missing from the map means no overlay and a
     * normal click.
     */
    Map<String, StatusEnums> taskMap=new HashMap<>(); //保存任务的数据

    /**
     * -1 means no card is highlighted; getSelectedCode and getSelectedId treat -1 the same way.
     */
    int selected=-1;

    public MotionAdapter(Context mContext, OnItemClickListener listener){
        this.context=mContext;
        this.listener=listener;
    }

    public void updateTaskStatus(String style_code,StatusEnums enums){
        // NORMAL removes the code rather than storing it, so containsKey stays false for normal
        // entries; any other state replaces the earlier one for that code.
        if(StatusEnums.NORMAL==enums){ //去除任务
            if(taskMap.containsKey(style_code)) taskMap.remove(style_code);
        }else{
            taskMap.put(style_code,enums);
        }
        // enums.name() is called here, so enums must be non-null.
        Log.i("-----MOTION","--MOTION style 列表 -  ------style_code："+style_code+"-----enums:"+enums.name());
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.item_popular,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        MotionInfo info=list.get(position);
        boolean is_for_pro_only=info.isIs_for_pro_only();
        int is_new= info.getIs_new();
        String name=info.getName();
        String style_code=info.getStyle_code();
        int id=info.getId();
        String img=info.getCover_image();

        if(!TextUtils.isEmpty(name)){
            holder.binding.tvName.setText(name);
        }else{
            holder.binding.tvName.setText("");
        }

        if(is_for_pro_only){
            holder.binding.imgLocked.setVisibility(View.VISIBLE);
        }else{
            holder.binding.imgLocked.setVisibility(View.GONE);
        }

        // Any non-zero is_new shows the new tag.
        if(is_new==0){
            holder.binding.imgNewTag.setVisibility(View.GONE);
        }else {
            holder.binding.imgNewTag.setVisibility(View.VISIBLE);
        }

        //若任务列表包含该条数据，需要特殊处理
        if(taskMap.containsKey(style_code)){
            // Visits every key but acts only on the one equal to style_code, so the overlay is set
            // once per bind.
            for(String code:taskMap.keySet()){
                if(!style_code.equals(code))  //对应不上的数据不做处理
                    continue;
                StatusEnums enums=taskMap.get(code);

                //处理 - 匹配 - 对应的项
                if(enums==StatusEnums.TASK_LOADING){  //任务加载中
                    //显示蒙层
                    holder.binding.imgTaskStatus.setVisibility(View.GONE);
                    holder.binding.layoutMasklayer.setVisibility(View.VISIBLE);
                    holder.binding.imgProgress.setVisibility(View.VISIBLE);
                    // Plays the loading GIF resource in imgProgress while the task runs.
                    loadLoadingImage(R.drawable.loading,holder.binding.imgProgress);
                }else if(enums==StatusEnums.TASK_SUCCESS){  //任务成功
                    //显示蒙层
                    holder.binding.imgProgress.setVisibility(View.GONE);
                    holder.binding.layoutMasklayer.setVisibility(View.VISIBLE);
                    holder.binding.imgTaskStatus.setVisibility(View.VISIBLE);
                    holder.binding.imgTaskStatus.setImageResource(R.drawable.ic_selected_ok);
                }else if(enums==StatusEnums.TASK_ERROR){  //任务错误
                    //显示蒙层
                    holder.binding.imgProgress.setVisibility(View.GONE);
                    holder.binding.imgTaskStatus.setVisibility(View.VISIBLE);
                    holder.binding.layoutMasklayer.setVisibility(View.VISIBLE);
                    holder.binding.imgTaskStatus.setImageResource(R.drawable.ic_selected_error);
                }else{
                    // Any other stored state hides the overlay.
                    holder.binding.layoutMasklayer.setVisibility(View.GONE);
                }
            }
        }else{ //若不包含：不显示蒙层
            holder.binding.layoutMasklayer.setVisibility(View.GONE);
        }

        // Selection compares positions, so after setList with a different order the highlight
        // stays on the same index, not on the same entry.
        if(selected==position){ //选中了
            holder.binding.layoutBg.setVisibility(View.VISIBLE);
            holder.binding.tvName.setBackgroundResource(R.drawable.bg_yellow_half);
            holder.binding.tvName.setTextColor(Color.BLACK);
        }else{
            holder.binding.tvName.setTextColor(Color.WHITE);
            holder.binding.tvName.setBackgroundResource(R.drawable.bg_back_half);
            holder.binding.layoutBg.setVisibility(View.GONE);
        }

        ImageLoad.loadRoundImage(context,img,holder.binding.imgLogo,radius);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The map is read at tap time, so the current task state picks the callback;
                // listener is called directly and must be non-null.
                if(taskMap.containsKey(style_code)){  //任务列表中的项点击 回调 任务状态
                    listener.onItemResultClick(position,style_code,taskMap.get(style_code));
                }else{  //普通项的点击
                    listener.onItemClick(position,info);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        ItemPopularBinding binding;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding=ItemPopularBinding.bind(itemView);
        }
    }
    /**
     * Plays a GIF resource into the view, with the Glide request bound to the adapter's context.
     */
    private void loadLoadingImage(int resId,ImageView imageView){
        Glide.with(context).asGif().load(resId).into(imageView);
    }

    public void setList(List<MotionInfo> list){
        this.list=list;
        notifyDataSetChanged();
    }
    public void setSelected(int position){
        selected=position;
        notifyDataSetChanged();
    }
    /**
     * Scans from the start and selects the first entry whose id matches, then stops; with ids [5,
     * 8, 8] and id 8 it selects position 1. If none match, the selection is left unchanged.
     */
    public void setSelectedById(int id){
        if(list==null||list.isEmpty()) return;
        int length=list.size();
        for(int k=0;k<length;k++){
            MotionInfo info=list.get(k);
            int iId=info.getId();
            if(iId==id){
                setSelected(k);
                break;
            }
        }
    }
    /**
     * Returns "" for -1; any other position must be a valid index into list.
     */
    public String getSelectedCode(int position){
        if(position==-1) return "";
        return list.get(position).getStyle_code();
    }
    /**
     * Returns -1 for -1, otherwise the id at that position.
     */
    public int getSelectedId(int position){
        if(position==-1) return -1;
        return list.get(position).getId();
    }

    /**
     * Declared in this adapter with both a position-based item click and a task-result click,
     * separate from the OnItemClickListener in the ins package.
     */
    public interface OnItemClickListener{
        public void onItemClick(int position,MotionInfo info);
        public void onItemResultClick(int position,String style_code,StatusEnums enums);
    }
}
