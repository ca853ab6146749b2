/*
 * Runs the splash screen: initView fades in the logo, and initData checks the camera and media
 * permissions before loading. Loading reads the stored token; with none, it sends device details
 * to the presenter as an installation request, and a successful reply stores the session and moves
 * on. With a token, a countdown runs first. next() opens the guide or home screen and finishes
 * this one; it reads sp, which only loadData assigns, so loadData must run first.
 */
package com.camera.ai.cute.cooraft.ui.act;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.camera.ai.cute.cooraft.AppMain;
import com.camera.ai.cute.cooraft.bean.InstallationResult;
import com.camera.ai.cute.cooraft.databinding.ActivityWelcomeBinding;
import com.camera.ai.cute.cooraft.eventmsg.RefreshTokenEvent;
import com.camera.ai.cute.cooraft.params.InstallationParams;
import com.camera.ai.cute.cooraft.ui.act.welcome.WelcomeContract;
import com.camera.ai.cute.cooraft.ui.act.welcome.WelcomePresenter;
import com.camera.ai.cute.cooraft.ui.base.BaseActView;
import com.camera.ai.cute.cooraft.utils.Logger;
import com.camera.ai.cute.cooraft.utils.SharedPreferencesUtils;
import com.camera.ai.cute.cooraft.utils.StatusBarUtils;
import com.camera.ai.cute.cooraft.utils.SystemUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public class WelcomeActivity extends BaseActView<WelcomePresenter, WelcomeContract.View> implements EasyPermissions.PermissionCallbacks {
    /**
     * Request code passed to EasyPermissions; the permission callbacks get it back.
     */
    int  ALL_PERMISSION = 1000;
    /**
     * Used on API level 33 (TIRAMISU) and above; PERMMISSIONS is used below that.
     */
    String[] PERMMISSIONS_R = {
            Manifest.permission.CAMERA ,
            Manifest.permission.READ_MEDIA_IMAGES
    };
    /**
     * Permission set for API levels below 33, where storage access uses the external-storage
     * permissions.
     */
    String[] PERMMISSIONS = {
            Manifest.permission.CAMERA ,
            Manifest.permission.READ_EXTERNAL_STORAGE ,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Its results reach onLaunchResult through ActivityDelegate, and onLaunchResult restarts
     * loading.
     */
    ActivityResultLauncher<Intent> activityLauncher;
    ActivityWelcomeBinding binding;
    protected SharedPreferences sp;
    /**
     * Countdown in one-second ticks: from 3, the runnable posts again at 2 and 1 and calls next()
     * when the count reaches 0.
     */
    int timeLeft = 3;
    private Handler handler = new Handler();
    private Runnable runnable = new Runnable () {
        public void run () {
            // Predecrement means that, counting the first post from loadData, next() runs about
            // three seconds after loading starts.
            if (-- timeLeft > 0) {
                handler.postDelayed(this, 1000);
            } else {
                next();
            }
        }
    };

    public WelcomeActivity() {
        super();
        // Registered in the constructor so that it is in place before the activity starts, as the
        // activity-result API requires.
        activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityDelegate(this));
    }

    public static void handleActivityResult(WelcomeActivity activity, ActivityResult result) {
        activity.onLaunchResult(result);
    }

    public WelcomeContract.View getContract () {
        return new WelcomeContract.View () {
            @Override
            public void goLogin () {
                EventBus.getDefault().post(new RefreshTokenEvent());
            }
            @Override
            public void handlerResultInstallation ( boolean success, String msg, InstallationResult result ) {
                // A failed or empty reply leaves the user on the splash screen with nothing
                // scheduled.
                if ( ! success ) return;
                if ( result == null ) return;
                String session_key = result.getSession_key();
                Logger.d(TAG, "-----session：" + (TextUtils.isEmpty(session_key) ? "empty" : "received"));

                try {
                    // If storing the session or navigating throws, the error is only logged and no
                    // screen change happens.
                    AppMain.setSession(session_key);
                    next();
                } catch (Exception e) {
                    Logger.d(TAG, "-----E：" + e);
                }

            }


            @Override
            public void updateApp(String appUrl) {
                showUpdateAppDialog(appUrl);
            }
        };
    }

    public WelcomePresenter getPresenter () {return new WelcomePresenter();}

    public ViewGroup getContentViewResId () {
        binding = ActivityWelcomeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    private boolean allFliePermissionsGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()){
                return true;
            }else{
                return  false;
            }
        }else {
            return true;
        }
    }

    private void checkFileManagerP(){
        loadData();
    }

    /**
     * Chooses the permission list by API level. If any permission is missing, it requests the list
     * and returns, and loading resumes through onPermissionsGranted.
     */
    private void checkPermissions(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            if(!EasyPermissions.hasPermissions(p.getView(),PERMMISSIONS_R)){
                EasyPermissions.requestPermissions(p.getView(),"申请权限",ALL_PERMISSION,PERMMISSIONS_R);
                return ;
            }
        }else{
            if(!EasyPermissions.hasPermissions(p.getView(),PERMMISSIONS)){
                EasyPermissions.requestPermissions(p.getView(),"申请权限",ALL_PERMISSION,PERMMISSIONS);
                return ;
            }
        }

        checkFileManagerP();
    }

    private void onLaunchResult(ActivityResult result){
        loadData();
    }

    private void loadData () {

        // Assigns sp, which next() later reads for the first-launch flag.
        sp = SharedPreferencesUtils.get(
                p.getView(),
                "APP_CONFIG_DATA",
                Context.MODE_PRIVATE
        );

        // A missing key falls back to the empty string, which takes the installation branch.
        String token = SharedPreferencesUtils.getString(sp, "APP_TOKEN", "");

        if(TextUtils.isEmpty(token)){

            Log.e(TAG, "手机厂商：" + SystemUtils.getDeviceBrand());
            Log.e(TAG, "手机型号：" + SystemUtils.getSystemModel());
            Log.e(TAG, "手机当前系统语言：" + SystemUtils.getSystemLanguage());
            Log.e(TAG, "Android系统版本号：" + SystemUtils.getSystemVersion());
            Log.e(TAG, "手机唯一识别码：" + SystemUtils.getAndroidId(p.getView()));
            Log.e(TAG, "国家代码：" + SystemUtils.getCountryCode());
            Log.e(TAG, "app版本：" + SystemUtils.getVersionName(p.getView()));

            InstallationParams params = new InstallationParams();
            params.setDevice_id(SystemUtils.getAndroidId(p.getView()));
            params.setModel(SystemUtils.getSystemModel());
            params.setManufacturer(SystemUtils.getDeviceBrand());
            params.setOs("Android");
            params.setOs_version(SystemUtils.getSystemVersion());
            params.setLocale(SystemUtils.getCountryCode());
            params.setLanguage(SystemUtils.getSystemLanguage());
            params.setApp_verion(SystemUtils.getVersionName(p.getView()));

            // The reply comes back through handlerResultInstallation in getContract().
            p.getContract().requestInstallation(params);

        }else{
            // Starts the countdown; the runnable reposts itself until timeLeft runs out.
            handler.postDelayed(runnable, 1000);
        }

    }

    private void next () {
        // Defaults to true when the key is absent, so a fresh install opens GuideActivity.
        boolean appFristLoad = sp.getBoolean("APP_FIRST_LOADING", true);
        Intent intent = appFristLoad ? new Intent(p.getView(), GuideActivity.class) : new Intent(p.getView(), HomeActivity.class);
        startActivity(intent);
        // Finishing removes the splash screen from the back stack, so Back does not return to it.
        finish();
    }

    private void ready(){
        ImageView imgLogo = binding.imgAppLogo;
        try {
            // Fades the logo from fully transparent to opaque over 2500 ms.
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(imgLogo,"alpha",0f, 1f);

            alphaAnimator.setDuration(2500);
            alphaAnimator.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                }

            });
            alphaAnimator.start();
        }catch (Exception e){

        }

    }

    @Override
    public void getIntentData () {}

    @Override
    public void initData () {
        checkPermissions();
    }

    @Override
    public void initView () {
        ready();
    }

    @Override
    public void setStatusBar () {
        StatusBarUtils.transparencyBar(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops any pending countdown tick so that next() cannot start a screen after this one
            // is destroyed.
            handler.removeCallbacks(this.runnable);
            handler  = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions sorts the results and calls onPermissionsGranted and/or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
       // EasyPermissions calls this when at least one requested permission is granted, so loading
       // can start even if some permissions are denied.
       checkFileManagerP();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }
}
