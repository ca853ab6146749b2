/*
 * Performs the home screen's four network calls through netModel and reports each outcome through
 * p.getContract(). Privileges and VIP info share one mapping: 200 gives success with the data,
 * 100003 calls goLogin, 900000 calls updateApp, any other code gives failure with the server
 * message and null data, and a transport error gives failure with ConfigCon.NetERROR. Progress
 * polling reports true for every outcome except code 100003, so errors reach the caller as
 * progress data. Token refresh reports nothing on success and only stores the new session key
 * through AppMain.setSession.
 */
package com.camera.ai.cute.cooraft.ui.act.home;

import android.util.Log;

import com.bumptech.glide.e_2;
import com.camera.ai.cute.cooraft.AppMain;
import com.camera.ai.cute.cooraft.ConfigCon;
import com.camera.ai.cute.cooraft.bean.InstallationResult;
import com.camera.ai.cute.cooraft.bean.PrivilegesResult;
import com.camera.ai.cute.cooraft.bean.TaskProgressResult;
import com.camera.ai.cute.cooraft.bean.VipResult;
import com.camera.ai.cute.cooraft.ui.base.BaseModel;
import com.camera.ai.cute.cooraft.ui.base.BaseResult;

import rx.Subscriber;

public class HomeModel extends BaseModel<HomePresenter,HomeContract.Model> {
  public HomeModel(HomePresenter p) {
    super(p);
  }

  @Override
  public HomeContract.Model getContract() {
    return new HomeContract.Model() {
      @Override
      public void excutePrivileges() {
        Subscriber sub = new Subscriber<BaseResult<PrivilegesResult>>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
            e_2.logMessage(e, new StringBuilder("----"), "ERROR_LOG");
            if(p == null){
              return;
            }
            // Transport errors use ConfigCon.NetERROR as the message, while server-side failures
            // use the server's msg.
            p.getContract().responseResultPrivileges(false, ConfigCon.NetERROR,null);
          }

          @Override
          public void onNext(BaseResult<PrivilegesResult> baseResult) {
            if(p == null){
              return;
            }
            if(baseResult.getCode() == 200){
              p.getContract().responseResultPrivileges(true,"",baseResult.getData());
            }else{
              if(baseResult.getCode() == 100003) {
                p.getContract().goLogin();
              }else if(baseResult.getCode() == 900000) {
                p.getContract().updateApp(baseResult.getMsg());
              }else{
                p.getContract().responseResultPrivileges(false, baseResult.getMsg(),null);
              }
            }
          }

          @Override
          public void onStart() {
            super.onStart();
          }
        };
        netModel.excutePrivileges().subscribe(sub);
        compositeSubscription.add(sub);
      }

      @Override
      public void excutVipInfo() {
        Subscriber sub = new Subscriber<BaseResult<VipResult>>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
            if(p == null){
              return;
            }
            p.getContract().responseResultVipInfo(false, ConfigCon.NetERROR,null);
          }

          @Override
          public void onNext(BaseResult<VipResult> baseResult) {
            if(p == null){
              return;
            }
            if(baseResult.getCode() == 200){
              p.getContract().responseResultVipInfo(true,"",baseResult.getData());
            }else{
              if(baseResult.getCode() == 100003) {
                p.getContract().goLogin();
              }else if(baseResult.getCode() == 900000) {
                p.getContract().updateApp(baseResult.getMsg());
              }else{
                p.getContract().responseResultVipInfo(false, baseResult.getMsg(),null);
              }
            }
          }

          @Override
          public void onStart() {
            super.onStart();
          }
        };
        netModel.excuteVipInfo().subscribe(sub);
        compositeSubscription.add(sub);
      }

      @Override
      public void excuteGenImgProgress(final String task_id) {
        Subscriber sub = new Subscriber<BaseResult<TaskProgressResult>>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
            e_2.logMessage(e, new StringBuilder("----"), "ERROR_LOG");
            if(p == null){
              return;
            }
            // With no response body, a record is built from scratch with status 3 and progress 0
            // for the requested task, and it is sent with result true and ConfigCon.NetERROR as
            // the message.
            TaskProgressResult data = new TaskProgressResult();
            data.setTask_id(task_id);
            data.setStatus(3);
            data.setProgress(0);
            p.getContract().responseResultGenImgProgress(true,ConfigCon.NetERROR,data);
          }

          @Override
          public void onNext(BaseResult<TaskProgressResult> baseResult) {
            if(p == null){
              return;
            }
            if(baseResult.getCode() == 200){
              // On 200 the server's data is passed on unchanged, without the task_id stamp that
              // the other paths apply.
              TaskProgressResult tmp = baseResult.getData();
              p.getContract().responseResultGenImgProgress(true,"",tmp);
            }else{
              // Code 1011 is checked before the login code: the server's data gets the requested
              // task id and the server message as its error, and it is sent with an empty message;
              // if the data is null, null is sent.
              if(baseResult.getCode() == 1011) {//特殊情况
                TaskProgressResult tmp = baseResult.getData();
                if(tmp != null){
                  Log.i("---taskRUN","----1011:"+task_id+"---error:"+baseResult.getMsg());
                  tmp.setTask_id(task_id);
                  tmp.setError(baseResult.getMsg());
                }
                p.getContract().responseResultGenImgProgress(true,"",tmp);
                // The return keeps this response from also reaching the branches below.
                return;
              }

              if(baseResult.getCode() == 100003) {
                p.getContract().goLogin();
              }else{
                TaskProgressResult tmp = baseResult.getData();
                if(tmp != null){
                  tmp.setTask_id(task_id);
                  tmp.setError(baseResult.getMsg());
                }else{
                  tmp = new TaskProgressResult();
                  tmp.setTask_id(task_id);
                  tmp.setStatus(3);
                  tmp.setProgress(0);
                }

                p.getContract().responseResultGenImgProgress(true,baseResult.getMsg(),tmp);
              }
            }
          }

          @Override
          public void onStart() {
            super.onStart();
          }
        };
        netModel.excuteGenImgProgress(task_id).subscribe(sub);
        compositeSubscription.add(sub);
      }

      @Override
      public void excuteRefreshToken(String refresh_token) {
        Subscriber sub = new Subscriber<BaseResult<InstallationResult>>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
            e_2.logMessage(e, new StringBuilder("----"), "ERROR_LOG");
            // On a transport error nothing is reported, so no callback fires and the stored
            // session stays as it was.
            if(p == null){
              return;
            }
          }

          @Override
          public void onNext(BaseResult<InstallationResult> baseResult) {
            if(p == null){
              return;
            }
            if(baseResult.getCode() == 200){
              InstallationResult data = baseResult.getData();
              // A 200 with no data leaves the session unchanged and reports nothing.
              if(data == null){
                return;
              }
              // Success produces no callback; its only effect is replacing the session key through
              // AppMain.setSession.
              AppMain.setSession(data.getSession_key());
            }else{
              // Only 100003 and 900000 trigger a callback on failure; every other code is ignored.
              if(baseResult.getCode() == 100003) {
                p.getContract().goLogin();
              }else if(baseResult.getCode() == 900000) {
                p.getContract().updateApp(baseResult.getMsg());
              }

            }
          }

          @Override
          public void onStart() {
            super.onStart();
          }
        };
        netModel.excuteRefreshToken(refresh_token).subscribe(sub);
        compositeSubscription.add(sub);
      }
    };
  }
}
