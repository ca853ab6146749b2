/*
 * Shows a horizontal-sized list of share previews, each a static cover, an overlay of original
 * over cover, a scan-line reveal, a looping cross-fade, or a video, chosen by each item's type.
 * setList supplies the items and the source image size; onBindViewHolder derives every preview
 * height from that size. The type from getItemViewType picks the layout in onCreateViewHolder,
 * which decides which ViewHolder views exist, and onBindViewHolder branches on the same type.
 * Animations are stored on the holder so a rebind can stop the old one. onDestory raises the
 * destroyed flag, clears pending loop restarts and releases the video player.
 */
package com.camera.ai.cute.cooraft.ui.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.camera.ai.cute.cooraft.ConfigCon;
import com.camera.ai.cute.cooraft.R;
import com.camera.ai.cute.cooraft.bean.ShareInfo;
import com.camera.ai.cute.cooraft.ins.OnDialogItemSelectedListener;
import com.camera.ai.cute.cooraft.ins.ProgressCallBack;
import com.camera.ai.cute.cooraft.utils.ImageLoad;
import com.camera.ai.cute.cooraft.utils.ScreenUtils;
import com.camera.ai.cute.cooraft.utils.SizeUtils;
import com.camera.ai.cute.cooraft.utils.VideosPlayUtils;
import com.william.widget.RoundImageView;

import java.io.File;
import java.util.List;

public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ViewHolder> {
    Context context;
    List<ShareInfo> list;
    /**
     * Source image size as {width, height}, shared by every item; null leaves all preview heights
     * at 0.
     */
    int[] sizeArray;
    OnDialogItemSelectedListener listener;
    int radius = ConfigCon.radius;
    /**
     * Pixel size from ConfigCon.imgSize (dp), passed to the overlay thumbnail loader for type 2.
     */
    int overlayWidth = 0;
    /**
     * Fixed item width in pixels, screen width / 2.5, truncated.
     */
    int width = 0;
    /**
     * Runs the delayed restarts of the fade loop; cleared in onDestory.
     */
    Handler handler = new Handler();
    /**
     * Checked by the fade loop so no restart is scheduled or run after onDestory.
     */
    boolean destroyed;
    /**
     * Player used by playVideo; set to null after onDestory, and playStart skips it then.
     */
    VideosPlayUtils playUtils;

    /**
     * Looks up only the views that the layout for viewType contains; the rest stay null, so
     * onBindViewHolder must touch only the views of the same type.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundImageView img_small_logo;
        RoundImageView img_logo,result_logo;
        ConstraintLayout overlay_layout_img;
        TextView tv_name;
        View scanLine;
        FrameLayout layout_anim,layout_as;
        SurfaceView videoView;
        CardView cardProgress;
        ImageView img_progress;
        public ViewHolder(@NonNull View itemView,int viewType) {
            super(itemView);
            if(viewType==1) {
                img_logo = itemView.findViewById(R.id.img_logo);
                tv_name = itemView.findViewById(R.id.tv_name);
            }else if(viewType==2){
                img_logo = itemView.findViewById(R.id.img_logo);
                tv_name = itemView.findViewById(R.id.tv_name);
                overlay_layout_img = itemView.findViewById(R.id.layout_img);
                img_small_logo = itemView.findViewById(R.id.img_small_logo);
            }else if(viewType==3){
                layout_logo = itemView.findViewById(R.id.layout_logo);
                result_logo = itemView.findViewById(R.id.result_logo);
                img_logo = itemView.findViewById(R.id.img_logo);
                tv_name = itemView.findViewById(R.id.tv_name);
                scanLine = itemView.findViewById(R.id.scanLine);
                layout_anim = itemView.findViewById(R.id.layout_anim);
                layout_as = itemView.findViewById(R.id.layout_as);
            }else if(viewType==4){
                result_logo = itemView.findViewById(R.id.result_logo);
                img_logo = itemView.findViewById(R.id.img_logo);
                tv_name = itemView.findViewById(R.id.tv_name);
                layout_anim = itemView.findViewById(R.id.layout_anim);
            }else if(viewType==5){
                videoView = itemView.findViewById(R.id.videoView);
                tv_name = itemView.findViewById(R.id.tv_name);
                cardProgress = itemView.findViewById(R.id.cardProgress);
                img_progress = itemView.findViewById(R.id.img_progress);
            }
        }
        RelativeLayout layout_logo;
        /**
         * Current looping cross-fade for type 4; the loop checks identity against this to know
         * whether it is still the live one.
         */
        AnimatorSet fadeAnimator;
        /**
         * Current scan animation for type 3, kept so a rebind can cancel it before starting a new
         * one.
         */
        ValueAnimator scanAnimator;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.item_share_normal, parent, false);
        }else if( 2 == viewType){
            view = LayoutInflater.from(context).inflate(R.layout.item_share_overlay, parent, false);
        }else if( 3 == viewType){
            view = LayoutInflater.from(context).inflate(R.layout.item_share_side, parent, false);
        }else if( 4 == viewType){
            view = LayoutInflater.from(context).inflate(R.layout.item_share_fade, parent, false);
        }else if( 5 == viewType){
            view = LayoutInflater.from(context).inflate(R.layout.item_share_video, parent, false);
        }
        return new ViewHolder(view,viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ShareInfo shareInfo = list.get(position);
        final int type = shareInfo.getType();
        String name = shareInfo.getName();
        String origin_image = shareInfo.getOrigin_image();
        String cover_image = shareInfo.getCover_image();

        // tv_name is looked up for all five view types, so this runs for every item.
        holder.tv_name.setText(name);

        // Keep the source aspect ratio at the fixed item width
        int imgHeight = 0;
        if(sizeArray!=null){
            int imgWidth = sizeArray[0];
            int imgH = sizeArray[1];
            // Multiplies before dividing to keep integer precision, e.g. width 432 with a
            // 1024x1536 source gives 432 * 1536 / 1024 = 648.
            imgHeight = width * imgH / imgWidth;
        }

        if (1 == type) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width,imgHeight);
            holder.img_logo.setLayoutParams(layoutParams);
            ImageLoad.loadRoundImage(context, cover_image, holder.img_logo,radius);
        }else if ( 2 == type) {
            // Edits the params inflated from the layout rather than creating new ones, so any
            // other attributes the XML set on them are kept.
            FrameLayout.LayoutParams sp = (FrameLayout.LayoutParams)holder.img_logo.getLayoutParams();
            sp.width = width;
            sp.height = imgHeight;
            holder.img_logo.setLayoutParams(sp);

            ImageLoad.loadResultImage(context,radius,overlayWidth,origin_image,holder.img_small_logo,0);
            ImageLoad.loadRoundImage(context, cover_image, holder.img_logo,radius,0);
        }else if( 3 == type){
            FrameLayout.LayoutParams sp = (FrameLayout.LayoutParams)holder.result_logo.getLayoutParams();
            sp.width = width;
            sp.height = imgHeight;
            holder.result_logo.setLayoutParams(sp);

            sp = (FrameLayout.LayoutParams)holder.img_logo.getLayoutParams();
            sp.width = width;
            sp.height = imgHeight;
            holder.img_logo.setLayoutParams(sp);

            // Only the height changes, so the scan line keeps its layout width and spans the full
            // preview height.
            sp = (FrameLayout.LayoutParams)holder.scanLine.getLayoutParams();
            sp.height = imgHeight;
            holder.scanLine.setLayoutParams(sp);

            // The revealing container starts at width 0; startScanningLineAnimation then widens
            // and narrows it.
            sp = (FrameLayout.LayoutParams)holder.layout_as.getLayoutParams();
            sp.height = imgHeight;
            sp.width = 0;
            holder.layout_as.setLayoutParams(sp);

            ImageLoad.loadRoundImage(context, origin_image, holder.img_logo,radius,0);
            ImageLoad.loadRoundImage(context, cover_image, holder.result_logo,radius,0);
            // Cancels any scan animation left on this recycled holder, then starts a fresh one.
            startScanningLineAnimation(holder);
        }else if(4 == type){
            holder.result_logo.setLayoutParams(new FrameLayout.LayoutParams(width,imgHeight));
            holder.img_logo.setLayoutParams(new FrameLayout.LayoutParams(width,imgHeight));

            ImageLoad.loadRoundImage(context, origin_image, holder.img_logo,radius,0);
            ImageLoad.loadRoundImage(context, cover_image, holder.result_logo,radius,0);
            // Replaces any running cross-fade on this holder; the old loop stops itself through
            // the identity check.
            startAnimationA(holder);
        }else if( 5 == type){
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width,imgHeight);
            holder.videoView.setLayoutParams(layoutParams);
            // For the video type, cover_image is treated as the video source.
            playVideo(holder,cover_image);
        }

        final int finalType = type;
        // Captures the bind-time position and the item's type, both passed on to the listener with
        // the item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.OnDialogItemSelected(position,finalType,shareInfo);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return null == list ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type is the view type, so it must be 1 to 5 to match a layout.
        ShareInfo shareInfo = list.get(position);
        return shareInfo.getType();
    }

    public ShareAdapter(Context mContext,  OnDialogItemSelectedListener mListener) {
        context = mContext;
        // E.g. a 1080 px wide screen gives 1080 / 2.5 = 432 px per item.
        width = (int)(ScreenUtils.getInstance(mContext).getWidth()/2.5);
        overlayWidth = SizeUtils.dp2px(ConfigCon.imgSize);

        final File file = new File(ConfigCon.AnimPath);
        listener = mListener;
        playUtils = new VideosPlayUtils();
        // The directory at ConfigCon.AnimPath ends up existing after these calls whether or not it
        // was there before.
        if (file.mkdirs()) {
            file.delete();
        }
        file.mkdirs();
    }
    /**
     * Order matters: the flag and removed callbacks stop the fade loop from restarting before the
     * player is released and nulled.
     */
    public void onDestory() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        if(playUtils!=null) {
            playUtils.release();
            playUtils = null;
        }
    }
    /**
     * Restarts playback from position 0, and does nothing once onDestory has run.
     */
    public void playStart(){
        if(playUtils!=null) {
            playUtils.rePlay(0);
        }
    }

    /**
     * Acts on the instance from VideosPlayUtils.getViewUtils(), not on the playUtils field that
     * playVideo uses.
     */
    public void releaseVideo() {
        VideosPlayUtils.getViewUtils().release();
    }

    /**
     * Loads an animated GIF resource with rounded corners of the adapter radius, decoded at 50x50
     * px.
     */
    private void loadingGifImage(int resourceId, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .transform(new RoundedCorners(radius));
        options.override(50,50);

        Glide.with(context)
                .asGif().load(resourceId)
                .apply(options)
                .into(imageView);
    }
    /**
     * The progress card with a spinner stays visible until the player reports either finish or
     * error; intermediate progress updates are ignored.
     */
    private void playVideo(ViewHolder holder, String videoUrl) {
        holder.cardProgress.setVisibility(View.VISIBLE);
        loadingGifImage(R.drawable.loading,holder.img_progress);
        playUtils.playSurfaceVideo(context, videoUrl, holder.videoView,0, new ProgressCallBack() {
            @Override
            public void onShowProgress(String progress) {

            }

            @Override
            public void onProgressFinish(String path) {
                if (holder != null) {
                    holder.cardProgress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String message) {
                if (holder != null) {
                    holder.cardProgress.setVisibility(View.GONE);
                }
            }
        });
    }
    /**
     * One cycle is 1.5 s of img_logo growing to 1.2x while fading out, then 1.5 s of result_logo
     * shrinking from 1.2x to 1x while fading in; after each cycle a 1.5 s pause precedes the
     * restart.
     */
    private void startAnimationA(ViewHolder holder){
        RoundImageView img_logo = holder.img_logo;
        RoundImageView result_logo = holder.result_logo;
        ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(img_logo, "scaleX", 1f, 1.2f);
        ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(img_logo, "scaleY", 1f, 1.2f);
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(img_logo, "alpha", 1f, 0f);

        ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(result_logo, "scaleX", 1.2f, 1f);
        ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(result_logo, "scaleY", 1.2f, 1f);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(result_logo, "alpha", 0f, 1f);

        AnimatorSet scaleUpSet = new AnimatorSet();
        scaleUpSet.setDuration(1500);
        scaleUpSet.setInterpolator(new LinearInterpolator());
        scaleUpSet.playTogether(fadeOut, scaleUpX, scaleUpY);

        AnimatorSet scaleDownSet = new AnimatorSet();
        scaleDownSet.setDuration(1500);
        scaleDownSet.setInterpolator(new LinearInterpolator());
        scaleDownSet.playTogether(fadeIn, scaleDownX, scaleDownY);

        AnimatorSet previous = holder.fadeAnimator;
        AnimatorSet animatorSet = new AnimatorSet();
        // The holder points to the new set before the old one is cancelled, because cancelling
        // fires the old set's onAnimationEnd, and that listener must already see it is no longer
        // current so it does not reschedule.
        holder.fadeAnimator = animatorSet;
        if (previous != null) {
            previous.cancel();
        }
        animatorSet.playSequentially(scaleUpSet, scaleDownSet);
        // Restart the whole sequence after a pause, looping forever
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Stops the loop when the adapter is destroyed or the holder has been rebound to a
                // newer set.
                if (destroyed || holder.fadeAnimator != animatorSet) {
                    return;
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again at run time, because destruction or a rebind can happen
                        // during the 1.5 s delay.
                        if (!destroyed && holder.fadeAnimator == animatorSet) {
                            animatorSet.start();
                        }
                    }
                },1500);
            }
        });
        animatorSet.start();

    }
    /**
     * Animates layout_as width between 0 and width + 2 px, 1.5 s each way, reversing without end,
     * giving a sweep across the preview and back.
     */
    private void startScanningLineAnimation(ViewHolder holder){
        FrameLayout layout_as = holder.layout_as;
        ViewGroup.LayoutParams layoutParams = layout_as.getLayoutParams();

        // Without this cancel, a recycled holder would have two animators writing the same layout
        // params.
        if (holder.scanAnimator != null) {
            holder.scanAnimator.cancel();
        }
        // Ends 2 px past the item width, e.g. 0 to 434 for a 432 px item.
        ValueAnimator animator = ValueAnimator.ofInt(0, width + 2);
        holder.scanAnimator = animator;
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                // Reuses the single params object read before the animator was made, setting only
                // its width each frame.
                layoutParams.width = animatedValue;
                layout_as.setLayoutParams(layoutParams);
            }
        });
        animator.setDuration(1500);
        animator.start();
    }

    /**
     * Replaces the items and the shared source size together, then rebinds everything, which
     * restarts each holder's animations.
     */
    public void setList(int[] sizeArray,List<ShareInfo> mList) {
        list = mList;
        this.sizeArray = sizeArray;
        notifyDataSetChanged();
    }
}
