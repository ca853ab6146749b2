/*
 * Lists the styles of one pack category in a two-column grid. getIntentData reads the category id
 * and title from the launching intent, initView builds the adapter and header, and initData shows
 * a loading dialog and asks the presenter for the styles. Every view callback closes that dialog
 * first. A successful result replaces the adapter list, while a failure leaves it as it was.
 */
package com.camera.ai.cute.cooraft.ui.act.packstyle;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.camera.ai.cute.cooraft.R;
import com.camera.ai.cute.cooraft.bean.PackStylesResult;
import com.camera.ai.cute.cooraft.databinding.ActivityPackStyleBinding;
import com.camera.ai.cute.cooraft.eventmsg.RefreshTokenEvent;
import com.camera.ai.cute.cooraft.ui.adapter.PackStyleAdapter;
import com.camera.ai.cute.cooraft.ui.base.BaseActView;
import com.camera.ai.cute.cooraft.utils.SizeUtils;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;

import org.greenrobot.eventbus.EventBus;

public class PackStyleActivity extends BaseActView<PackStylePresenter, PackStyleContract.View> {
    ActivityPackStyleBinding binding;
    PackStyleAdapter adapter;
    /**
     * Stays 0 when the intent has no "id" extra, and is then sent to the server as "0".
     */
    int category_id = 0;
    String title;
    @Override
    public PackStyleContract.View getContract() {
        return new PackStyleContract.View() {
            @Override
            public void handlerResultPacksStyles(boolean success, String msg, PackStylesResult data) {
                dissmissLoadingDialog();
                if(!success) return;
                // Uses the adapter created in initView, so initView must have run before the
                // response arrives.
                adapter.setList(data.getStyle_infos());


            }

            @Override
            public void goLogin() {
                dissmissLoadingDialog();
                // Login codes post RefreshTokenEvent on the default EventBus instead of opening a
                // screen here; whatever subscribes to that event decides what follows.
                EventBus.getDefault().post(new RefreshTokenEvent());
            }


            @Override
            public void updateApp(String msg) {
                dissmissLoadingDialog();
                showUpdateAppDialog(msg);
            }
        };
    }

    @Override
    public PackStylePresenter getPresenter() {
        return new PackStylePresenter();
    }

    @Override
    public View getContentViewResId() {
        binding = ActivityPackStyleBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void getIntentData() {
        category_id = getIntent().getIntExtra("id",0);
        title = getIntent().getStringExtra("title");
    }

    @Override
    public void initData() {
        showLoadingDialog(getString(R.string.txt_loading));
        p.getContract().requestPacksStyles(String.valueOf(category_id));
    }

    @Override
    public void initView() {
        // The adapter receives p.getView(), the activity as the presenter holds it.
        adapter = new PackStyleAdapter(p.getView());
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        // Converts 10dp to pixels for the current screen density; the result is the gap between
        // grid cells.
        int spacing = SizeUtils.dp2px(10.0f);
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(2,spacing,true));
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
        // title is null when the intent lacks a "title" extra, and setText then shows empty text.
        binding.tvTitle.setText(title);
    }

    @Override
    public void setStatusBar() {
        // SYSTEM_UI_FLAG_VISIBLE is 0, so this clears every system UI flag on the decor view, such
        // as fullscreen or a light status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }
}
