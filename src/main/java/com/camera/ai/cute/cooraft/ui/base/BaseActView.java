/*
 * Base activity for screens that pair with a presenter. onCreate binds the presenter from
 * getPresenter, then runs the subclass hooks, and onDestroy unbinds and destroys it. It also owns
 * the pop-ups that subclasses share: a loading dialog, a task notice dialog reached through
 * checkNoticeDialog, and an update dialog that closes the app. These dialogs take p.getView() as
 * their context, so they need the presenter set and bound.
 */
package com.camera.ai.cute.cooraft.ui.base;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.camera.ai.cute.cooraft.AppMain;
import com.camera.ai.cute.cooraft.ConfigCon;
import com.camera.ai.cute.cooraft.bean.TaskHistoryInfo;
import com.camera.ai.cute.cooraft.eventmsg.NoticeOpenEvent;
import com.camera.ai.cute.cooraft.ins.OnUpdateAppCallBack;
import com.camera.ai.cute.cooraft.ui.act.ApiCompat;
import com.camera.ai.cute.cooraft.ui.act.ResultActivity;
import com.camera.ai.cute.cooraft.ui.act.createtask.CreateTaskActivity;
import com.camera.ai.cute.cooraft.ui.weight.LoadingView;
import com.camera.ai.cute.cooraft.ui.weight.NotificationDialog;
import com.camera.ai.cute.cooraft.ui.weight.UpdateAppDialog;
import com.camera.ai.cute.cooraft.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActView<P extends BasePresenter,CONTRACT>  extends FragmentActivity{
  /**
   * Set in onCreate from getPresenter. A null value only skips binding; the loading, notice-check
   * and update dialogs still need it non-null.
   */
  public   P p;
  LoadingView loadingView;
  /**
   * Reused for each new notice until onStop stops its countdown and clears it.
   */
  NotificationDialog notDialog;
  public String TAG="-----ACT";
  public abstract P getPresenter();
  public abstract void initView();
  public abstract void initData();
  public abstract void getIntentData();
  public abstract View getContentViewResId();
  public abstract CONTRACT getContract();
  public abstract void setStatusBar();
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The class name is appended so log lines show which screen wrote them.
    TAG="-----ACT"+getClass().getSimpleName();
    p=getPresenter();
    if (p!=null){
      // Bound before the hooks below run, so they can already reach the presenter.
      p.bindView(this);
    }

    getWindow().setNavigationBarColor(Color.BLACK);
    setStatusBar();
    // Intent data is read before the layout is set and before initView and initData, so both hooks
    // can use it.
    getIntentData();
    setContentView(getContentViewResId());
    // Runs after setContentView so the layout's views already exist.
    initView();
    initData();


  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (p!=null){
      p.unBindView();
      p.onDestroy();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    // The notice dialog's countdown is stopped and the reference dropped, so the next notice
    // builds a fresh dialog.
    dissmissLoadingDialog();
    if (notDialog!=null){
      notDialog.stopCountDownHander();
      notDialog=null;
    }
  }

  public void showLoadingDialog(String message)
  {
    showLoadingDialog(message,true);
  }
  /**
   * Each call builds a new LoadingView, first dismissing any old one, so the message and flag
   * always match the latest call. isCancel sets both back-key and outside-touch cancelling.
   */
  public void showLoadingDialog(String message,boolean isCancel)
  {
    if (loadingView==null){
      loadingView=new LoadingView(p.getView(),message,isCancel);
    }else{
      dissmissLoadingDialog();
      loadingView=new LoadingView(p.getView(),message,isCancel);
    }
    loadingView.setCanceledOnTouchOutside(isCancel);
    loadingView.setCancelable(isCancel);
    if (!loadingView.isShowing()){
      loadingView.show();
    }
  }
  public void dissmissLoadingDialog()
  {
    if (loadingView!=null&&loadingView.isShowing())
    {
      loadingView.dismiss();
    }
    loadingView=null;
  }
  /**
   *
   * @param url 图片地址
   */
  private void loadImg(String url, TaskHistoryInfo info){
    Log.i(TAG,"----loadImg---------");
    // Rounded corners use the configured radius. DiskCacheStrategy.ALL keeps both the source and
    // the transformed image on disk.
    RequestOptions options = new RequestOptions().transform(new RoundedCorners(ConfigCon.radius));
    Glide.with(p.getView()).load(url).apply(options).diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<Drawable>() {
      @Override
      public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        Log.i(TAG,"----onResourceReady---------");
        // The dialog opens whether the image loads or fails, so a bad URL only delays the notice.
        openNoticitionDialog(info);
      }

      @Override
      public void onLoadFailed(@Nullable Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        Log.i(TAG,"----onLoadFailed---------");
        openNoticitionDialog(info);
      }
    });
  }


  public void openNoticitionDialog(TaskHistoryInfo info) {
  // Vibration comes before the view check, so it fires even when no dialog can be shown.
  openVibrator();
  if (p==null||p.getView()==null){
    return;
  }
    // An existing dialog is reused with the new info instead of a second one being stacked.
    if (notDialog==null){
      notDialog=new NotificationDialog(p.getView(),info);
    }else {
      notDialog.setInfo(info);
    }
    if (!notDialog.isShowing()){
      notDialog.show();
    }
    final NotificationDialog current=notDialog;
    notDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {
        // the field may be cleared or replaced after onStop, so this dialog's own reference is used
        if (current!=null){
          current.stopCountDownHander();
        }
      }
    });
}

  private void openVibrator() {
  // Returns without vibrating when AppMain reports notice vibration off.
  if (!AppMain.getInstance().isNoticVibration()){
    return;
  }
    Vibrator vibrator = (Vibrator)getSystemService(Service.VIBRATOR_SERVICE);
    // Zero delay, then 200 ms on. The -1 repeat index below plays it only once.
    long[] pattern = {0, 200};
      // Android 8.0 (O) and later go through ApiCompat; older versions use the pattern-and-repeat
      // call.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(ApiCompat.createVibration(pattern));
      }else{
        vibrator.vibrate(pattern, -1);
      }
    Log.i(TAG,"----openVibrator---------");
}
  /**
   *  检查弹窗
   */
public void checkNoticeDialog(TaskHistoryInfo info){
  if (!AppMain.getInstance().isNotificationOpen()){
    return;
  }
  /**
   * 已在结果页
   */
  if (Utils.isCurrentActivity(p.getView(), ResultActivity.class)){
    Log.i(TAG,"----已在指定页面无需弹窗---------");
    return;
  }else if (Utils.isCurrentActivity(p.getView(), CreateTaskActivity.class)){

    Log.i(TAG,"----已在指定页面无需弹窗---------");
    EventBus.getDefault().post(new NoticeOpenEvent(info));
    return;
  }
  // With images, the first URL is loaded before the dialog opens; with a null or empty list, the
  // dialog opens at once.
  ArrayList<String> img_urls = info.getImg_urls();
  if (img_urls==null||img_urls.isEmpty()){
    openNoticitionDialog(info);
  }else{
    String url = img_urls.get(0);
    loadImg(url,info);

  }

}

  /**
   * Set on the first call and not reset here, so each activity shows at most one update dialog.
   */
  boolean isShowDialog=false;
  public void showUpdateAppDialog(String info){
    if (isShowDialog){
      return;
    }
    isShowDialog=true;
    UpdateAppDialog updateAppDialog = new UpdateAppDialog(p.getView(), info, new OnUpdateAppCallBack() {
      @Override
      public void onAppUpdate() {
        // Confirming finishes and removes every task of this app, then System.exit ends the
        // process.
        ActivityManager am = (ActivityManager)getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> tasks = am.getAppTasks();
        for(ActivityManager.AppTask task : tasks)
        {
          task.finishAndRemoveTask();
        }
        System.exit(0);
      }
    });
    updateAppDialog.show();
  }
}
