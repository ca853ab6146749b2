/*
 * Connects HomeActivity to HomeModel in both directions: each request method calls the matching
 * method on m.getContract(), and each response method forwards its arguments unchanged to
 * getView().getContract(). goLogin and updateApp are forwarded the same way.
 */
package com.camera.ai.cute.cooraft.ui.act.home;

import com.camera.ai.cute.cooraft.bean.PrivilegesResult;
import com.camera.ai.cute.cooraft.bean.TaskProgressResult;
import com.camera.ai.cute.cooraft.bean.VipResult;
import com.camera.ai.cute.cooraft.ui.act.HomeActivity;
import com.camera.ai.cute.cooraft.ui.base.BasePresenter;

public class HomePresenter extends BasePresenter<HomeModel,HomeActivity,HomeContract.Persenter> {

  @Override
  public HomeContract.Persenter getContract() {
    return new HomeContract.Persenter() {
      @Override
      public void requestPrivileges(String data) {
        // The String argument is ignored because excutePrivileges takes none.
        m.getContract().excutePrivileges();
      }

      @Override
      public void responseResultPrivileges(boolean result, String message, PrivilegesResult data) {
        getView().getContract().handlerResultPrivileges(result,message,data);
      }

      @Override
      public void requestVipInfo(String data) {
        // This argument is also ignored, since excutVipInfo takes none.
        m.getContract().excutVipInfo();
      }

      @Override
      public void responseResultVipInfo(boolean result, String message, VipResult data) {
        getView().getContract().handlerResultVipInfo(result,message,data);
      }

      @Override
      public void requestGenImgProgress(String data) {
        // The argument is the task id, which the model stamps onto the progress results it builds
        // or reports on error paths.
        m.getContract().excuteGenImgProgress(data);
      }

      @Override
      public void responseResultGenImgProgress(boolean result, String message, TaskProgressResult data) {
        getView().getContract().handlerResultGenImgProgress(result,message,data);
      }

      @Override
      public void goLogin(){
        getView().getContract().goLogin();
      }

      @Override
      public void requestRefreshToken(String data) {
        // The refresh has no response method; the model stores the new session itself.
        m.getContract().excuteRefreshToken(data);
      }

      @Override
      public void updateApp(String content) {
        getView().getContract().updateApp(content);
      }
    };
  }

  @Override
  public HomeModel getModel() {
    // A new HomeModel is created on each call, with this presenter passed to its constructor.
    return new HomeModel(HomePresenter.this);
  }
}
