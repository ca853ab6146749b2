/*
 * Shows selectable style tiles, each with a cover, a pro-only lock, a new tag, a selection
 * background and an overlay for the style's task status. State is the style list, the selected
 * index (-1 for none) and taskMap from style code to task status. setList, setSelected and
 * updateTaskStatus each change that state and then rebind every row. A tap reports the style as a
 * task result when taskMap has an entry for its code, and as a plain selection otherwise.
 */
package com.camera.ai.cute.cooraft.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.camera.ai.cute.cooraft.ConfigCon;
import com.camera.ai.cute.cooraft.R;
import com.camera.ai.cute.cooraft.bean.StyleInfo;
import com.camera.ai.cute.cooraft.databinding.ItemPhotoStyleBinding;
import com.camera.ai.cute.cooraft.enums.StatusEnums;
import com.camera.ai.cute.cooraft.utils.ImageLoad;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StylesAdapter extends RecyclerView.Adapter<StylesAdapter.ViewHolder> {
    int radius = ConfigCon.radius;

    Context context;
    List<StyleInfo> list;
    OnItemClickListener listener;
    /**
     * Only styles with a non-NORMAL status are kept here; updateTaskStatus removes the entry when
     * NORMAL is passed.
     */
    Map<String, StatusEnums> taskMap = new HashMap<>();
    /**
     * Index into list of the highlighted tile, -1 when none; not adjusted when setList replaces
     * the list.
     */
    int selected = -1;

    /**
     * Returns the empty string when nothing is selected, else the code at the selected index.
     */
    public String getSelectedStyleCode(){
        if(selected == -1){
            return "";
        }else {
            return list.get(selected).getStyle_code();
        }
    }

    /**
     * Same lookup as above for a caller-given index, with -1 again giving the empty string.
     */
    public String getSelectedStyleCode(int selectedPosition){
        if(selectedPosition == -1){
            return "";
        }else {
            return list.get(selectedPosition).getStyle_code();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemPhotoStyleBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemPhotoStyleBinding.bind(itemView);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_style, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        final StyleInfo styleInfo = list.get(position);

        styleInfo.getId();
        String style_code = styleInfo.getStyle_code();
        String cover_img = styleInfo.getCover_img();
        boolean is_for_pro_only = styleInfo.isIs_for_pro_only();
        int is_new = styleInfo.getIs_new();
        styleInfo.getPopularity();
        styleInfo.getPopularity_show();
        styleInfo.isIs_favorite();

        if(is_for_pro_only){
            holder.binding.imgLocked.setVisibility(View.VISIBLE);
        }else {
            holder.binding.imgLocked.setVisibility(View.GONE);
        }

        ImageView img_new_tag = holder.binding.imgNewTag;
        if (is_new == 0) {
            img_new_tag.setVisibility(View.GONE);
        } else {
            img_new_tag.setVisibility(View.VISIBLE);
        }

        // The loop can match only the one key equal to style_code, so it applies that style's
        // status.
        if(taskMap.containsKey(style_code)){
            for (String styleCode : taskMap.keySet()) {
                if (style_code.equals(styleCode)) {
                    StatusEnums enums = taskMap.get(styleCode);
                    // Loading shows the mask with a GIF spinner; success and error show the mask
                    // with an OK or error icon instead of the spinner.
                    if(enums == StatusEnums.TASK_LOADING){
                        holder.binding.imgTaskStatus.setVisibility(View.GONE);
                        holder.binding.layoutMasklayer.setVisibility(View.VISIBLE);
                        holder.binding.imgProgress.setVisibility(View.VISIBLE);
                        loadLoadingImage(R.drawable.loading,holder.binding.imgProgress);
                    }else if(enums == StatusEnums.TASK_SUCCESS){
                        holder.binding.imgProgress.setVisibility(View.GONE);
                        holder.binding.layoutMasklayer.setVisibility(View.VISIBLE);
                        holder.binding.imgTaskStatus.setVisibility(View.VISIBLE);
                        holder.binding.imgTaskStatus.setImageResource(R.drawable.ic_selected_ok);
                    }else if(enums == StatusEnums.TASK_ERROR){
                        holder.binding.imgProgress.setVisibility(View.GONE);
                        holder.binding.imgTaskStatus.setVisibility(View.VISIBLE);
                        holder.binding.layoutMasklayer.setVisibility(View.VISIBLE);
                        holder.binding.imgTaskStatus.setImageResource(R.drawable.ic_selected_error);
                    }else{
                        holder.binding.layoutMasklayer.setVisibility(View.GONE);
                    }
                }
            }
        }else {
            holder.binding.layoutMasklayer.setVisibility(View.GONE);
        }

		final int tposition = position;
        // Only the tile at the selected index shows its background highlight.
        if (selected == tposition)
            holder.binding.layoutBg.setVisibility(View.VISIBLE);
        else
            holder.binding.layoutBg.setVisibility(View.GONE);

		ImageLoad.loadRoundImage(context, cover_img, holder.binding.imgLogo,radius);
        // Routing is decided at tap time from taskMap, so a status set after binding still changes
        // which callback runs.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(taskMap.containsKey(style_code)){
                    listener.onItemResultClick(position,style_code,taskMap.get(style_code));
                }else{
                    listener.onItemClick(position,styleInfo);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return null == list ? 0 : list.size();
    }

    public int getSelected() {
        return selected;
    }

    public StylesAdapter(Context mContext,OnItemClickListener listener) {
		this.context = mContext;
		this.listener = listener;
    }

    /**
     * Unlike ShareAdapter's spinner loader, this applies no rounding or size override.
     */
    private void loadLoadingImage(int resourceId, ImageView imageView) {
        Glide.with(context)
                .asGif().load(resourceId)
                .into(imageView);
    }

    public void setList(List<StyleInfo> mList) {
		list = mList;
        notifyDataSetChanged();
    }

	/**
	 * Rebinds all rows so the old highlight is cleared and the new one drawn.
	 */
	public void setSelected(int s) {
		selected = s;
        notifyDataSetChanged();
	}

    /**
     * Selects the first style whose code equals code; with no match, or an empty or missing list,
     * the selection is left unchanged.
     */
    public void setSelectedByCode(String code) {
        if(list==null || list.isEmpty())
            return;
        int len = list.size();
        for(int i=0;i<len;i++){
            if(list.get(i).getStyle_code().equals(code)){
                setSelected(i);
                return;
            }
        }
    }

	/**
	 * NORMAL clears the style's entry; any other status adds or overwrites it, e.g. LOADING then
	 * SUCCESS leaves only SUCCESS.
	 */
	public void updateTaskStatus(String styleCode, StatusEnums status){
        if(status == StatusEnums.NORMAL){
            if(taskMap.containsKey(styleCode)){
                taskMap.remove(styleCode);
            }
        }else {
            taskMap.put(styleCode,status);
        }
        notifyDataSetChanged();
	}

    /**
     * onItemClick is for a style with no task entry; onItemResultClick carries the style code and
     * its stored status.
     */
    public interface OnItemClickListener {
        void onItemClick(int index, StyleInfo styleInfo);
        
        void onItemResultClick(int index,String code, StatusEnums statusEnums);
    }

}
