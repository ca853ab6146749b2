/*
 * Shows a list of CategoriesInfo entries in a RecyclerView as fixed-size cards, each with a name
 * label and a cover image loaded as an animated GIF with rounded corners. The constructor works
 * out one card size from the screen width, and every bind reuses that size for the image and for a
 * background view pinned to the lower half of the card. setList swaps in a new list and redraws
 * every row; until it is called the adapter reports zero items. A tap passes the bound entry to
 * the OnItemClickListener given at construction.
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
import com.camera.ai.cute.cooraft.bean.CategoriesInfo;
import com.camera.ai.cute.cooraft.databinding.ItemDiscoverCoomojiChildBinding;
import com.camera.ai.cute.cooraft.ins.OnItemClickListener;
import com.camera.ai.cute.cooraft.utils.ScreenUtils;
import com.camera.ai.cute.cooraft.utils.SizeUtils;

import java.util.List;

public class DiscoverCoomojiAdapter extends RecyclerView.Adapter<DiscoverCoomojiAdapter.ViewHolder> {
    Context context;
    int margin=0;
    int margin2=0;
    int width=0;
    int height=0;
    int radius=ConfigCon.radius;
    List<CategoriesInfo> list;

    OnItemClickListener listener;
    public DiscoverCoomojiAdapter(Context mContext, OnItemClickListener listener){
        this.context=mContext;
        margin= SizeUtils.dp2px(12.0f);
        margin2=SizeUtils.dp2px(12.0f);
        // Card width fits three cards and four 12 dp gaps across the screen. On a 1080 px screen
        // at density 3, margin2 is 36, so width = (1080 - 144) / 3 = 312 px; integer division
        // drops any remainder.
        width=(ScreenUtils.getInstance(mContext).getWidth()-4*margin2)/3;
        // Height keeps a 5:7 ratio: with width 312 this gives 2184 / 5 = 436 after truncation.
        height=width*7/5;
        this.listener=listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.item_discover_coomoji_child,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder,int position) {
        // Size is applied on every bind, so a recycled holder always gets the computed card size
        // whatever its layout file declares.
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(width,height);
        holder.binding.imgLogo.setLayoutParams(params);

        // Half-height view aligned to the parent's bottom; with height 436 it is 218 px tall.
        RelativeLayout.LayoutParams paramsHalf=new RelativeLayout.LayoutParams(width,height/2);
        paramsHalf.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
        holder.binding.vBg.setLayoutParams(paramsHalf);

        CategoriesInfo info=list.get(position);
        String img=info.getCover_image();
        String name=info.getName();
        int id=info.getId();

        // A null or empty name writes an empty string, so a recycled holder does not keep the
        // label of the row it showed before.
        if(!TextUtils.isEmpty(name)){
            holder.binding.tvName.setText(name);
        }else{
            holder.binding.tvName.setText("");
        }

        loadImage(img,holder.binding.imgLogo);

        // The listener is replaced on each bind and captures this row's info, so a tap always
        // reports the entry currently shown.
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
        // Stays 0 until setList has been called with a non-null list.
        return list==null?0:list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        ItemDiscoverCoomojiChildBinding binding;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding= ItemDiscoverCoomojiChildBinding.bind(itemView);
        }
    }

    /**
     * Requests the url as a GIF with corners rounded by ConfigCon.radius, shows the placeholder
     * drawable until it loads, and gives the request high priority; the Glide request is tied to
     * the adapter's context.
     */
    private void loadImage(String url,ImageView imageView){
        RequestOptions options=new RequestOptions().transform(new RoundedCorners(radius));
        options.placeholder(R.drawable.none_style_image);
        RequestBuilder<GifDrawable> builder = Glide.with(context).asGif().load(url).apply(options).priority(Priority.HIGH);
        builder.into(imageView);
    }

    /**
     * Stores the caller's list reference itself, then notifyDataSetChanged rebinds all rows.
     */
    public void setList(List<CategoriesInfo> list){
        this.list=list;
        notifyDataSetChanged();
    }
}
