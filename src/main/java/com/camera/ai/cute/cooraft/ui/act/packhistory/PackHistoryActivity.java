/*
 * Shows the images of one task history entry in a two-column grid and saves them all to the public
 * image folder on request. getIntentData reads the TaskHistoryInfo. initData fills the adapter
 * that initView creates, so initView has to run first. imgs mirrors the entry's URL list for
 * saving. onActivityResult removes a deleted image from both lists and closes the screen once none
 * are left.
 */
package com.camera.ai.cute.cooraft.ui.act.packhistory;

import a0.IntentUtils;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.camera.ai.cute.cooraft.ConfigCon;
import com.camera.ai.cute.cooraft.R;
import com.camera.ai.cute.cooraft.bean.TaskHistoryInfo;
import com.camera.ai.cute.cooraft.databinding.ActivityPackHistoryBinding;
import com.camera.ai.cute.cooraft.downloadimage.DownLoadImage;
import com.camera.ai.cute.cooraft.downloadimage.ImageDownLoadCallBack;
import com.camera.ai.cute.cooraft.ui.adapter.PackHistory2Adapter;
import com.camera.ai.cute.cooraft.ui.base.BaseActView;
import com.camera.ai.cute.cooraft.ui.base.BaseModel;
import com.camera.ai.cute.cooraft.ui.base.BasePresenter;
import com.camera.ai.cute.cooraft.utils.SizeUtils;
import com.camera.ai.cute.cooraft.utils.Utils;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PackHistoryActivity extends BaseActView {

    ActivityPackHistoryBinding binding;
    TaskHistoryInfo info;
    PackHistory2Adapter adapter;
    /**
     * URLs downloaded on save. This list is rebuilt whenever the entry's list changes.
     */
    ArrayList<String> imgs = new ArrayList<>();
    /**
     * Count of finished downloads in the current save run. It is compared with the list size to
     * close the loading dialog.
     */
    int index = 0;

    @Override
    public void setStatusBar() {
        // Passing 0 clears every system UI visibility flag, which restores the default status bar
        // look.
        getWindow().getDecorView().setSystemUiVisibility(0);
    }

    @Override
    public View getContentViewResId() {
        binding = ActivityPackHistoryBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public BasePresenter getPresenter() {
        // This screen sends no requests, so its presenter returns neither a contract nor a model.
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
    public Object getContract() {
        return null;
    }

    @Override
    public void getIntentData() {
        // On API 33 and above the extra is read through IntentUtils; below that it is read
        // directly under the key ACTION_DATA.
        info = (TaskHistoryInfo) (Build.VERSION.SDK_INT >= 33 ? IntentUtils.getSerializable(getIntent()) : getIntent().getSerializableExtra("ACTION_DATA"));
    }

    @Override
    public void initData() {
        // Without an entry the grid and imgs stay empty, so Save does nothing.
        if (info == null) return;

        PackHistoryActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoadingDialog(getString(R.string.txt_loading));

                binding.tvTitle.setText(Utils.getStr(info.getStyle_name()));

                List<String> img_urls = info.getImg_urls();
                if (img_urls != null && !img_urls.isEmpty()) {
                    for (String urls : img_urls) {
                        imgs.add(urls);
                    }
                    // The adapter is given the entry's own list, not the imgs copy.
                    adapter.setList(info.getTask_id(), img_urls);
                }

                dissmissLoadingDialog();
            }
        });
    }

    @Override
    public void initView() {
        adapter = new PackHistory2Adapter(p.getView());
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        int spacing = SizeUtils.dp2px(10);
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, spacing, true));

        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no URLs no download callback would ever fire, so the saving dialog would
                // never close; returning early avoids that.
                if (imgs.isEmpty()) return;
                showLoadingDialog("Saving...");

                final int len = imgs.size();
                // count downloads of this save run only
                index = 0;
                DownLoadImage.getIns().downLoadImage(imgs, new File(ConfigCon.public_Img_path(p.getView())), new ImageDownLoadCallBack() {
                    @Override
                    public void onImageDownLoad() {
                        // Each finished image adds one. For example, with three URLs the dialog
                        // closes on the third callback.
                        index += 1;
                        if (index == len) {
                            dissmissLoadingDialog();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result is handled; its intent carries the index of the removed image
        // under DEL.
        if(resultCode == RESULT_OK){
            int position = data.getIntExtra("DEL", -1);
            ArrayList<String> imgs = info.getImg_urls();
            imgs.remove(position);
            // drop the footer marker the adapter appended to this list
            imgs.remove(String.valueOf(Integer.MIN_VALUE));
            // Removing the last image closes the screen instead of leaving an empty grid.
            if(imgs.isEmpty()){
                finish();
                return;
            }
            info.setImg_urls(imgs);

            // The copy is rebuilt from the updated list so a later save skips the removed image.
            this.imgs.clear();
            for (String urls : imgs) {
                this.imgs.add(urls);
            }
            adapter.setList(info.getTask_id(), imgs);
        }
    }
}
