/*
 * Relays the feedback flow in both directions: request methods call the model's contract, and each
 * response method forwards its arguments unchanged to getView().getContract(). goLogin is
 * forwarded the same way, while updateApp does nothing here.
 */
package com.camera.ai.cute.cooraft.ui.act.feedback;

import com.camera.ai.cute.cooraft.bean.UploadFileResult;
import com.camera.ai.cute.cooraft.params.FeedbackParams;
import com.camera.ai.cute.cooraft.ui.act.FeedbackActivity;
import com.camera.ai.cute.cooraft.ui.base.BasePresenter;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FeedbackPresenter extends BasePresenter<FeedbackModel,FeedbackActivity,FeedbackContract.Persenter> {

  @Override
  public FeedbackContract.Persenter getContract() {
    // Returns a new anonymous implementation on each call; it has no fields of its own, so every
    // instance behaves the same.
    return new FeedbackContract.Persenter() {

      @Override
      public void requestFeedback(FeedbackParams data) {
        m.getContract().excuteFeedback(data);
      }

      @Override
      public void responseResultFeedback(boolean result, String message) {
        getView().getContract().handlerResultFeedback(result,message);
      }

      @Override
      public void requestUploadFile(MultipartBody.Part file, RequestBody params) {
        m.getContract().excuteUploadFile(file,params);
      }

      @Override
      public void responseResultUploadFile(boolean result, String message, UploadFileResult data) {
        getView().getContract().handlerResultUploadFile(result,message,data);
      }

      @Override
      public void goLogin() {
        getView().getContract().goLogin();
      }

      @Override
      public void updateApp(String content) {

      }
    };
  }

  @Override
  public FeedbackModel getModel() {
    // Builds a new FeedbackModel on each call and hands it this presenter through the constructor.
    return new FeedbackModel(FeedbackPresenter.this);
  }

}
