/*
 * Shows a pager of rounded images built from the "data" URL list in the intent, with a dot strip
 * and a position/total title that follow the selected page. The field index holds the current
 * pager position, and download, share and delete all act on it. Download and share map that
 * position back to a URL with urlAtPage and pass it to ShareAndDownUtils.downLoadImage, with false
 * for download and true for share. Delete goes through the presenter and, on success, returns the
 * position as the "DEL" result extra and finishes.
 */
package com.camera.ai.cute.cooraft.ui.act;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.camera.ai.cute.cooraft.AppMain;
import com.camera.ai.cute.cooraft.R;
import com.camera.ai.cute.cooraft.databinding.ActivityPackDetailBinding;
import com.camera.ai.cute.cooraft.eventmsg.PublishMineEvent;
import com.camera.ai.cute.cooraft.eventmsg.RefreshTokenEvent;
import com.camera.ai.cute.cooraft.ins.DialogClickCallBack;
import com.camera.ai.cute.cooraft.ins.PermissionsSuccessResult;
import com.camera.ai.cute.cooraft.ins.ProgressCallBack;
import com.camera.ai.cute.cooraft.ui.act.packdetail.PackDetailContract;
import com.camera.ai.cute.cooraft.ui.act.packdetail.PackDetailPresenter;
import com.camera.ai.cute.cooraft.ui.adapter.DotAdapter;
import com.camera.ai.cute.cooraft.ui.adapter.IndexAdapter;
import com.camera.ai.cute.cooraft.ui.base.BaseActView;
import com.camera.ai.cute.cooraft.ui.base.BaseResult;
import com.camera.ai.cute.cooraft.ui.weight.SpaceItemDecoration;
import com.camera.ai.cute.cooraft.utils.DialogUtils;
import com.camera.ai.cute.cooraft.utils.ImageLoad;
import com.camera.ai.cute.cooraft.utils.PermissionsUtils;
import com.camera.ai.cute.cooraft.utils.ShareAndDownUtils;
import com.camera.ai.cute.cooraft.utils.SizeUtils;
import com.camera.ai.cute.cooraft.utils.ToastUtil;
import com.camera.ai.cute.cooraft.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public class PackDetailActivity extends BaseActView<PackDetailPresenter, PackDetailContract.View> implements View.OnClickListener, PermissionsSuccessResult {

    ActivityPackDetailBinding binding;
    DotAdapter dotAdapter;
    IndexAdapter adapter;
    ArrayList<String> data;
    /**
     * Pages in display order, one for each entry of data that passes hasPage; its size becomes
     * total, so a position here differs from an index in data whenever entries were skipped.
     */
    List<View> viewList = new ArrayList<>();

    /**
     * index is the selected pager position and starts from the "index" intent extra; radius is the
     * image corner radius in px, set in initData.
     */
    int index = 0, radius;
    int total = 0;
    String taskId = "";
    ShareAndDownUtils shareAndDownUtils;

    @Override
    public View getContentViewResId() {
        binding = ActivityPackDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onSuccessResult() {
        download();
    }


    @Override
    public void getIntentData() {
        // Any extra may be missing: taskId and data then stay null, and index falls back to 0.
        taskId = getIntent().getStringExtra("taskId");
        data = getIntent().getStringArrayListExtra("data");
        index = getIntent().getIntExtra("index", 0);

        // ArrayList.remove(Object) drops only the first matching marker; any later ones stay in
        // data and are skipped by hasPage instead.
        if (data != null && data.indexOf(String.valueOf(Integer.MIN_VALUE)) != -1) {
            data.remove(String.valueOf(Integer.MIN_VALUE));
        }
    }


    @Override
    public void initData() {
        shareAndDownUtils = new ShareAndDownUtils();
        radius = SizeUtils.dp2px(16);
        if (data != null) {
            for (String str : data) {
                // download() and share map the pager position back to its entry in data with
                // urlAtPage, which skips the same entries.
                if (hasPage(str)) {
                    View view = LayoutInflater.from(p.getView()).inflate(R.layout.layout_pack_detail, null);
                    ImageView imgLogo = view.findViewById(R.id.img_logo);
                    ImageLoad.loadRoundImage(p.getView(), str, imgLogo, radius);
                    viewList.add(view);
                }
            }
        }

        // total counts built pages, not entries of data: data ["a", "", "b"] gives total 2.
        total = viewList.size();
        dotAdapter = new DotAdapter(p.getView());
        // The dot strip gets the same view list and starting position, so it shows one dot per
        // page.
        dotAdapter.setList(index, viewList);
        binding.recyclerView.setAdapter(dotAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(p.getView());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(manager);
        int space = SizeUtils.dp2px(6);
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(space, space));

        adapter = new IndexAdapter(viewList);
        binding.viewpager.setAdapter(adapter);
        binding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int i) {
                index = i;

                // Positions are 0-based and the title is 1-based: selecting position 1 of 3 pages
                // passes 2 and 3.
                binding.tvTitle.setText(Utils.getStr(i + 1, "/", total));
                dotAdapter.setSelected(index);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.viewpager.setCurrentItem(index);

        // The title is set here too because onPageSelected does not fire when the pager is already
        // on the requested item, as with the default index 0.
        binding.tvTitle.setText(Utils.getStr(index + 1, "/", total));
    }

    @Override
    public void initView() {
        binding.tvDelete.setOnClickListener(this);
        binding.tvDownload.setOnClickListener(this);
        binding.tvShare.setOnClickListener(this);
        binding.imgBack.setOnClickListener(this);
        binding.imgPro.setOnClickListener(this);

        // The badge reflects the VIP flag at creation only; nothing else in this activity calls
        // setVipView again.
        setVipView();
    }

    private void setVipView() {
        if (AppMain.getInstance().isVip()) {
            binding.imgPro.setImageResource(R.drawable.ic_home_top_pro);
        } else {
            binding.imgPro.setImageResource(R.drawable.ic_home_top_upgrade);
        }
    }

    @Override
    public void setStatusBar() {

    }

    @Override
    public void onClick(View view) {
        if (Utils.isInvalidClick(view)) return;

        if (view.getId() == R.id.tv_delete) {
            showDeleteDialgo();

        } else if (view.getId() == R.id.tv_share) {
            showShareDialog();

        } else if (view.getId() == R.id.tv_download) {
            showDownLoadDialog();

        } else if (view.getId() == R.id.img_back) {
            finish();

        } else if (view.getId() == R.id.img_pro) {
            startActivity(new Intent(p.getView(), UpgradeActivity.class));
        }
    }


    private void showDeleteDialgo() {
        DialogUtils.showDeleteDialgo(p.getView(),
                getString(R.string.txt_delete_title),
                getString(R.string.btn_delete),
                getString(R.string.btn_cancel),
                new DialogClickCallBack() {
                    @Override
                    public void onItemClick() {
                        showLoadingDialog("Delete...");
                        // The server call names the item by taskId plus the current pager
                        // position; the loading dialog stays up until handlerResultPackDelete
                        // dismisses it.
                        p.getContract().requestPackDelete(taskId, index);
                    }
                }
        );
    }

    /**
     * 下载
     */
    private void showDownLoadDialog() {
        // Nothing happens when there are no images. Two routes end in download:
        // onPermissionsGranted here, and onSuccessResult, which this activity implements as the
        // PermissionsSuccessResult passed to checkPermissions.
        if (data != null && !data.isEmpty()) {
            PermissionsUtils.checkPermissions(p.getView(), PackDetailActivity.this, new EasyPermissions.PermissionCallbacks() {
                @Override
                public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
                    download();
                }

                // A denial leaves the screen unchanged, with no dialog shown.
                @Override
                public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

                }

                @Override
                public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
                    // Hands the system result back to EasyPermissions with this callback object so
                    // it can dispatch to the granted or denied method.
                    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
                }
            });
        }
    }

    private void download() {
        // Requires data to be non-null. index is a pager position, mapped to its entry in data.
        String url = urlAtPage(index);
        // A position with no matching entry returns before any dialog is shown.
        if (url == null) return;
        showLoadingDialog("");
        // The same call as in showShareDialog except for the false flag.
        shareAndDownUtils.downLoadImage(p.getView(), url, false, new ProgressCallBack() {
            @Override
            public void onShowProgress(String msg) {
            }

            @Override
            public void onProgressFinish(String msg) {
                dissmissLoadingDialog();
            }

            @Override
            public void onError(String msg) {
                // onError switches to the UI thread before dismissing, while onProgressFinish
                // dismisses directly.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dissmissLoadingDialog();
                    }
                });
            }
        });
    }

    /** Empty strings and the MIN_VALUE marker get no page. */
    private static boolean hasPage(String str) {
        return !TextUtils.isEmpty(str) && !String.valueOf(Integer.MIN_VALUE).equals(str);
    }

    /**
     * Counts only entries that pass hasPage, so page n is the n-th surviving entry: with ["a", "",
     * "b"], page 1 returns "b" and page 2 returns null.
     */
    private String urlAtPage(int page) {
        int n = 0;
        for (String str : data) {
            if (hasPage(str)) {
                if (n == page) return str;
                n++;
            }
        }
        return null;
    }

    /**
     * 分享
     */
    private void showShareDialog() {
        // Unlike download, share checks data itself because it is reached straight from the click.
        if (data == null || data.isEmpty()) return;
        String url = urlAtPage(index);
        if (url == null) return;
        showLoadingDialog("");
        shareAndDownUtils.downLoadImage(p.getView(), url, true, new ProgressCallBack() {
            @Override
            public void onShowProgress(String msg) {

            }

            @Override
            public void onProgressFinish(String msg) {
                dissmissLoadingDialog();
            }

            @Override
            public void onError(String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dissmissLoadingDialog();
                    }
                });
            }
        });
    }

    @Override
    public PackDetailContract.View getContract() {
        // Each call builds a new callback object.
        return new PackDetailContract.View() {
            @Override
            public void handlerResultPackDelete(boolean isSuccess, String info, BaseResult result) {
                dissmissLoadingDialog();
                // On failure the server's info is shown as a toast and the page stays open.
                if (!isSuccess) {
                    ToastUtil.showToast(p.getView(), info);
                    return;
                }

                // Posting it as sticky lets EventBus deliver it to a subscriber that registers
                // later.
                EventBus.getDefault().postSticky(new PublishMineEvent());
                Intent intent = new Intent();
                // DEL carries the pager position, which equals the index in data only when no
                // entries were skipped.
                intent.putExtra("DEL", index);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void updateApp(String updated) {

            }

            @Override
            public void goLogin() {
                // An expired login is only handed on as a RefreshTokenEvent.
                EventBus.getDefault().post(new RefreshTokenEvent());
            }
        };
    }

    @Override
    public PackDetailPresenter getPresenter() {
        return new PackDetailPresenter();
    }

}
