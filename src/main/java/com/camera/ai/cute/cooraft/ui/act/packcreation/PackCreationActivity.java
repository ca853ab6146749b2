/*
 * Shown after a face photo passes its checks. It reads the PackCreationParams extra, shows the
 * uploaded image with rounded corners over a blurred copy of itself, and asks the presenter to
 * create a pack task. The request goes through PcakCreationPresenter to PcakCreationModel, and the
 * outcome comes back through the View contract built in getContract. On success the task id goes
 * to TaskManager, the pack count held in AppMain drops by one, and a sticky PublishMineEvent is
 * posted. Leaving by the button or by the back key returns RESULT_OK, which PacksDemoActivity uses
 * to close itself too.
 */
package com.camera.ai.cute.cooraft.ui.act.packcreation;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.camera.ai.cute.cooraft.AppMain;
import com.camera.ai.cute.cooraft.bean.PackCreationParams;
import com.camera.ai.cute.cooraft.databinding.ActivityPackCreationBinding;
import com.camera.ai.cute.cooraft.eventmsg.PublishMineEvent;
import com.camera.ai.cute.cooraft.eventmsg.RefreshTokenEvent;
import com.camera.ai.cute.cooraft.ui.base.BaseActView;
import com.camera.ai.cute.cooraft.utils.BlurTransformation;
import com.camera.ai.cute.cooraft.utils.SizeUtils;
import com.camera.ai.cute.cooraft.utils.TaskManager;
import com.camera.ai.cute.cooraft.utils.ViewUtils;

import org.greenrobot.eventbus.EventBus;

public class PackCreationActivity extends BaseActView<PcakCreationPresenter, PcakCreationContract.View> {

    @Override
    public PcakCreationContract.View getContract() {
        return new PcakCreationContract.View() {

            @Override
            public void goLogin() {
                // Reached when the server answers code 100003. The token refresh is left to
                // whoever subscribes to RefreshTokenEvent.
                EventBus.getDefault().post(new RefreshTokenEvent());
            }

            @Override
            public void updateApp(String msg) {

            }

            @Override
            public void handlerResultTaskPack(boolean success, String msg, String task_id) {
                if (!success) {
                    return;
                }
                Log.i("TaskManager----", "---任务创建成功--------");
                TaskManager.getInstance().receiveTask(task_id);
                AppMain.getInstance().setCanUsePackTimes(AppMain.getInstance().getCanUsePackTimes() - 1);
                // Sticky posting keeps the event in EventBus, so a subscriber that registers later
                // still receives it.
                EventBus.getDefault().postSticky(new PublishMineEvent());
            }
        };
    }

    ActivityPackCreationBinding binding;

    @Override
    public PcakCreationPresenter getPresenter() {
        return new PcakCreationPresenter();
    }

    /**
     * Corner radius in pixels for the foreground image. It stays 0 until initData converts 16dp,
     * so the image load has to start after that.
     */
    int radius = 0;

    PackCreationParams params;

    /**
     * Loads url into imageView with rounded corners. When the drawable is ready, it is also turned
     * into a bitmap and handed to loadVideoThumbnail for the blurred background. Both listener
     * methods return false, so Glide still puts the result or the error into imageView.
     */
    private void loadBlueImage(String url, final ImageView imageView) {
        RequestOptions requestOptions = new RequestOptions().transform(new RoundedCorners(radius));
        Glide.with(p.getView())
                .load(url)
                .apply(requestOptions)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        Bitmap bitmap = ViewUtils.drawableToBitmap(resource);
                        loadVideoThumbnail(bitmap);
                        return false;
                    }
                }).into(imageView);

    }

    /**
     * Blurs the bitmap with BlurTransformation and sets the result as the background of bgLogo. A
     * null bitmap leaves the background unchanged.
     */
    private void loadVideoThumbnail(Bitmap bitmap) {
        if (null == bitmap) {
            return;
        }
        RequestOptions options = RequestOptions.bitmapTransform(new BlurTransformation(p.getView(), 7, 50));
        RequestBuilder<Drawable> builder = Glide.with(p.getView()).load(bitmap).apply(options).diskCacheStrategy(DiskCacheStrategy.ALL);
        builder.into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                binding.bgLogo.setBackground(resource);
            }
        });
    }

    @Override
    public View getContentViewResId() {
        binding = ActivityPackCreationBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void getIntentData() {
        // The typed getSerializableExtra exists from API 33, and older releases use the untyped
        // form with a cast. The key "data" matches the extra that PacksDemoActivity puts.
        if (Build.VERSION.SDK_INT >= 33) {
            params = getIntent().getSerializableExtra("data", PackCreationParams.class);
        } else {
            params = (PackCreationParams) getIntent().getSerializableExtra("data");

        }
    }

    @Override
    public void initData() {
        radius = SizeUtils.dp2px(16);
        // Without params, no image is loaded and no task is requested.
        if (null == params) {
            return;
        }
        loadBlueImage(params.getFile_url(), binding.imgLogo);
        if (null != params) {
            p.getContract().requestTaskPack(params);
        }
    }

    @Override
    public void initView() {
        int res = SizeUtils.dp2px(24);
        binding.tvFeelFree.setLineSpacing(res, 1);
        binding.tvGoit.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Gives the same result as the tvGoit button, so backing out also lets the calling
            // screen finish.
            setResult(RESULT_OK);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setStatusBar() {
        // View.VISIBLE is 0, so this clears every system UI flag on the decor view.
        getWindow().getDecorView().setSystemUiVisibility(View.VISIBLE);
    }
}
