/*
 * Shows a five-page onboarding ViewPager built when the screen opens. Each of the first four pages
 * has a button that moves to the next page index. The third page plays a bundled video in a
 * SurfaceView through MediaPlayerManager. The last page loops a frame animation, and its button
 * records in the "APP_CONFIG_DATA" preferences that first loading is done, then opens
 * HomeActivity. The presenter and contract do nothing, and onDestroy releases the player.
 */
package com.camera.ai.cute.cooraft.ui.act;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.camera.ai.cute.cooraft.R;
import com.camera.ai.cute.cooraft.databinding.ActivityGuideBinding;
import com.camera.ai.cute.cooraft.ui.adapter.IndexAdapter;
import com.camera.ai.cute.cooraft.ui.base.BaseActView;
import com.camera.ai.cute.cooraft.ui.base.BaseModel;
import com.camera.ai.cute.cooraft.ui.base.BasePresenter;
import com.camera.ai.cute.cooraft.ui.weight.DepthPageTransformer;
import com.camera.ai.cute.cooraft.utils.MediaPlayerManager;
import com.camera.ai.cute.cooraft.utils.ScreenUtils;
import com.camera.ai.cute.cooraft.utils.SharedPreferencesUtils;
import com.camera.ai.cute.cooraft.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActView {
    ActivityGuideBinding binding;
    IndexAdapter adapter;
    List<View> viewList = new ArrayList<>();
    MediaPlayerManager manager;
    protected SharedPreferences sp;

    @Override
    public Object getContract() {
        return null;
    }

    @Override
    public BasePresenter getPresenter() {
        // Returns a presenter whose contract and model are both null, because this screen makes no
        // requests.
        return new BasePresenter() {
            @Override
            public Object getContract() {
                return null;
            }

            @Override
            public BaseModel getModel() {
                return null;
            }
        };
    }

    @Override
    public View getContentViewResId() {
        binding = ActivityGuideBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void getIntentData() {

    }

    @SuppressLint("MissingInflatedId")
    @Override
    public void initView() {
        // Must be loaded before the last page's button is pressed, since that handler writes to
        // sp.
        sp = SharedPreferencesUtils.get(p.getView(), "APP_CONFIG_DATA", Activity.MODE_PRIVATE);
        // The order of adding pages sets their ViewPager indices, and the hard-coded
        // setCurrentItem targets (1 to 4) depend on it. Reordering these calls changes where each
        // button leads.
        viewList.add(create1());
        viewList.add(create2());
        viewList.add(create3());
        viewList.add(create4());
        viewList.add(create5());
        adapter = new IndexAdapter(viewList);
        binding.viewpager.setAdapter(adapter);
        binding.viewpager.setPageTransformer(true, new DepthPageTransformer());
    }

    @Override
    public void initData() {

    }

    private View create1() {
        View inflate = LayoutInflater.from(p.getView()).inflate(R.layout.layout_index_1, null, false);
        ((ImageView) inflate.findViewById(R.id.img_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.viewpager.setCurrentItem(1);
            }
        });
        return inflate;
    }

    private View create2() {
        View inflate = LayoutInflater.from(p.getView()).inflate(R.layout.layout_index_a, null, false);
        ((ImageView) inflate.findViewById(R.id.img_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.viewpager.setCurrentItem(2);
            }
        });
        return inflate;
    }

    private View create3() {
        // This is the only place manager is assigned. Playback starts as soon as the page is
        // built, because every page is created up front in initView, not when it scrolls into
        // view.
        manager = new MediaPlayerManager();
        View inflate = LayoutInflater.from(p.getView()).inflate(R.layout.layout_index_0, null, false);
        ((ImageView) inflate.findViewById(R.id.img_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.viewpager.setCurrentItem(3);
            }
        });
        SurfaceView surfaceView = inflate.findViewById(R.id.surfaceView);
        //调整 播放区域大小
        int scrw = ScreenUtils.getInstance(p.getView()).getWidth();
        // Gives the surface a 1080:1920 portrait shape at full screen width. For example, a width
        // of 720 gives 720*1920/1080 = 1280. Multiplying before dividing keeps integer division
        // from cutting the ratio down early.
        int scrh = scrw * 1920 / 1080;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
        layoutParams.width = scrw;
        layoutParams.height = scrh;
        // Pins the surface to the top, so any part taller than the screen is cut off at the
        // bottom.
        layoutParams.gravity = Gravity.TOP;
        surfaceView.setLayoutParams(layoutParams);
        // Builds an android.resource URI so the player reads the video from the app's own raw
        // resources.
        Uri path = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.motion_sample);
        manager.play(p.getView(), path, surfaceView);
        return inflate;
    }

    private View create4() {
        View inflate = LayoutInflater.from(p.getView()).inflate(R.layout.layout_index_2, null, false);
        ((ImageView) inflate.findViewById(R.id.img_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.viewpager.setCurrentItem(4);
            }
        });
        return inflate;
    }

    private View create5() {
        View inflate = LayoutInflater.from(p.getView()).inflate(R.layout.layout_index_3, null, false);
        AnimationDrawable animation = new AnimationDrawable();
        ImageView image = (ImageView) inflate.findViewById(R.id.img_logo);
        // Six frames of 1500 ms each make a 9-second cycle, and setOneShot(false) repeats it for
        // as long as the page lives.
        animation.addFrame(getResources().getDrawable(R.drawable.ic_index_3_a), 1500);
        animation.addFrame(getResources().getDrawable(R.drawable.ic_index_3_b), 1500);
        animation.addFrame(getResources().getDrawable(R.drawable.ic_index_3_c), 1500);
        animation.addFrame(getResources().getDrawable(R.drawable.ic_index_3_d), 1500);
        animation.addFrame(getResources().getDrawable(R.drawable.ic_index_3_e), 1500);
        animation.addFrame(getResources().getDrawable(R.drawable.ic_index_3_f), 1500);
        animation.setOneShot(false);
        image.setImageDrawable(animation);
        animation.start();
        ((ImageView) inflate.findViewById(R.id.img_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes APP_FIRST_LOADING as false before leaving. apply() saves in the
                // background, so this handler does not wait for the write to finish.
                sp.edit().putBoolean("APP_FIRST_LOADING", false).apply();
                startActivity(new Intent(p.getView(), HomeActivity.class));
                // Finishing removes the guide from the back stack, so Back from HomeActivity does
                // not return here.
                finish();
            }
        });
        return inflate;
    }

    @Override
    public void setStatusBar() {
        StatusBarUtils.transparencyBar(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // manager is null if create3 never ran. Setting it to null after replace() means a later
        // call skips the release.
        if(manager!=null) {
            manager.replace();
            manager = null;
        }
    }
}
