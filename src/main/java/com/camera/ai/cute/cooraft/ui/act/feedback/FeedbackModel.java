/*
 * Runs the two feedback network calls through netModel and turns each response into one callback
 * on p.getContract(). Both requests map codes the same way: 200 reports success, 100003 calls
 * goLogin, 900000 calls updateApp with the server message, and any other code reports failure with
 * that message. A transport error also reports failure, with no server message. Each Subscriber is
 * added to compositeSubscription after it subscribes.
 */
package com.camera.ai.cute.cooraft.ui.act.feedback;

import com.camera.ai.cute.cooraft.ConfigCon;
import com.camera.ai.cute.cooraft.bean.UploadFileResult;
import com.camera.ai.cute.cooraft.params.FeedbackParams;
import com.camera.ai.cute.cooraft.ui.base.BaseModel;
import com.camera.ai.cute.cooraft.ui.base.BaseResult;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;

public class FeedbackModel extends BaseModel<FeedbackPresenter,FeedbackContract.Model> {
  public FeedbackModel(FeedbackPresenter p) {
    super(p);
  }

  @Override
  public FeedbackContract.Model getContract() {
    return new FeedbackContract.Model() {
      @Override
      public void excuteFeedback(FeedbackParams data) {
        // A fresh Subscriber is built for each call, so every submission gets its own callbacks
        // and shares no state with an earlier one.
        Subscriber sub = new Subscriber<BaseResult>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
            if(p == null){
              return;
            }
            // Reports failure with an empty message, unlike the upload path below, which sends
            // ConfigCon.NetERROR.
            p.getContract().responseResultFeedback(false,"");
          }

          @Override
          public void onNext(BaseResult baseResult) {
            // When p is null the response is dropped and no callback fires.
            if(p == null){
              return;
            }
            // Only code 200 counts as success, and the success message is the server's own msg.
            if(baseResult.getCode() == 200){
              p.getContract().responseResultFeedback(true,baseResult.getMsg());
            }else{
              if(baseResult.getCode() == 100003) {
                if(p == null){
                  return ;
                }
                p.getContract().goLogin();
              }else if(baseResult.getCode() == 900000) {
                p.getContract().updateApp(baseResult.getMsg());
              }else{
                p.getContract().responseResultFeedback(false,baseResult.getMsg());
              }
            }
          }

          @Override
          public void onStart() {
            super.onStart();
          }
        };
        netModel.excuteFeedback(data).subscribe(sub);
        compositeSubscription.add(sub);
      }

      @Override
      public void excuteUploadFile(MultipartBody.Part file, RequestBody params) {
        Subscriber sub = new Subscriber<BaseResult<UploadFileResult>>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
            if(p == null){
              return;
            }
            p.getContract().responseResultUploadFile(false, ConfigCon.NetERROR,null);
          }

          @Override
          public void onNext(BaseResult<UploadFileResult> baseResult) {
            if(p == null){
              return;
            }
            if(baseResult.getCode() == 200){
              // On success the message is empty and the parsed UploadFileResult is passed on;
              // every failure path passes null data instead.
              p.getContract().responseResultUploadFile(true,"",baseResult.getData());
            }else{
              if(baseResult.getCode() == 100003) {
                p.getContract().goLogin();
              }else if(baseResult.getCode() == 900000) {
                p.getContract().updateApp(baseResult.getMsg());
              }else{
                p.getContract().responseResultUploadFile(false, baseResult.getMsg(),null);
              }

            }
          }

          @Override
          public void onStart() {
            super.onStart();
          }
        };
        netModel.uploadFile(file,params).subscribe(sub);
        compositeSubscription.add(sub);
      }
    };
  }
}
