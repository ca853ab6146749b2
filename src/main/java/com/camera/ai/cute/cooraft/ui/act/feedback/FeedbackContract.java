/*
 * Declares the three roles of the feedback screen: View receives results, Persenter starts
 * requests and relays results back, and Model performs the network calls. Each request has a
 * matching response method with a success flag and a message, and the upload response also carries
 * the parsed UploadFileResult.
 */
package com.camera.ai.cute.cooraft.ui.act.feedback;

import com.camera.ai.cute.cooraft.bean.UploadFileResult;
import com.camera.ai.cute.cooraft.params.FeedbackParams;
import com.camera.ai.cute.cooraft.ui.base.BaseInterface;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface FeedbackContract {
  interface View extends BaseInterface {
    void handlerResultFeedback(boolean result, String message);
    void handlerResultUploadFile(boolean result, String message, UploadFileResult data);
  }

  interface Persenter extends BaseInterface {
    void requestFeedback(FeedbackParams data);
    void responseResultFeedback(boolean result, String message);
    void requestUploadFile(MultipartBody.Part file, RequestBody params);
    void responseResultUploadFile(boolean result, String message, UploadFileResult data);
  }

  interface Model {
    void excuteFeedback(FeedbackParams data);
    void excuteUploadFile(MultipartBody.Part file, RequestBody params);
  }
}
