/*
 * Sits between the discover fragment and DiscoverModel. Request methods forward straight to
 * m.getContract(). Response methods, together with goLogin and updateApp, look up the fragment
 * with getView() and pass the same arguments to its contract. DiscoverModel, built by getModel
 * with this presenter, calls the response methods from its network subscribers.
 */
package com.camera.ai.cute.cooraft.ui.fragment.main.discover;

import com.camera.ai.cute.cooraft.bean.FaceDetectResult;
import com.camera.ai.cute.cooraft.bean.HomepageResult;
import com.camera.ai.cute.cooraft.bean.UploadFileResult;
import com.camera.ai.cute.cooraft.eventmsg.TaskStartEvent;
import com.camera.ai.cute.cooraft.ui.base.BaseFragmentPresenter;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class DiscoverPresenter extends BaseFragmentPresenter<DiscoverModel, DiscoverFragment, DiscoverContract.Persenter> {
    @Override
    public DiscoverModel getModel() {
        // Passes this presenter so the model's subscribers can call back into it, and a new model
        // is built on each call.
        return new DiscoverModel(this);
    }
    @Override
    public DiscoverContract.Persenter getContract() {
        return new DiscoverContract.Persenter() {
            @Override
            public void goLogin() {
                DiscoverFragment f=getView();
                if(f==null)return;
                f.getContract().goLogin();
            }

            @Override
            public void requestHomepage() {
                m.getContract().excuteHomepage();
            }

            @Override
            public void responseResultHomepage(boolean isSuccess, String msg, HomepageResult homepageResult) {
                // getView() can return null once the fragment is gone. The reply is then dropped
                // without error, and every method here that reaches the fragment uses the same
                // guard.
                DiscoverFragment f=getView();
                if(f==null)return;
                f.getContract().handlerResultHomepage(isSuccess,msg,homepageResult);
            }

            @Override
            public void requestUploadFile(MultipartBody.Part fileMp, RequestBody file, TaskStartEvent taskStartEvent) {
                // taskStartEvent is handed on unchanged so it comes back with the matching upload
                // result.
                m.getContract().excuteUploadFile(fileMp,file,taskStartEvent);
            }

            @Override
            public void responseResultUploadFile(boolean isSuccess, String msg, UploadFileResult uploadFileResult, TaskStartEvent taskStartEvent) {
                DiscoverFragment f=getView();
                if(f==null)return;
                f.getContract().handlerResultUploadFile(isSuccess,msg,uploadFileResult,taskStartEvent);
            }

            @Override
            public void requestFaceDetect(String path, TaskStartEvent taskStartEvent) {
                m.getContract().excuteFaceDetect(path,taskStartEvent);
            }

            @Override
            public void responseResultFaceDetect(boolean isSuccess, String msg, FaceDetectResult faceDetectResult, TaskStartEvent taskStartEvent) {
                DiscoverFragment f=getView();
                if(f==null)return;
                f.getContract().handlerResultFaceDetect(isSuccess,msg,faceDetectResult,taskStartEvent);
            }

            @Override
            public void updateApp(String msg) {
                DiscoverFragment f=getView();
                if(f==null)return;
                f.getContract().updateApp(msg);
            }
        };
    }
}
