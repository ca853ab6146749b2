/*
 * Shows a full-screen preview popup for one selectable effect, filled by whichever public initData
 * overload the caller uses after construction. The constructor inflates the layout and wires the
 * cancel button. Each overload then stores the callback and sets the name, popularity and
 * remaining free uses. showView then sets needUpgrade, which decides whether the apply button
 * opens UpgradeActivity or reports the item back. Cover media load through Glide, and the two
 * video overloads also play through VideosPlayUtils; as each load succeeds, a blurred copy of its
 * picture becomes the imgBg background and the loading spinner is hidden.
 */
package com.camera.ai.cute.cooraft.ui.weight;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.camera.ai.cute.cooraft.AppMain;
import com.camera.ai.cute.cooraft.ConfigCon;
import com.camera.ai.cute.cooraft.R;
import com.camera.ai.cute.cooraft.bean.CategoriesInfo;
import com.camera.ai.cute.cooraft.bean.CommonStyles;
import com.camera.ai.cute.cooraft.bean.MotionInfo;
import com.camera.ai.cute.cooraft.bean.StyleInfo;
import com.camera.ai.cute.cooraft.databinding.ActivityPhotosBinding;
import com.camera.ai.cute.cooraft.ins.PreviewResult;
import com.camera.ai.cute.cooraft.ins.ProgressCallBack;
import com.camera.ai.cute.cooraft.ui.act.UpgradeActivity;
import com.camera.ai.cute.cooraft.utils.BlurTransformation;
import com.camera.ai.cute.cooraft.utils.Logger;
import com.camera.ai.cute.cooraft.utils.VideosPlayUtils;
import com.camera.ai.cute.cooraft.utils.ViewUtils;

public class PreviewPopWindow extends PopupWindow {
    Activity context;
    ActivityPhotosBinding binding;

    String TAG = "-预览界面----PreviewPop:";

    /**
     * Set by each initData overload before showView runs, because showView copies this field into
     * tvPopularity.
     */
    String popularity_show;

    VideosPlayUtils playUtils;

    /**
     * Corner radius for the style cover in loadBlueImage; loadImage uses a fixed 8 instead.
     */
    int radius = ConfigCon.radius;

    /**
     * Decides the apply button's action at click time: true opens UpgradeActivity, false reports
     * the item. Only showView and the set*Counts methods write it, so it keeps its last value when
     * an action matches none of them.
     */
    boolean needUpgrade = false;


    /**
     * Remaining free uses for the current item type, read from AppMain in each overload before
     * showView; the set*Counts methods treat any value of 0 or below as used up.
     */
    long useTimes = 0;

    /**
     * Kept so the cancel button, wired in the constructor before any overload runs, can report
     * cancellation; until an overload sets it, cancel only dismisses.
     */
    PreviewResult previewResult;

    /**
     * Early VIP toggle of the count row, run from the constructor and the CommonStyles overload;
     * showView later sets the final state, using GONE rather than INVISIBLE for VIP users.
     */
    private void initData(){
        if(null==binding){
            return;
        }
        boolean vip = AppMain.getInstance().isVip();
        if(vip){
            binding.layoutCount.setVisibility(View.INVISIBLE);
        }else{
            binding.layoutCount.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Previews a coomoji category: a GIF cover shows in imgLogo while the cover video is prepared,
     * and playMovie later swaps to the video card. useTimes and popularity_show are assigned
     * before showView because it reads both.
     */
    public void initData(CategoriesInfo categoriesInfo, PreviewResult callBack) {
        Log.i(TAG,"---COOMOJIS----initData-----");
        previewResult = callBack;
        // A fresh player for each call; playMovie returns early while playUtils is null, and the
        // two style overloads never create one.
        playUtils = new VideosPlayUtils();
        String petName = categoriesInfo.getName();
        popularity_show = categoriesInfo.getPopularity_show();
        String cover_video = categoriesInfo.getCover_video();
        useTimes = AppMain.getInstance().getCanUseCoomojTimes();
        String cover_image = categoriesInfo.getCover_image();
        showView(ACTION_COOMOJI,petName);

        // INVISIBLE keeps the video card's space in the layout while hidden; showImgData makes it
        // visible once the player reports back.
        binding.cardView.setVisibility(View.INVISIBLE);
        binding.imgLogo.setVisibility(View.VISIBLE);
        loadImage(cover_image,binding.imgLogo);
        playMovie(cover_video);

        // needUpgrade is read when tapped, not when the listener is set, so it reflects the last
        // showView; the popup dismisses in both branches.
        binding.tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(needUpgrade){
                    Intent intent = new Intent(context, UpgradeActivity.class);
                    context.startActivity(intent);
                }else{
                    callBack.onPreviewResult(categoriesInfo);
                }
                dismiss();
            }
        });
    }


    /**
     * Renders a drawable at its intrinsic size into a new bitmap, keeping alpha with ARGB_8888
     * unless the drawable reports itself opaque, where RGB_565 uses half the memory. A drawable
     * without an intrinsic size reports -1, createBitmap then throws, and the catch returns null,
     * which loadVideoThumbnail(Bitmap) ignores. For a GIF this captures whichever frame is
     * current.
     */
    private Bitmap drawableToBitamp(Drawable drawable) {
        try{
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            System.out.println("Drawable转Bitmap");
            // 取 drawable 的颜色格式
            Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
            //建立对应的Bitmap
            Bitmap bitmap = Bitmap.createBitmap(width,height,config);
            Canvas canvas = new Canvas(bitmap);//建立对应的Bitmap的画布
            drawable.setBounds(0,0,width,height);
            drawable.draw(canvas);//将drawable内容画到画布中
            return bitmap;
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Both are passed unchanged to BlurTransformation by the two loadVideoThumbnail overloads, so
     * changing them alters every blurred background.
     */
    int bradius = 20;
    int sampling = 40;

    /**
     * Blurs the image at a path or URL and sets it as the imgBg background rather than its image
     * source, so it stretches over the whole view. DiskCacheStrategy.ALL keeps both the source and
     * the blurred result on disk, so a repeat preview of the same link can skip the download.
     */
    private void loadVideoThumbnail(String path) {
        if (null == context ||  null==binding) {
            return;
        }

        RequestOptions requestOptions = RequestOptions.bitmapTransform(new BlurTransformation(context, bradius, sampling));
        RequestBuilder<Drawable> builder = Glide.with(context)
                .load(path)
                .apply(requestOptions)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        builder.into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                binding.imgBg.setBackground(resource);
            }

        });

    }

    /**
     * Same blur as the path overload, applied to a bitmap already in memory; a null bitmap, such
     * as a failed drawableToBitamp result, leaves the existing background untouched.
     */
    private void loadVideoThumbnail(Bitmap bitmap) {
        if (null == context || null == bitmap) {
            return;
        }

        RequestOptions requestOptions = RequestOptions.bitmapTransform(new BlurTransformation(context, bradius, sampling));
        RequestBuilder<Drawable> builder = Glide.with(context)
                .load(bitmap)
                .apply(requestOptions)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        builder.into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                binding.imgBg.setBackground(resource);
            }

        });
    }

    /**
     * Same flow as the category overload, but for a motion item, with its own remaining-uses count
     * and ACTION_MOTION for the button state.
     */
    public void initData(MotionInfo motionInfo, PreviewResult callBack) {
        Log.i(TAG,"---MOTION----initData-----");
        previewResult = callBack;
        playUtils = new VideosPlayUtils();
        String petName = motionInfo.getName();
        popularity_show = motionInfo.getPopularity_show();
        String cover_video = motionInfo.getCover_video();
        useTimes = AppMain.getInstance().getCanUseMotionTimes();
        String cover_image = motionInfo.getCover_image();
        showView(ACTION_MOTION,petName);

        binding.cardView.setVisibility(View.INVISIBLE);
        binding.imgLogo.setVisibility(View.VISIBLE);
        loadImage(cover_image,binding.imgLogo);
        playMovie(cover_video);


        binding.tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(needUpgrade){
                    Intent intent = new Intent(context, UpgradeActivity.class);
                    context.startActivity(intent);
                }else{
                    callBack.onPreviewResult(motionInfo);
                }
                dismiss();
            }
        });
    }


    /**
     * Photo-style preview with no video: playUtils is not created and cardView is GONE. The cover
     * image is held in cover_video and loaded by loadBlueImage, whose success hides the spinner
     * and sets the blurred background.
     */
    public void initData(CommonStyles styleInfo, PreviewResult callBack) {
        Log.i(TAG,"--Photo-Style----initData-----");
        previewResult = callBack;
        // Reapplies the VIP toggle of the count row before showView sets its final state below.
        initData();
        binding.tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(needUpgrade){
                    Intent intent = new Intent(context, UpgradeActivity.class);
                    context.startActivity(intent);
                }else{
                    callBack.onPreviewResult(styleInfo);
                }
                dismiss();
            }
        });
        String petName = styleInfo.getName();
        popularity_show = styleInfo.getPopularity_show();
        String cover_video = styleInfo.getCover_img();
        // Set before showView, which reads it through setPhotoStyleCounts.
        useTimes = AppMain.getInstance().getCanUseStylesTimes();

        binding.cardView.setVisibility(View.GONE);
        binding.imgLogo.setVisibility(View.VISIBLE);
        showView(ACTION_PHOTO_STYLE,petName);
        loadBlueImage(cover_video,binding.imgLogo);
    }


    /**
     * Same as the CommonStyles overload except that the name comes from getStyle_name and the
     * private initData is not called; showView sets the count row either way.
     */
    public void initData(StyleInfo styleInfo, PreviewResult callBack) {
        Log.i(TAG,"---Style----initData-----");
        previewResult = callBack;
        binding.tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(needUpgrade){
                    Intent intent = new Intent(context, UpgradeActivity.class);
                    context.startActivity(intent);
                }else{
                    callBack.onPreviewResult(styleInfo);
                }
                dismiss();
            }
        });
        String petName = styleInfo.getStyle_name();
        popularity_show = styleInfo.getPopularity_show();
        String cover_video = styleInfo.getCover_img();
        useTimes = AppMain.getInstance().getCanUseStylesTimes();

        binding.cardView.setVisibility(View.GONE);
        binding.imgLogo.setVisibility(View.VISIBLE);
        showView(ACTION_PHOTO_STYLE,petName);
        loadBlueImage(cover_video,binding.imgLogo);
    }



    /**
     * Selectors for showView; for non-VIP users any other value leaves the button text and
     * needUpgrade as they were.
     */
    int ACTION_COOMOJI = 0;
    int ACTION_MOTION = 1;
    int ACTION_PHOTO_STYLE = 2;

    /**
     * Puts the popup into its loading state and fills the text rows. VIP users get the apply
     * button and needUpgrade false; others get the count row and a button state chosen by action
     * from useTimes, so useTimes must be set first.
     */
    private void showView(int action,String name){
        // The spinner stays up until loadBlueImage, loadImage or the player callbacks hide it.
        binding.layoutProgress.setVisibility(View.VISIBLE);
        loadGifImage(R.drawable.loading,binding.progressBar);
        binding.tvName.setText(name);
        binding.tvPopularity.setText(popularity_show);
        boolean vip = AppMain.getInstance().isVip();
        if(vip){
            needUpgrade = false;
            binding.layoutCount.setVisibility(View.GONE);
            binding.tvDailyFreeTriesCount.setVisibility(View.GONE);
            binding.tvApply.setText(context.getString(R.string.txt_apply));
            binding.tvApply.setBackgroundResource(R.drawable.bg_white_btn);
        }else{
            binding.layoutCount.setVisibility(View.VISIBLE);
            if(ACTION_COOMOJI==action){
                setCoomojiCounts();
            }else if(ACTION_MOTION==action){
                setMotionCounts();
            }else if(ACTION_PHOTO_STYLE==action){
                setPhotoStyleCounts();
            }
        }
    }

    /**
     * Builds the popup around the inflated layout, full screen and focusable so it takes touches
     * and the back key; the transparent drawable lets the layout's own background show through.
     */
    public PreviewPopWindow( Activity context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = ActivityPhotosBinding.inflate(inflater);
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses before reporting, so the callback runs with the popup already closed.
                dismiss();
                if(null!=previewResult){
                    previewResult.onPreviewCancel();
                }
            }
        });
        initData();
    }

    /**
     * Loads a style cover with rounded corners into imageView. The listener returns false, so
     * Glide still places the image into the view. On success it also hides the spinner and blurs a
     * bitmap copy into the background; layoutProgress is hidden only on that path.
     */
    private void loadBlueImage(String link,ImageView imageView) {
        if(null==context){
            return;
        }
        if(null==binding){
            return;
        }
        RequestOptions requestOptions = new RequestOptions().transform(new RoundedCorners(radius));
        Glide.with(context).load(link).apply(requestOptions).priority(Priority.HIGH)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        Bitmap bitmap = ViewUtils.drawableToBitmap(resource);
                        binding.layoutProgress.setVisibility(View.GONE);
                        loadVideoThumbnail(bitmap);
                        return false;
                    }
                }).into(imageView);
    }

    /**
     * Plays a drawable resource as an animated GIF, used for the spinner in showView.
     */
    private void loadGifImage(int porgress,ImageView imageView) {
        if(null==context){
            return;
        }
        if(null==binding){
            return;
        }
        Glide.with(context).asGif().load(porgress).into(imageView);
    }

    /**
     * Loads the category or motion cover as a GIF with 8-pixel rounded corners. On success it
     * hides the spinner and blurs the GIF's current frame into the background, giving a backdrop
     * before the video is ready; showImgData may later replace it with a frame from the video.
     */
    private void loadImage(String link,ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions().transform(new RoundedCorners(8));
        Glide.with(context).asGif().load(link).apply(requestOptions).priority(Priority.HIGH)
                .addListener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        dismissLoading();
                        Bitmap bitmap = drawableToBitamp(resource);
                        loadVideoThumbnail(bitmap);
                        return false;
                    }
                }).into(imageView);
    }

    /**
     * runOnUiThread runs at once on the main thread and queues otherwise, so player and Glide
     * callbacks can call this from any thread.
     */
    private void dismissLoading(){
        if(null==binding||null==context){
            return;
        }
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.layoutProgress.setVisibility(View.GONE);
                binding.progressBar.clearAnimation();
            }
        });

    }

    /**
     * Starts the cover video in videoView on the UI thread; the -1 is passed to playSurfaceVideo
     * unchanged. When the player calls onProgressFinish with a video path, showImgData swaps in
     * the video card; on error only the spinner is hidden, so the GIF cover stays.
     */
    private void playMovie(String path) {
        if(null==context){
            return;
        }
        if(null==playUtils){
            return;
        }
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                playUtils.playSurfaceVideo(context, path, binding.videoView, -1, new ProgressCallBack() {
                    @Override
                    public void onShowProgress(String progress) {

                    }

                    @Override
                    public void onProgressFinish(String videoPath) {
                        Logger.d(TAG,"--playMovie----START--path:"+videoPath);
                        if(null==binding){
                            return;
                        }
                        dismissLoading();
                        // Passes the cover video path as the fallback link, so a missing frame
                        // falls back to blurring that path through Glide.
                        showImgData(videoPath,path);
                    }

                    @Override
                    public void onError(String error) {
                        if(null==binding){
                            return;
                        }
                        dismissLoading();
                    }
                });
            }
        });
    }

    /**
     * Swaps the still cover for the video card. For a non-empty path that does not start with
     * http, it blurs a frame read by MediaMetadataRetriever into the background; remote or empty
     * paths keep the background loadImage set. A null frame falls back to imgLink, an exception
     * only skips the background update, and release runs in finally either way.
     */
    private void showImgData(String videoPath,String imgLink){
        if(null==binding){
            return;
        }
        if(null==context){
            return;
        }
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.imgLogo.setVisibility(View.GONE);
                binding.cardView.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(videoPath)&&!videoPath.startsWith("http")){
                    MediaMetadataRetriever mRetriever = new MediaMetadataRetriever();
                    try{
                        mRetriever.setDataSource(videoPath);
                        // 获得第一帧图片
                        Bitmap bitmap = mRetriever.getFrameAtTime();
                        if(null!=bitmap){
                            loadVideoThumbnail(bitmap);
                        }else{
                            loadVideoThumbnail(imgLink);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }finally {
                        try{
                            mRetriever.release();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Non-VIP coomoji state: with useTimes of 3 the button says apply and the count row shows 3.
     * At 0 or below the count is hidden, the label switches to the coomoji upsell text and the
     * button becomes upgrade.
     */
    private void setCoomojiCounts() {
        if(useTimes>0){
            binding.tvApply.setBackgroundResource(R.drawable.bg_white_btn);
            binding.tvDailyFreeTries.setText(context.getString(R.string.txt_free_tries));
            binding.tvDailyFreeTriesCount.setVisibility(View.VISIBLE);
            binding.tvDailyFreeTriesCount.setText(String.valueOf(useTimes));
            binding.tvApply.setText(context.getString(R.string.txt_apply));
            needUpgrade = false;
        }else{
            binding.tvApply.setBackgroundResource(R.drawable.bg_continue_btn);
            binding.tvDailyFreeTries.setText(context.getString(R.string.txt_the_selfiles_into_coomojis));
            binding.tvDailyFreeTriesCount.setVisibility(View.GONE);
            binding.tvApply.setText(context.getString(R.string.txt_upgrade));
            needUpgrade = true;
        }
    }

    /**
     * Same rule as setCoomojiCounts, with the motion upsell text.
     */
    private void setMotionCounts() {
        if(useTimes>0){
            binding.tvApply.setBackgroundResource(R.drawable.bg_white_btn);
            binding.tvDailyFreeTries.setText(context.getString(R.string.txt_free_tries));
            binding.tvDailyFreeTriesCount.setVisibility(View.VISIBLE);
            binding.tvDailyFreeTriesCount.setText(String.valueOf(useTimes));
            binding.tvApply.setText(context.getString(R.string.txt_apply));
            needUpgrade = false;
        }else{
            binding.tvApply.setBackgroundResource(R.drawable.bg_continue_btn);
            binding.tvDailyFreeTries.setText(context.getString(R.string.txt_the_selfiles_into_motions));
            binding.tvDailyFreeTriesCount.setVisibility(View.GONE);
            binding.tvApply.setText(context.getString(R.string.txt_upgrade));
            needUpgrade = true;
        }
    }

    /**
     * Unlike the other two, the count stays visible when uses run out: useTimes 0 shows the
     * free-tries label with 0, while the button still turns to upgrade and needUpgrade becomes
     * true.
     */
    private void setPhotoStyleCounts() {
        if(useTimes>0){
            binding.tvDailyFreeTries.setText(context.getString(R.string.txt_free_tries));
            binding.tvDailyFreeTriesCount.setVisibility(View.VISIBLE);
            binding.tvDailyFreeTriesCount.setText(String.valueOf(useTimes));
            binding.tvApply.setText(context.getString(R.string.txt_apply));
            binding.tvApply.setBackgroundResource(R.drawable.bg_white_btn);
            needUpgrade = false;
        }else{
            binding.tvDailyFreeTries.setText(context.getString(R.string.txt_free_tries));
            binding.tvDailyFreeTriesCount.setVisibility(View.VISIBLE);
            binding.tvDailyFreeTriesCount.setText(String.valueOf(useTimes));
            binding.tvApply.setText(context.getString(R.string.txt_upgrade));
            binding.tvApply.setBackgroundResource(R.drawable.bg_continue_btn);
            needUpgrade = true;
        }
    }

    /**
     * Releases the player and clears it, so a later playMovie returns early until an initData
     * overload creates a new one. The cancel and apply handlers only dismiss, so this is the only
     * place the player is released.
     */
    public void onDestroy() {
        if(null != playUtils) {
            playUtils.release();
            playUtils = null;
        }
    }



}
