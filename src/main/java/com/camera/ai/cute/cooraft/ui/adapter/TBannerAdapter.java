/*
 * Feeds a home page banner carousel that appears endless: every adapter position is reduced modulo
 * the banner count, and each banner's task type picks both its view type and its layout. Type 1000
 * shows a rounded image; 1003, 1004 and 1006 play a cover video; 1005 plays a video when one is
 * given and shows an image otherwise. Each video bind creates a new VideosPlayUtils and queues it
 * in playUtilsList. removeVideo releases the oldest one while keeping at least one, and replease
 * releases them all along with the shared player. Taps hand the banner to the listener.
 */
package com.camera.ai.cute.cooraft.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.camera.ai.cute.cooraft.ConfigCon;
import com.camera.ai.cute.cooraft.R;
import com.camera.ai.cute.cooraft.bean.ButtonStyle;
import com.camera.ai.cute.cooraft.bean.HomepageBanners;
import com.camera.ai.cute.cooraft.databinding.ItemBannerImgBinding;
import com.camera.ai.cute.cooraft.databinding.ItemBannerPacksBinding;
import com.camera.ai.cute.cooraft.databinding.ItemBannerVideoBinding;
import com.camera.ai.cute.cooraft.ins.OnBannerClickListener;
import com.camera.ai.cute.cooraft.utils.ImageLoad;
import com.camera.ai.cute.cooraft.utils.ScreenUtils;
import com.camera.ai.cute.cooraft.utils.SizeUtils;
import com.camera.ai.cute.cooraft.utils.Utils;
import com.camera.ai.cute.cooraft.utils.VideosPlayUtils;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class TBannerAdapter extends RecyclerView.Adapter<TBannerAdapter.BannerViewHolder> {

    private List<HomepageBanners> list;
    Context context;
    int radius = ConfigCon.radius;
    /**
     * Players created by binds, oldest first; it is null after replease, and from then on new
     * players are not tracked.
     */
    LinkedList<VideosPlayUtils> playUtilsList = new LinkedList<>();
    OnBannerClickListener listener;
    /**
     * Card size, set in the constructor and applied to every bound card.
     */
    int width, height = 0;
    int btnRadius;

    @NonNull
    @Override
    public BannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate;
        // Type 1000 and any unknown type inflate the image layout. BannerViewHolder creates no
        // binding for unknown types, so those cards only get their size and click handler.
        if (viewType == 1000) {
            inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_img, parent, false);
        } else if (viewType == 1004 || viewType == 1003 || viewType == 1006) {
            inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_video, parent, false);
        } else if (viewType == 1005) {
            inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_packs, parent, false);
        } else {
            inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_img, parent, false);
        }

        return new BannerViewHolder(inflate, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BannerViewHolder holder, int position1) {
        // Maps the huge adapter position back into the banner list: with 3 banners, position 7
        // shows banner 1. Bind is reached only with a non-empty list, since getItemCount returns 0
        // otherwise.
        int position = position1 % list.size();

        int type = getItemViewType(position);

        // Every card is given the constructor's size, whatever its layout.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, height);
        holder.itemView.setLayoutParams(layoutParams);
        HomepageBanners info = list.get(position);
        int task_type = info.getTask_type();
        String title = info.getTitle();
        String cover_image = info.getCover_image();
        String cover_video = info.getCover_video();
        ButtonStyle button_style = info.getButton_style();

        if (type == 1000) {
            // 图片布局
            ImageLoad.loadRoundImage(context, cover_image, holder.imgBinding.imgLogo, radius, 470, 384);
            setBtnViewColor(button_style, holder.imgBinding.cardViewContent, holder.imgBinding.tvContent);
        } else if (type == 1003) {
            holder.videoBinding.tvBannerTitle.setText(Utils.getStr(title));
            holder.videoBinding.tvAiPacksContent.setText(context.getString(R.string.item_face_motion));
            // 视频
            VideosPlayUtils playUtils = new VideosPlayUtils();
            if (null != playUtilsList) {
                playUtilsList.addLast(playUtils);
            }
            playUtils.playSurfaceVideo(context, cover_video, holder.videoBinding.videoView);
            setBtnViewColor(button_style, holder.videoBinding.cardViewContent, holder.videoBinding.tvContent);
        } else if (type == 1004) {
            holder.videoBinding.tvBannerTitle.setText(Utils.getStr(title));
            holder.videoBinding.tvAiPacksContent.setText(context.getString(R.string.txt_coomoji));
            // 视频
            VideosPlayUtils playUtils = new VideosPlayUtils();
            if (null != playUtilsList) {
                playUtilsList.addLast(playUtils);
            }
            playUtils.playSurfaceVideo(context, cover_video, holder.videoBinding.videoView);
            setBtnViewColor(button_style, holder.videoBinding.cardViewContent, holder.videoBinding.tvContent);
        } else if (type == 1006) {
            holder.videoBinding.tvBannerTitle.setText(Utils.getStr(title));
            holder.videoBinding.tvAiPacksContent.setText(context.getString(R.string.item_face_motion));
            // 视频
            VideosPlayUtils playUtils = new VideosPlayUtils();
            if (null != playUtilsList) {
                playUtilsList.addLast(playUtils);
            }
            playUtils.playSurfaceVideo(context, cover_video, holder.videoBinding.videoView);
            setBtnViewColor(button_style, holder.videoBinding.cardViewContent, holder.videoBinding.tvContent);
        } else if (type == 1005) {
            holder.packsBinding.tvBannerTitle.setText(Utils.getStr(title));
            holder.packsBinding.tvAiPacksContent.setText(context.getString(R.string.item_ai_packs));
            // Packs banners switch between image and video views in both branches, because a
            // reused holder may have shown the other one.
            if (TextUtils.isEmpty(cover_video)) {
                holder.packsBinding.imgLogo.setVisibility(View.VISIBLE);
                holder.packsBinding.videoView.setVisibility(View.GONE);
                // 图片
                ImageLoad.loadRoundImage(context, cover_image, holder.packsBinding.imgLogo, radius, 470, 384);
            } else {
                holder.packsBinding.imgLogo.setVisibility(View.GONE);
                holder.packsBinding.videoView.setVisibility(View.VISIBLE);
                // 视频
                VideosPlayUtils playUtils = new VideosPlayUtils();
                if (null != playUtilsList) {
                    playUtilsList.addLast(playUtils);
                }
                playUtils.playSurfaceVideo(context, cover_video, holder.packsBinding.videoView);
            }
            setBtnViewColor(button_style, holder.packsBinding.cardViewContent, holder.packsBinding.tvContent);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onBannerClick(info);
                }
            }
        });
    }

    public TBannerAdapter(Context context, OnBannerClickListener listener) {
        this.context = context;
        // Card width is the screen width minus 40dp, and the height is four fifths of it in
        // integer math: a 960px width gives a height of 768.
        width = ScreenUtils.getInstance(context).getWidth() - SizeUtils.dp2px(40);
        height = width * 4 / 5;
        this.listener = listener;
        btnRadius = SizeUtils.dp2px(16);
    }

    @Override
    public int getItemCount() {
        // Integer.MAX_VALUE items make the carousel scroll endlessly. A null or empty list shows nothing.
        return (null == list || list.isEmpty()) ? 0 : Integer.MAX_VALUE;
    }

    private void setBtnViewColor(ButtonStyle button_style, CardView cardView, TextView textView) {
        // Without a button style, the button keeps whatever text and colours the reused holder
        // already had.
        if (null == button_style) {
            return;
        }
        String content = Utils.getStr(button_style.getButton_text());
        List<String> button_colors = button_style.getButton_colors();
        String font_color = button_style.getFont_color();

        textView.setText(content);

        // Text colour and background are each changed only when their values are present, so
        // either can be set without the other.
        if (!TextUtils.isEmpty(font_color)) {
            int color = Utils.getColor(font_color);
            textView.setTextColor(color);
        }
        if (null != button_colors && !button_colors.isEmpty()) {
            cardView.setBackground(Utils.getBtnBg(button_colors, btnRadius));
        }
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        ItemBannerImgBinding imgBinding;
        ItemBannerVideoBinding videoBinding;
        ItemBannerPacksBinding packsBinding;

        public BannerViewHolder(@NonNull View inflate, int type) {
            super(inflate);
            // Only the binding that matches the type is created and the others stay null, so
            // binding code must read the field for that same type.
            if (type == 1000) {
                imgBinding = ItemBannerImgBinding.bind(inflate);
            } else if (type == 1004 || type == 1003 || type == 1006) {
                videoBinding = ItemBannerVideoBinding.bind(inflate);
            } else if (type == 1005) {
                packsBinding = ItemBannerPacksBinding.bind(inflate);
            }
        }
    }

    @Override
    public int getItemViewType(int position1) {
        // Uses the same modulo mapping as onBindViewHolder, so the type matches the banner drawn
        // at that position.
        int position = position1 % list.size();
        HomepageBanners info = list.get(position);
        int task_type = info.getTask_type();
        return task_type;
    }

    /**
     * Empties the list and then drops it; since setList keeps the caller's list object, that list
     * is emptied too. Afterwards getItemCount reports 0.
     */
    public void clear() {
        if (list != null) {
            list.clear();
        }
        list = null;
    }

    /**
     * Releases the oldest tracked player but always leaves at least one: with three tracked, the
     * first is released and two remain; with one or none, nothing changes.
     */
    public void removeVideo() {
        if (null == playUtilsList || playUtilsList.isEmpty()) {
            return;
        }
        int size = playUtilsList.size();
        if (size < 2) {
            return;
        }
        VideosPlayUtils playUtils = playUtilsList.removeFirst();
        if (null != playUtils) {
            playUtils.release();
        }
    }

    /**
     * Releases and forgets every tracked player, then releases the shared player from
     * getViewUtils. If none were tracked, the list stays non-null and goes on tracking later
     * binds.
     */
    public void replease() {
        // 释放列表中所有视频
        if (!playUtilsList.isEmpty()) {
            Iterator<VideosPlayUtils> iterator = playUtilsList.iterator();
            while (iterator.hasNext()) {
                VideosPlayUtils next = iterator.next();
                next.release();
            }
            playUtilsList.clear();
            playUtilsList = null;
        }
        VideosPlayUtils.getViewUtils().release();
    }

    /**
     * Removes only the first banner of type 1006 from the passed list itself, then keeps that list
     * object and refreshes everything; a null list leaves the carousel empty.
     */
    public void setList(List<HomepageBanners> list) {
        if (null != list) {
            Iterator<HomepageBanners> iterator = list.iterator();
            while (iterator.hasNext()) {
                int task_type = iterator.next().getTask_type();
                if (task_type == 1006) {
                    iterator.remove(); // 安全地移除元素
                    break;
                }
            }
        }

        this.list = list;
        notifyDataSetChanged();
    }
}
