/*
 * Presents one pack style: its banner, title, description, photo count and example images, a
 * gender chip, and a button to start the pack. On opening it fetches server switch 1001 through
 * the presenter. handlerResultSwitches copies that switch's state into selectedGender and builds
 * the SexDialog. Choosing a gender writes it back with requestUpdateSwitches. The pack button
 * opens PacksDemoActivity when uses remain, and UpgradeActivity otherwise. A successful demo
 * result also closes this screen with RESULT_OK.
 */
package com.camera.ai.cute.cooraft.ui.act.packsdetail;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.camera.ai.cute.cooraft.AppMain;
import com.camera.ai.cute.cooraft.R;
import com.camera.ai.cute.cooraft.bean.PackStyles;
import com.camera.ai.cute.cooraft.bean.SwitchInfo;
import com.camera.ai.cute.cooraft.bean.SwitchParams;
import com.camera.ai.cute.cooraft.bean.SwitchResult;
import com.camera.ai.cute.cooraft.databinding.ActivityPacksDetailBinding;
import com.camera.ai.cute.cooraft.eventmsg.RefreshTokenEvent;
import com.camera.ai.cute.cooraft.ins.SexSelectedCallBack;
import com.camera.ai.cute.cooraft.ui.act.UpgradeActivity;
import com.camera.ai.cute.cooraft.ui.act.packdemo.PacksDemoActivity;
import com.camera.ai.cute.cooraft.ui.adapter.PacksDetailAdapter;
import com.camera.ai.cute.cooraft.ui.base.BaseActView;
import com.camera.ai.cute.cooraft.ui.weight.SexDialog;
import com.camera.ai.cute.cooraft.utils.ImageLoad;
import com.camera.ai.cute.cooraft.utils.ScreenUtils;
import com.camera.ai.cute.cooraft.utils.SizeUtils;
import com.camera.ai.cute.cooraft.utils.StatusBarUtils;
import com.camera.ai.cute.cooraft.utils.Utils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PacksDetailActivity
        extends BaseActView<PacksDetailPresenter, PacksDetailContract.View>
        implements SexSelectedCallBack, View.OnClickListener {

    ActivityPacksDetailBinding binding;
    PackStyles styles;
    PacksDetailAdapter adapter;
    SexDialog sexDialog;
    /**
     * 0 means no gender chosen yet. The values 1, 2 and 3 select the male, female and other icons
     * in updateSexView.
     */
    int selectedGender = 0;
    /**
     * Id of the shown style, sent to the demo screen. It stays -1 when no style arrived.
     */
    int style_code = -1;
    /**
     * Id of the server switch whose state holds the chosen gender.
     */
    int switch_id = 1001;

    @Override
    public PacksDetailContract.View getContract() {
        return new PacksDetailContract.View() {
            @Override
            public void updateApp(String des) {
                showUpdateAppDialog(des);
            }

            @Override
            public void goLogin() {
                // A login prompt posts RefreshTokenEvent on the default EventBus; it does not open
                // a screen here.
                EventBus.getDefault().post(new RefreshTokenEvent());
            }

            @Override
            public void handlerResultSwitches(boolean isSuccess, String msg, boolean isClick, SwitchResult result) {
                // Closes the loading dialog that initData opened. It runs on every reply,
                // including ones started by a tap.
                dissmissLoadingDialog();
                Log.d(TAG, "------获取开关-----");

                if (!isSuccess) {
                    Log.d(TAG, "------获取开关失败-----");
                    return;
                }

                if (result == null)
                    return;

                List<SwitchInfo> switches = result.getSwitches();
                Log.d(TAG, "------获取开关-----" + switches.size());
                // Only the first switch with a matching id is used. If none matches,
                // selectedGender and the dialog stay unchanged.
                for (SwitchInfo item : switches) {
                    if (switch_id == item.getSwitch_id()) {
                        selectedGender = item.getState();
                        initDialog(selectedGender, isClick);
                        break;
                    }
                }
            }

            @Override
            public void handlerResultUpdateSwitches(boolean isSuccess, String msg) {
            }
        };
    }

    @Override
    public PacksDetailPresenter getPresenter() {
        return new PacksDetailPresenter();
    }

    /**
     * Builds a new SexDialog each time. It opens when no gender is stored or the fetch came from a
     * tap; otherwise the stored gender is shown on the chip. For example, a stored state of 2 from
     * the startup fetch only sets the female icon.
     */
    private void initDialog(int selectedGender, boolean isClick) {
        sexDialog = new SexDialog(p.getView(), selectedGender, this);
        if (selectedGender == 0 || isClick) {
            sexDialog.show();
        } else {
            updateSexView(selectedGender);
        }
    }

    private void setVipView() {
        // VIP users see the full-pack label. Others see their remaining use count, or the upgrade
        // label when the count is zero or less.
        if (AppMain.getInstance().isVip()) {
            binding.tvPack.setText(getString(R.string.btn_get_full_pack));
        } else {
            if (AppMain.getInstance().getCanUsePackTimes() > 0) {
                binding.tvPack.setText(Utils.getStr(getString(R.string.txt_packs_times), AppMain.getInstance().getCanUsePackTimes()));
            } else {
                binding.tvPack.setText(Utils.getStr(getString(R.string.txt_upgrade)));
            }
        }
    }

    /**
     * Any gender other than 1, 2 or 3 leaves the chip unchanged.
     */
    private void updateSexView(int gender) {
        Drawable startDr;
        if (2 == gender) {
            startDr = getResources().getDrawable(R.drawable.icon_female_logo);
        } else if (1 == gender) {
            startDr = getResources().getDrawable(R.drawable.icon_male_logo);
        } else if (3 == gender) {
            startDr = getResources().getDrawable(R.drawable.icon_sex_other_logo);
        } else {
            return;
        }
        // setCompoundDrawables needs explicit bounds, so each drawable is sized to its own minimum
        // width and height.
        startDr.setBounds(0, 0, startDr.getMinimumWidth(), startDr.getMinimumHeight());

        Drawable endDr = getResources().getDrawable(R.drawable.icon_vector_4_down);
        endDr.setBounds(0, 0, endDr.getMinimumWidth(), endDr.getMinimumHeight());
        binding.tvSex.setCompoundDrawables(startDr, null, endDr, null);
    }

    @Override
    public View getContentViewResId() {
        binding = ActivityPacksDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void getIntentData() {
        // The style arrives as a Serializable extra under the key data and may be absent.
        styles = (PackStyles) getIntent().getSerializableExtra("data");
    }

    @Override
    public void initData() {
        showLoadingDialog(getString(R.string.txt_loading));
        // The switch is requested before the style check, so the gender is fetched even when no
        // style arrived.
        p.getContract().requestSwitches(false, new SwitchParams(switch_id));

        // Without a style the page keeps its layout defaults and style_code stays -1.
        if (styles == null) return;

        int radius = SizeUtils.dp2px(16);
        String banner_image = styles.getBanner_image();
        List<String> example_images = styles.getExample_images();
        int count = styles.getGenerate_count();
        String title = styles.getName();
        String desc = styles.getDesc();
        style_code = styles.getId();

        ImageLoad.loadRoundImage(p.getView(), banner_image, binding.imageColl, radius);
        // Uses the adapter created in initView, so initView has to run first.
        adapter.setList(example_images);
        ViewGroup.LayoutParams params = binding.bannerLayout.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The banner height is four fifths of the screen width; for example, a 1080 px wide screen
        // gives 864 px.
        params.height = ScreenUtils.getInstance(p.getView()).getWidth() * 4 / 5;
        binding.bannerLayout.setLayoutParams(params);

        binding.tvBannerTitle.setText(Utils.getStr(title));
        binding.tvBannerContent.setText(Utils.getStr(desc));
        binding.tvCount.setText(Utils.getStr(count, " ", getString(R.string.unit_photo)));

        binding.tvTitle.setText(Utils.getStr(title));
    }

    @Override
    public void initView() {
        adapter = new PacksDetailAdapter(p.getView());
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(p.getView(), 2));
        int spacing = SizeUtils.dp2px(8);
        binding.recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, spacing, true));

        binding.tvSex.setOnClickListener(this);
        binding.tvPack.setOnClickListener(this);
        binding.toolbar.setTitle("");
        CollapsingToolbarLayout.LayoutParams toolbarParams = (CollapsingToolbarLayout.LayoutParams) binding.toolbar.getLayoutParams();
        // A top margin equal to the status bar height keeps the toolbar below the transparent bar
        // set in setStatusBar.
        toolbarParams.topMargin = StatusBarUtils.getStatusBarHeight(p.getView());
        binding.toolbar.setLayoutParams(toolbarParams);

        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Alpha rises from 0 when the bar is fully expanded to 1 when it is fully
                // collapsed; for example, an offset of -150 over a 300 range gives 0.5.
                float alpha = Math.abs((float) verticalOffset / (float) appBarLayout.getTotalScrollRange());
                binding.toolbar.setAlpha(alpha);
            }
        });

        // The pack label reflects VIP state and remaining uses at the moment the view is built.
        setVipView();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one used to start PacksDemoActivity; a success there is passed on
        // to this screen's caller.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_sex) {
            // If a gender is already known, the existing dialog reopens. Otherwise the switch is
            // fetched again with isClick true, so the dialog opens when the reply arrives.
            if (selectedGender != 0) {
                if (sexDialog != null) {
                    sexDialog.show();
                }
                return;
            }
            p.getContract().requestSwitches(true, new SwitchParams(switch_id));

        } else if (v.getId() == R.id.tv_pack) {
            if (selectedGender != 0) {
                // Starting needs a gender. With uses left, the demo screen receives the gender and
                // style_code; with none left, the upgrade screen opens.
                if (AppMain.getInstance().getCanUsePackTimes() > 0) {
                    Intent intent = new Intent(p.getView(), PacksDemoActivity.class);
                    intent.putExtra("gender", selectedGender);
                    intent.putExtra("style_code", style_code);
                    startActivityForResult(intent, 1);
                    return;
                }

                Intent intent = new Intent(p.getView(), UpgradeActivity.class);
                startActivity(intent);
                return;
            }
            // With no gender yet, the fetch uses isClick true so the dialog appears instead of the
            // pack starting.
            p.getContract().requestSwitches(true, new SwitchParams(switch_id));
        }
    }

    @Override
    public void onSexSelected(int position) {
        selectedGender = position;
        if (sexDialog != null) {
            sexDialog.dismiss();
        }

        p.getContract().requestUpdateSwitches(new SwitchParams(switch_id, selectedGender));
        updateSexView(selectedGender);
    }

    @Override
    public void setStatusBar() {
        StatusBarUtils.transparencyBar(this);
    }
}
