/*
 * Settings screen that routes each row click by view id, either opening another screen or acting
 * directly. The vibration switch is kept in the "APP_CONFIG_DATA" preferences under DATA_VIBRATE
 * and mirrored to AppMain. Restoring purchases runs as a chain: checkHistory connects billing,
 * onQueryPurchasesResponse keeps state-1 purchases as PlayStoreInfo and sends them to the server,
 * handlerPlayStore then calls loadVipData, and the VIP and privilege replies update AppMain and
 * post events. A single loading dialog spans that chain, and onDestroy ends the billing
 * connection.
 */
package com.camera.ai.cute.cooraft.ui.act;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.camera.ai.cute.cooraft.AppMain;
import com.camera.ai.cute.cooraft.R;
import com.camera.ai.cute.cooraft.bean.PlayStoreParams;
import com.camera.ai.cute.cooraft.bean.PrivilegesResult;
import com.camera.ai.cute.cooraft.bean.VipResult;
import com.camera.ai.cute.cooraft.databinding.ActivitySettingBinding;
import com.camera.ai.cute.cooraft.eventmsg.RefreshTokenEvent;
import com.camera.ai.cute.cooraft.params.PlayStoreInfo;
import com.camera.ai.cute.cooraft.pay.GoogleBillHelper;
import com.camera.ai.cute.cooraft.pay.GoogleBillingManager;
import com.camera.ai.cute.cooraft.ui.act.setting.SettingContract;
import com.camera.ai.cute.cooraft.ui.act.setting.SettingPresenter;
import com.camera.ai.cute.cooraft.ui.base.BaseActView;
import com.camera.ai.cute.cooraft.utils.SharedPreferencesUtils;
import com.camera.ai.cute.cooraft.utils.SystemUtils;
import com.camera.ai.cute.cooraft.utils.ToastUtil;
import com.camera.ai.cute.cooraft.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActView<SettingPresenter, SettingContract.View> implements View.OnClickListener, PurchasesResponseListener {
    ActivitySettingBinding binding;
    protected SharedPreferences sp;
    /**
     * Its queryPurchasesAsync runs once billing setup finishes, with this activity as the
     * PurchasesResponseListener.
     */
    private GoogleBillHelper billProxy = new GoogleBillHelper();

    @Override
    public View getContentViewResId() {
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void getIntentData() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        binding.imgBack.setOnClickListener(this);
        binding.tvPrivacyPolicy.setOnClickListener(this);
        binding.tvUserAgreement.setOnClickListener(this);
        binding.layoutAbout.setOnClickListener(this);
        binding.layoutHapticVibration.setOnClickListener(this);
        binding.tvNotifications.setOnClickListener(this);
        binding.tvRestorePurchase.setOnClickListener(this);
        binding.tvShareApp.setOnClickListener(this);
        binding.tvUpgradePro.setOnClickListener(this);
        binding.tvRateApp.setOnClickListener(this);
        binding.tvFeedback.setOnClickListener(this);


        binding.tvAppVersion.setText(Utils.getAppVersion(p.getView()));

        sp = SharedPreferencesUtils.get(p.getView(), "APP_CONFIG_DATA", Context.MODE_PRIVATE);
        // Vibration reads as on when DATA_VIBRATE has never been written.
        binding.btnSwitch.setChecked(sp.getBoolean("DATA_VIBRATE", true));
        binding.btnSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Each toggle is saved at once and pushed to AppMain.
                setVibration(b);
            }
        });
    }

    @Override
    public void setStatusBar() {
        getWindow().getDecorView().setSystemUiVisibility(0);
    }

    @Override
    public void onClick(View v) {
        if (Utils.isInvalidClick(v)) return;
        if (v.getId() == R.id.img_back) {
            finish();
        } else {
            // Branches that open a screen only set intent and fall through to the single
            // startActivity; branches that act themselves return early, and unknown ids return, so
            // startActivity never gets a null intent.
            Intent intent = null;
            if (v.getId() == R.id.tv_privacy_policy) {
                intent = new Intent(this, WebActivity.class);
                intent.putExtra("path", "https://static.app.example/config/app_agreement/privacy.html");
            } else if (v.getId() == R.id.tv_user_agreement) {
                intent = new Intent(this, WebActivity.class);
                intent.putExtra("path", "https://static.app.example/config/app_agreement/eula.html");
            } else if (v.getId() == R.id.tv_feedback) {
                intent = new Intent(this, FeedbackActivity.class);
            } else if (v.getId() == R.id.layout_about) {
                intent = new Intent(this, AboutActivity.class);

            } else if (v.getId() == R.id.tv_rate_app) {
                toProductDetail();
                return;

            } else if (v.getId() == R.id.tv_upgrade_pro) {
                intent = new Intent(p.getView(), UpgradeActivity.class);

            } else if (v.getId() == R.id.tv_share_app) {
                shareApp();
                return;

            } else if (v.getId() == R.id.tv_restore_purchase) {
                checkHistory();
                return;

            } else if (v.getId() == R.id.tv_notifications) {
                intent = new Intent(p.getView(), NotificationsSettingActivity.class);
            } else {
                return;
            }
            startActivity(intent);
        }
    }


    /**
     * 检查订单历史
     */
    private void checkHistory() {
        // This dialog is closed on disconnect, on an empty or unusable history, on a failed
        // restore, or when the VIP reply arrives; a successful restore keeps it up through
        // loadVipData.
        showLoadingDialog(getString(R.string.txt_updating));
        //创建连接&查询订单
        GoogleBillingManager.getInstance().setListener(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                Log.e(TAG, "连接成功~~~");
                // Queries on any setup result code; only the query's own response code is checked,
                // in onQueryPurchasesResponse.
                billProxy.queryPurchasesAsync(SettingActivity.this);
            }

            @Override
            public void onBillingServiceDisconnected() {
                Log.e(TAG, "连接失败~~~");
                dissmissLoadingDialog();
            }
        });
        GoogleBillingManager.getInstance().createClient(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the billing connection on every destroy, whether or not a restore was started.
        GoogleBillingManager.getInstance().endConn();
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
        // An empty list counts as no history before the response code is looked at.
        if (list == null || list.isEmpty()) {
            //订单列表为空
            emptyOrderHistory();
            return;
        }

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            ArrayList<PlayStoreInfo> data = new ArrayList<>();
            for (Purchase purchase : list) {
                //订单信息
                String orderInfo = purchase.toString();
                Log.i(TAG, "订单信息---Purchase:" + orderInfo);

                //订单状态 1-交易成功  2-待处理
                if (1 == purchase.getPurchaseState()) {
                    // A purchase whose original JSON yields no PlayStoreInfo is skipped; if none
                    // are left, the user gets the empty-history toast.
                    PlayStoreInfo playStoreInfo = Utils.getPlayStoreInfo(purchase.getOriginalJson());
                    if (playStoreInfo == null) continue;
                    data.add(playStoreInfo);
                }
            }
            if (data.isEmpty()) {
                emptyOrderHistory();
                return;
            }
            PlayStoreParams params = new PlayStoreParams(data);
            // The kept purchases go to the server as one PlayStoreParams, and the reply arrives in
            // handlerPlayStore.
            p.getContract().requestPlayStore(params);

        } else {
            emptyOrderHistory();
        }
    }

    private void emptyOrderHistory() {
        // Reached from the billing query callback, so the dismiss and toast are posted to the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dissmissLoadingDialog();
                ToastUtil.showToast(p.getView(), getString(R.string.error_order_list_is_empty));
            }
        });
    }

    private void loadVipData() {
        // Both requests are keyed by the device's Android ID; the VIP reply is what closes the
        // restore dialog.
        String ak = SystemUtils.getAndroidId(p.getView());
        p.getContract().requestVipInfo(ak);
        p.getContract().requestPrivileges(ak);
    }

    private void setVibration(boolean b) {
        sp.edit().putBoolean("DATA_VIBRATE", b).apply();

        AppMain.getInstance().setNoticVibration(b);
    }

    /**
     * 分享应用
     */
    private void shareApp() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);//Action动作
        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.camera.ai.cute.cooraft");//分享内容
        shareIntent.setType("text/plain");//分享类型
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_app_name));
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A chooser lets the user pick the target app and shows dialog_share_title as its title.
        startActivity(Intent.createChooser(shareIntent, getString(R.string.dialog_share_title)));
    }

    /**
     * 跳转 Google Play 商品详情
     */
    private void toProductDetail() {
        try {
            String url = "market://details?id=" + getPackageName();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Pinning the package targets the Play Store app; if it is absent, startActivity
            // throws ActivityNotFoundException and the catch opens the same listing as a web page
            // in any app that handles ACTION_VIEW.
            intent.setPackage("com.android.vending");
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            String url = "https://play.google.com/store/apps/details?id=" + getPackageName();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }
    }

    @Override
    public SettingContract.View getContract() {
        return new SettingContract.View() {
            @Override
            public void handlerResultVipInfo(boolean isSuccess, String info, VipResult result) {
                // Dismisses before checking success, so a failed VIP request still ends the
                // restore dialog.
                dissmissLoadingDialog();
                if (!isSuccess) return;
                AppMain.getInstance().updateVip(result);
                // The received VipResult is posted as a plain, non-sticky event.
                EventBus.getDefault().post(result);
            }

            @Override
            public void handlerResultPrivileges(boolean isSuccess, String info, PrivilegesResult result) {
                if (!isSuccess) return;
                //权益变化
                AppMain.getInstance().updatePrivileges(result.getPrivileges());
                // Posts a newly constructed PrivilegesResult, not result, as a sticky event; the
                // new privileges themselves are stored in AppMain.
                EventBus.getDefault().postSticky(new PrivilegesResult());
            }

            @Override
            public void handlerPlayStore(boolean isSuccess, String info) {
                if (!isSuccess) {
                    dissmissLoadingDialog();
                    ToastUtil.showToast(p.getView(), getString(R.string.sub_restored_faild));
                    return;
                }
                // The loading dialog stays open here; loadVipData leads to handlerResultVipInfo,
                // which closes it.
                ToastUtil.showToast(p.getView(), getString(R.string.sub_restored_successful));
                loadVipData();
            }

            @Override
            public void updateApp(String updated) {

            }

            @Override
            public void goLogin() {
                // As in PackDetailActivity, an expired login is only handed on as a
                // RefreshTokenEvent.
                EventBus.getDefault().post(new RefreshTokenEvent());
            }

        };
    }

    @Override
    public SettingPresenter getPresenter() {
        return new SettingPresenter();
    }
}
