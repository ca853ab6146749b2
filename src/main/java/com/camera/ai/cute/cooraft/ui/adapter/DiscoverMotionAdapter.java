/*
 * Shows a list of MotionInfo entries in a RecyclerView as equal cards with a name and a rounded,
 * animated GIF cover. One card size is computed in the constructor from the screen width and
 * reused by every bind, both for the image and for a background view covering the bottom half.
 * setList replaces the data and redraws all rows; before that the adapter has no items. Tapping a
 * card hands its MotionInfo to the OnItemClickListener passed in at construction.
 */
package com.camera.ai.cute.cooraft.ui.adapter;

import android.content.Context;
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
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.camera.ai.cute.cooraft.ConfigCon;
import com.camera.ai.cute.cooraft.R;
import com.camera.ai.cute.cooraft.bean.MotionInfo;
import com.camera.ai.cute.cooraft.databinding.ItemDiscoverMotionChildBinding;
import com.camera.ai.cute.cooraft.ins.OnItemClickListener;
import com.camera.ai.cute.cooraft.utils.ScreenUtils;
import com.camera.ai.cute.cooraft.utils.SizeUtils;

import java.util.List;

public class DiscoverMotionAdapter extends RecyclerView.Adapter<DiscoverMotionAdapter.ViewHolder> {
    Context context;
    int margin=0;
    int margin2=0;
    int width=0;
    int height=0;
    int radius=ConfigCon.radius;
    List<MotionInfo> list;

    OnItemClickListener listener;
    public DiscoverMotionAdapter(Context mContext, OnItemClickListener listener){
        this.context=mContext;
        margin= SizeUtils.dp2px(12.0f);
        margin2=SizeUtils.dp2px(12.0f);

        // Three cards per row with four 12 dp gaps: for a 720 px wide screen at density 2, margin2
        // is 24, so width = (720 - 96) / 3 = 208 px.
        width=(ScreenUtils.getInstance(mContext).getWidth()-4*margin2)/3;
        // Height is width * 7 / 5, evaluated left to right in ints: 208 * 7 = 1456, / 5 = 291.
        height=width*7/5;

        this.listener=listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_discover_motion_child,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder,int position) {
        // Setting the size on each bind keeps recycled views at the computed card dimensions.
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(width,height);
        holder.binding.imgLogo.setLayoutParams(params);

        // Bottom-aligned background view that is half as tall as the image, e.g. 145 px for height
        // 291.
        RelativeLayout.LayoutParams paramsHalf=new RelativeLayout.LayoutParams(width,height/2);
        paramsHalf.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
        holder.binding.vBg.setLayoutParams(paramsHalf);

        MotionInfo info=list.get(position);
        String img=info.getCover_image();
        String name=info.getName();
        int id=info.getId();

        // Clears the label for a null or empty name so text from a previously bound row does not
        // remain.
        if(!TextUtils.isEmpty(name)){
            holder.binding.tvName.setText(name);
        }else{
            holder.binding.tvName.setText("");
        }

        loadImage(img,holder.binding.imgLogo);

        // The new listener captures this row's info, so clicks on a recycled view report the
        // current entry.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onItemClick(info);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 while no list has been set.
        return list==null?0:list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        ItemDiscoverMotionChildBinding binding;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding= ItemDiscoverMotionChildBinding.bind(itemView);
        }
    }

    /**
     * Loads the url as a GIF, rounds corners by ConfigCon.radius, shows the placeholder until
     * loaded, and asks Glide for high priority.
     */
    private void loadImage(String url,ImageView imageView){
        RequestOptions options=new RequestOptions().transform(new RoundedCorners(radius));
        options.placeholder(R.drawable.none_style_image);
        RequestBuilder<GifDrawable> builder = Glide.with(context).asGif().load(url).apply(options).priority(Priority.HIGH);
        builder.into(imageView);
    }

    /**
     * Keeps the list reference passed in and redraws every row with notifyDataSetChanged.
     */
    public void setList(List<MotionInfo> list){
        this.list=list;
        notifyDataSetChanged();
    }
}
