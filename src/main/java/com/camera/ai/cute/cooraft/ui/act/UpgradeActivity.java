/*
 * Runs a subscription screen that lists plan benefits from GradeEnums and two plans, weekly and
 * yearly, whose prices come from Google Play Billing. initView registers a connection listener
 * with GoogleBillingManager and opens a client. A good connection queries both subscription
 * products, and GoogleBillingListenerImpl fills the plan list or falls back to placeholders
 * without product details. Buying and restoring both turn Play purchases into PlayStoreInfo
 * entries and pass them to the presenter through requestPlayStore. The presenter answers through
 * the contract view, which on success shows a dialog and reloads VIP data and privileges. The
 * shared field errorCode, set by failed connections or product queries, blocks the purchase
 * button.
 */
package com.camera.ai.cute.cooraft.ui.act;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.camera.ai.cute.cooraft.AppMain;
import com.camera.ai.cute.cooraft.R;
import com.camera.ai.cute.cooraft.bean.PlayStoreParams;
import com.camera.ai.cute.cooraft.bean.PrivilegesResult;
import com.camera.ai.cute.cooraft.bean.ProductDetailInfo;
import com.camera.ai.cute.cooraft.bean.PublicProxyInfo;
import com.camera.ai.cute.cooraft.bean.VipResult;
import com.camera.ai.cute.cooraft.databinding.ActivityUpgradeBinding;
import com.camera.ai.cute.cooraft.enums.GradeEnums;
import com.camera.ai.cute.cooraft.eventmsg.RefreshTokenEvent;
import com.camera.ai.cute.cooraft.ins.OnUpdateAppCallBack;
import com.camera.ai.cute.cooraft.params.PlayStoreInfo;
import com.camera.ai.cute.cooraft.pay.GoogleBillHelper;
import com.camera.ai.cute.cooraft.pay.GoogleBillingListener;
import com.camera.ai.cute.cooraft.pay.GoogleBillingManager;
import com.camera.ai.cute.cooraft.ui.act.upgrade.UpgradeContract;
import com.camera.ai.cute.cooraft.ui.act.upgrade.UpgradePresenter;
import com.camera.ai.cute.cooraft.ui.adapter.UpgradeContentAdapter;
import com.camera.ai.cute.cooraft.ui.adapter.UpgradeTypeAdapter;
import com.camera.ai.cute.cooraft.ui.base.BaseActView;
import com.camera.ai.cute.cooraft.ui.weight.GridSpacingItemDecoration;
import com.camera.ai.cute.cooraft.ui.weight.SubscribeSuccesDialog;
import com.camera.ai.cute.cooraft.ui.weight.UpdateAppDialog;
import com.camera.ai.cute.cooraft.utils.SizeUtils;
import com.camera.ai.cute.cooraft.utils.SystemUtils;
import com.camera.ai.cute.cooraft.utils.ToastUtil;
import com.camera.ai.cute.cooraft.utils.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 订阅页面
 */

public class UpgradeActivity extends BaseActView<UpgradePresenter, UpgradeContract.View> implements View.OnClickListener, PurchasesResponseListener {

    /**
     * Each call builds a new anonymous view that the presenter calls back with results. Its
     * handlers write activity state such as sub_info and open or close the activity's dialogs.
     */
    @Override
    public UpgradeContract.View getContract() {
        return new UpgradeContract.View() {
            @Override
            public void goLogin() {
                // Only posts a RefreshTokenEvent on the default EventBus; this screen itself does
                // nothing else when login is needed.
                EventBus.getDefault().post(new RefreshTokenEvent());
            }

            @Override
            public void handlerPlayStore(boolean b, String msg) {
                // On a failed server check the loading dialog is closed here. The success path
                // leaves it open, because loadVipData starts two more requests whose handlers
                // close it.
                if (!b) {
                    ToastUtil.showToast(p.getView(), getString(R.string.sub_false));
                    UpgradeActivity.this.dissmissLoadingDialog();
                    return;
                }
                ToastUtil.showToast(p.getView(), getString(R.string.sub_successful));
                // The success dialog finishes this activity when it is dismissed, so the VIP
                // reload below continues while the dialog is up.
                showSuccessDialog();
                loadVipData();
            }

            @Override
            public void handlerResultPrivileges(boolean b, String msg, PrivilegesResult result) {
                // The dialog is dismissed before the result check so that failures also clear it.
                UpgradeActivity.this.dissmissLoadingDialog();
                if (!b)return;
                AppMain.getInstance().updatePrivileges(result.getPrivileges());
                // Posts a new, empty PrivilegesResult rather than result, so it works only as a
                // signal. Being sticky, it also reaches subscribers that register later.
                EventBus.getDefault().postSticky(new PrivilegesResult());
            }

            @Override
            public void handlerResultPublicProxy(boolean b, String msg, PublicProxyInfo info) {
                if (!b)return;
                if (info == null)return;
                // A failed or null response leaves sub_info at its previous value, which starts as
                // an empty string.
                sub_info = info.getSub_info();
            }

            @Override
            public void handlerResultVipInfo(boolean b, String msg, VipResult result) {
                UpgradeActivity.this.dissmissLoadingDialog();
                if (!b)return;
                // Global VIP state is updated before the same result object is broadcast, so
                // subscribers that read AppMain see the new values.
                AppMain.getInstance().updateVip(result);
                EventBus.getDefault().post(result);
            }

            @Override
            public void updateApp(String s) {
                showUpdateAppDialog(s);
            }
        };
    }

    @Override
    public UpgradePresenter getPresenter() {
        return new UpgradePresenter();
    }

    /**
     * Receives results of product queries, purchases and consumption from GoogleBillHelper. These
     * callbacks may arrive off the main thread, so all UI work is posted with runOnUiThread. Its
     * one instance is held in billingListenerImpl.
     */
    public class GoogleBillingListenerImpl implements GoogleBillingListener {

        private GoogleBillingListenerImpl() {
        }

        @Override
        public void onConsumeSus(String purchaseToken) {
            GoogleBillingListener.super.onConsumeSus(purchaseToken);
            Log.e(TAG, "消费结束，处理自己的业务逻辑~~~:" + purchaseToken);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dissmissLoadingDialog();
                }
            });

        }

        @Override
        public void onProductDetailsSus(List<ProductDetails> productDetails) {
            Log.e(TAG, "产品查询成功~~~~");
            GoogleBillingListener.super.onProductDetailsSus(productDetails);
            // Products are mapped by position: index 0 gets the weekly label and index 1 the
            // yearly label, matching the order of the two IDs in onClickGooglePlay. With one
            // product only the weekly row is shown, and any products past the second are ignored.
            if (productDetails != null && productDetails.size() > 0) {
                runOnUiThread(() -> {
                    final int size = productDetails.size();
                    ArrayList<ProductDetailInfo> details = new ArrayList<>();
                    details.add(new ProductDetailInfo(getString(R.string.txt_weekly_access), "", productDetails.get(0)));
                    if (size > 1) {
                        details.add(new ProductDetailInfo(getString(R.string.txt_yearly_access), "", productDetails.get(1)));
                    }
                    typeAdapter.setList(details);
                    dissmissLoadingDialog();
                });
            } else {
                // A null or empty result leaves the placeholders from initView in place. Their
                // product details are null, so pressing submit opens the account error dialog.
                dissmissLoadingDialog();
                Log.e(TAG, "没有查询到相关产品~~~~");
            }
        }

        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            GoogleBillingListener.super.onPurchasesUpdated(billingResult, purchases);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dissmissLoadingDialog();
                }
            });
            // Only an OK code with a non-null list goes on to the server; any other code, such as
            // a cancelled purchase, just closes the dialog. Purchases whose JSON Utils cannot turn
            // into a PlayStoreInfo are skipped.
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                final ArrayList<PlayStoreInfo> infos = new ArrayList<>();
                for (Purchase purchase : purchases) {
                    PlayStoreInfo mInfo = Utils.getPlayStoreInfo(purchase.getOriginalJson());
                    if (mInfo == null) continue;
                    infos.add(mInfo);
                }
                // Reached when every purchase in the list failed to parse, so there is nothing to
                // send.
                if (infos.isEmpty()) {
                    dissmissLoadingDialog();
                    ToastUtil.showToast(p.getView(), getString(R.string.error_order_list_is_empty));
                    return;
                }
                // The loading dialog is reopened with the updating text while the server checks
                // the purchases. handlerPlayStore closes it on failure, and the VIP handlers close
                // it on success.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showLoadingDialog(getString(R.string.txt_updating));
                    }
                });
                PlayStoreParams params = new PlayStoreParams(infos);
                p.getContract().requestPlayStore(params);
            }
        }

        @Override
        public void onServerError(int code, String msg) {
            GoogleBillingListener.super.onServerError(code, msg);
            // Any nonzero errorCode makes the submit button show the error dialog instead of
            // starting a purchase.
            errorCode = code;
            Log.e(TAG, "获取商品失败~~~~code:" + code + "---msg:" + msg);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Both plans stay visible with null product details, so a selection cannot
                    // start a purchase.
                    ArrayList<ProductDetailInfo> details = new ArrayList<>();
                    details.add(new ProductDetailInfo(getString(R.string.txt_weekly_access), "", null));
                    details.add(new ProductDetailInfo(getString(R.string.txt_yearly_access), "", null));
                    typeAdapter.setList(details);
                    dissmissLoadingDialog();
                    ToastUtil.showToast(p.getView(), Utils.getStr("Error:", code, " msg:", msg));
                }
            });

        }
    }

    /**
     * billProxy runs the product query, purchase flow and purchase history query.
     * billingListenerImpl receives the results of the first two.
     */
    private final GoogleBillHelper billProxy = new GoogleBillHelper();
    private final GoogleBillingListenerImpl billingListenerImpl = new GoogleBillingListenerImpl();
    /**
     * Product IDs are passed weekly first, then yearly. That order decides which label each
     * returned product gets in onProductDetailsSus.
     */
    private static final String revenuecat_project_google_api_key = "cooraft_2024_google_api_key_week";//Google开发的订阅商品id  周
    private static final String revenuecat_project_google_api_key_year = "cooraft_2024_google_api_key_year";//年

    SubscribeSuccesDialog succesDialog;
    UpdateAppDialog dialog;
    UpgradeContentAdapter contentAdapter;
    UpgradeTypeAdapter typeAdapter;
    ActivityUpgradeBinding binding;
    String sub_info = "";
    /**
     * 0 means no billing error. Connection failures set -1, and onServerError stores its own code.
     */
    int errorCode = 0;

    @Override
    public View getContentViewResId() {
        // Assigns binding. Every method that touches binding depends on this having run first.
        binding = ActivityUpgradeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void getIntentData() {

    }

    @Override
    public void initData() {
        // One benefit row per GradeEnums constant, in declaration order.
        List<GradeEnums> gradeEnums = new ArrayList<>(Arrays.asList(GradeEnums.values()));
        contentAdapter.setList(gradeEnums);
        //公共代理
        p.getContract().excutePublicProxy();
    }

    /**
     * The dialog is built once with the message of the first call and then reused. Its callback
     * only dismisses it.
     */
    private void checkDialog(String str) {
        if (dialog == null) {
            dialog = new UpdateAppDialog(p.getView(), str, new OnUpdateAppCallBack() {
                @Override
                public void onAppUpdate() {
                    dialog.dismiss();
                }
            });
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }


    @Override
    public void initView() {
        setStatusBarColor();
        binding.imgHelp.setOnClickListener(this);
        //条款
        binding.tvUserAgreement.setOnClickListener(this);
        contentAdapter = new UpgradeContentAdapter(p.getView());
        binding.contentRecyclerView.setAdapter(contentAdapter);
        binding.contentRecyclerView.setLayoutManager(new LinearLayoutManager(p.getView()));
        // 18 dp row spacing, converted to pixels for the single-column decoration.
        final int spaceSizeContent = SizeUtils.dp2px((float) 18);
        binding.contentRecyclerView.addItemDecoration(new GridSpacingItemDecoration(1, spaceSizeContent));
        typeAdapter = new UpgradeTypeAdapter(p.getView());
        binding.typeRecyclerView.setAdapter(typeAdapter);
        binding.typeRecyclerView.setLayoutManager(new LinearLayoutManager(p.getView()));
        final int spaceSizeType = SizeUtils.dp2px((float) 18);
        binding.imgClose.setOnClickListener(this);
        binding.typeRecyclerView.addItemDecoration(new GridSpacingItemDecoration(1, spaceSizeType));
        binding.btnSubmit.setOnClickListener(this);
        binding.tvRestorePurchases.setOnClickListener(this);

        // Placeholder rows shown until the product query answers. They have no ProductDetails, so
        // they cannot be bought.
        ArrayList<ProductDetailInfo> details = new ArrayList<>();
        details.add(new ProductDetailInfo(getString(R.string.txt_weekly_access), "", null));
        details.add(new ProductDetailInfo(getString(R.string.txt_yearly_access), "", null));
        typeAdapter.setList(details);
        // Stays up until a connection callback or a product query callback closes it.
        showLoadingDialog(getString(R.string.txt_loading));
        GoogleBillingManager.getInstance().setListener(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
                Log.e(TAG, "连接失败~~~");
                // A lost connection marks billing as failed, so later taps on submit show the
                // error dialog.
                errorCode = -1;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(p.getView(), getString(R.string.txt_google_pay_connect_server_is_error));
                        dissmissLoadingDialog();
                    }
                });

            }

            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Log.e(TAG, "连接成功~~~");
                    runOnUiThread(()->{
                        // Runs the product query only once the client reports OK. It is posted to
                        // the UI thread along with the rest of the UI work.
                        onClickGooglePlay();
                    });
                } else {
                    errorCode = -1;
                    Log.e(TAG, "连接成功   返回状态异常~~~" + billingResult.getResponseCode());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToast(p.getView(), getString(R.string.txt_google_pay_connect_server_is_error));
                            dissmissLoadingDialog();
                        }
                    });
                }
            }
        });
        //初始化 (after setListener: a device without the billing service answers at once)
        GoogleBillingManager.getInstance().createClient(this);
        // tvUserAgreement shows help text, while the clickable terms and privacy links go into
        // tvUserPro.
        binding.tvUserAgreement.setText(getString(R.string.txt_restore_purchases_help));
        showRestorePurchase();

    }

    /**
     * Makes the status bar transparent and lets the layout draw beneath it.
     */
    private void setStatusBarColor() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_close) {
            finish();
        } else if (v.getId() == R.id.btnSubmit) {
            if (errorCode != 0) {
                checkDialog(getString(R.string.txt_google_account_is_error));
                return;
            }
            // Returns the ProductDetails of the selected row. Placeholder rows give null, which
            // leads to the error dialog.
            ProductDetails productDetails = typeAdapter.getSelectedInfo();
            if (productDetails == null || TextUtils.isEmpty(productDetails.getProductId())) {
                checkDialog(getString(R.string.txt_google_account_is_error));
                return;
            }
            showLoadingDialog(getString(R.string.txt_loading));
            // The outcome comes back in billingListenerImpl.onPurchasesUpdated, which closes this
            // loading dialog.
            billProxy.onOpenGooglePlay(billingListenerImpl, p.getView(), productDetails);
        } else if (v.getId() == R.id.tv_restore_purchases) {
            checkHistory();
        } else if (v.getId() == R.id.img_help) {
            startActivity(new Intent(UpgradeActivity.this, ProHelpActivity.class));
        }
    }

    /**
     * Replaces the connection listener and opens the client again. Once setup finishes, it queries
     * purchases whatever the response code, and the answer arrives in onQueryPurchasesResponse on
     * this activity. A disconnect only closes the loading dialog.
     */
    private void checkHistory() {
        showLoadingDialog(getString(R.string.txt_updating));
        GoogleBillingManager.getInstance().setListener(new BillingClientStateListener() {
            @Override
            public void onBillingServiceDisconnected() {
                Log.e(TAG, "连接失败~~~");
                dissmissLoadingDialog();

            }

            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                Log.e(TAG, "连接成功~~~");
                billProxy.queryPurchasesAsync(UpgradeActivity.this);
            }
        });
        GoogleBillingManager.getInstance().createClient(this);
    }



    public void onClickGooglePlay() {
        // Queries both subscription IDs as the SUBS type. The results arrive in
        // onProductDetailsSus, or in onServerError on failure.
        billProxy.onQuerySkuDetailsAsync(billingListenerImpl, BillingClient.ProductType.SUBS, revenuecat_project_google_api_key, revenuecat_project_google_api_key_year);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the billing connection opened by initView or checkHistory.
        GoogleBillingManager.getInstance().endConn();
    }



    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
        // Any code other than OK, an empty list, or a list with no usable purchased entries all
        // end in the same empty-history toast.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (list == null || list.isEmpty()) {
                emptyOrderHistory();
                return;
            }
            final ArrayList<PlayStoreInfo> infos = new ArrayList<>();
            for (Purchase purchase : list) {
                // 只记录订单号，不输出含购买凭证的原始数据
                Log.i(TAG, "订单信息---Purchase:" + purchase.getOrderId());
                final int purchaseState = purchase.getPurchaseState();
                // Only purchases in the PURCHASED state are restored; pending ones are skipped.
                if (Purchase.PurchaseState.PURCHASED == purchaseState) {
                    PlayStoreInfo mInfo = Utils.getPlayStoreInfo(purchase.getOriginalJson());
                    if (mInfo == null) continue;
                    infos.add(mInfo);
                }
            }
            if (infos.isEmpty()) {
                emptyOrderHistory();
                return;
            }
            // The loading dialog from checkHistory stays open. handlerPlayStore closes it on
            // failure, and the VIP handlers close it on success.
            p.getContract().requestPlayStore(new PlayStoreParams(infos));
        } else {
            emptyOrderHistory();
        }
    }

    private void emptyOrderHistory() {
        // The purchase query callback may run off the main thread, so the toast and dialog change
        // are posted to the UI thread.
        runOnUiThread(this::showEmptyOrderToast);
    }

    private void showEmptyOrderToast(){
        dissmissLoadingDialog();
        ToastUtil.showToast(p.getView(), getString(R.string.error_order_list_is_empty));
    }

    private void loadVipData() {
        // The Android ID is the key for both requests. Each of their handlers closes the loading
        // dialog, so it is closed once either one answers.
        String android_id = SystemUtils.getAndroidId(p.getView());
        p.getContract().requestVipInfo(android_id);
        p.getContract().requestPrivileges(android_id);
    }

    /**
     * Span for the terms text. It opens WebActivity with the terms page in the "path" extra.
     */
    ClickableSpan clickableSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            Intent intent = new Intent(p.getView(), WebActivity.class);
            intent.putExtra("path", "https://static.app.example/app_config/app_agreement/eula.html");
            startActivity(intent);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.WHITE);  // 设置文字颜色
            ds.setUnderlineText(false);  // 去掉下划线
        }
    };

    /**
     * Span for the privacy text. It opens WebActivity with the privacy page in the "path" extra
     * and uses the same white, non-underlined style.
     */
    ClickableSpan clickableSpan2 = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            Intent intent = new Intent(p.getView(), WebActivity.class);
            intent.putExtra("path", "https://static.app.example/app_config/app_agreement/privacy.html");
            startActivity(intent);

        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.WHITE);  // 设置文字颜色
            ds.setUnderlineText(false);  // 去掉下划线
        }
    };

    /**
     * The span offsets assume content is the terms text, then " | ", then the privacy text. For
     * example, with terms of length 12 and privacy of length 14, content has length 29, so the
     * first span covers 0–12 and the second covers 15–29.
     */
    private void showRestorePurchase() {
        String userAgreement = getString(R.string.txt_terms_of_use);
        String privacyPolicy = getString(R.string.item_privacy_policy);
        String content = Utils.getStr(userAgreement, " | ", privacyPolicy);
        SpannableString spannableString = new SpannableString(content);
        int userAgreementInt = userAgreement.length();
        int privacyPolicyInt = privacyPolicy.length();
        int contentInt = content.length();
        spannableString.setSpan(clickableSpan, 0, userAgreementInt, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);  // 设置超链接
        spannableString.setSpan(clickableSpan2, contentInt - privacyPolicyInt, contentInt, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);  // 设置超链接
        binding.tvUserPro.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpans.
        binding.tvUserPro.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The dialog is inflated once and reused. Its dismiss listener is set on every call, and
     * dismissing the dialog finishes this activity.
     */
    private void showSuccessDialog() {
        if (p == null) return;
        if (succesDialog == null) {
            View view = getLayoutInflater().inflate(R.layout.layout_subcribesucess, null);
            succesDialog = new SubscribeSuccesDialog(p.getView(), view);
        }
        succesDialog.setOnDismissListener(dialog -> p.getView().finish());
        if (!succesDialog.isShowing()) {
            succesDialog.show();
        }
    }


    /**
     * Left empty; initView sets the status bar through setStatusBarColor.
     */
    @Override
    public void setStatusBar() {

    }
}
