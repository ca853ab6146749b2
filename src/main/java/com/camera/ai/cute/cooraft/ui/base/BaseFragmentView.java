/*
 * Base fragment for presenter-backed screens: onCreate binds the presenter from getPresenter, and
 * onDestroy unbinds and destroys it. It also offers a loading dialog that onStop dismisses. Its
 * update dialog, on confirm, opens this app's store listing, then finishes every app task and ends
 * the process.
 */
package com.camera.ai.cute.cooraft.ui.base;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.camera.ai.cute.cooraft.AppMain;
import com.camera.ai.cute.cooraft.R;
import com.camera.ai.cute.cooraft.ins.OnUpdateAppCallBack;
import com.camera.ai.cute.cooraft.ui.weight.LoadingView;
import com.camera.ai.cute.cooraft.ui.weight.UpdateAppDialog;

import java.util.List;

public abstract class BaseFragmentView<P extends BaseFragmentPresenter,CONTRACT>  extends Fragment {
  protected   P p;
  protected  String TAG="";
  public abstract P getPresenter();
  public abstract void initView();
  public abstract void loadData(int pager);
  public abstract CONTRACT getContract();
  @Override
  @NonNull
  public Lifecycle getLifecycle() {
    return super.getLifecycle();
  }
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The class name is appended so log lines name the fragment.
    TAG="---ACT-Fragment"+getClass().getSimpleName();
    p=getPresenter();
    if (p!=null){
      p.bindView(this);
    }
  }

  @Override
  public void
  onDestroy() {
    super.onDestroy();
    if (p!=null){
      p.unBindView();
      p.onDestroy();
    }
  }

  public void showLoadingDialog()
  {
    showLoadingDialog("");
  }
  LoadingView loadingView;
  /**
   * An existing dialog is reused, so the message only takes effect when a new one is built, e.g.
   * after a dismiss.
   */
  public void showLoadingDialog(String message)
  {
    if (loadingView==null){
       loadingView=new LoadingView(getContext(),message,true);
    }

    if (!loadingView.isShowing()){
      loadingView.show();

    }

  }
  public void dissmissLoadingDialog()
  {
    // The reference is dropped only when the dialog was showing; a hidden one stays for reuse.
    if (loadingView!=null&&loadingView.isShowing())
    {
      loadingView.dismiss();
      loadingView=null;
    }

  }

  @Override
  public void onStop() {
    super.onStop();
    dissmissLoadingDialog();
  }
  /**
   * Set once and not reset here, so each fragment shows at most one update dialog.
   */
  boolean isShowDialog=false;
  public void showUpdateAppDialog(String info){
    if (isShowDialog){
      return;
    }
    isShowDialog=true;
    // The dialog text comes from the dialog_update_content string resource.
    UpdateAppDialog updateAppDialog = new UpdateAppDialog(getActivity(), getString(R.string.dialog_update_content), new OnUpdateAppCallBack() {
      @Override
      public void onAppUpdate() {
        // The store is opened first; then every task of this app is finished and the process
        // exits.
        toProductDetail();
        ActivityManager am = (ActivityManager) AppMain.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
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
  private void toProductDetail() {
    try {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      // Targets the store app's package. If that app is missing, the catch opens the same listing
      // in a web browser.
      intent.setData(Uri.parse("market://details?id="+ "com.camera.ai.cute.cooraft"));
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.setPackage("com.android.vending");
      startActivity(intent);
    } catch (ActivityNotFoundException e) {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + "com.camera.ai.cute.cooraft"));
      startActivity(intent);
    }
  }
}
