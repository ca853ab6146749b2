/*
 * The videos fragment calls the request methods, and each one forwards to the model's contract.
 * The model answers through the response, goLogin and updateApp methods, which pass to the
 * fragment's contract. The TaskStartEvent is carried through upload and face detect unchanged, so
 * the fragment can tell which task a result belongs to.
 */
package com.camera.ai.cute.cooraft.ui.fragment.main.videos;

import com.camera.ai.cute.cooraft.bean.FaceDetectResult;
import com.camera.ai.cute.cooraft.bean.UploadFileResult;
import com.camera.ai.cute.cooraft.bean.VideosHomepageResult;
import com.camera.ai.cute.cooraft.eventmsg.TaskStartEvent;
import com.camera.ai.cute.cooraft.ui.base.BaseFragmentPresenter;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Relays requests to the model and results to VideosFragment. Every callback that reaches the
 * fragment first checks getView(), so a result arriving after the fragment is gone is silently
 * dropped.
 */
public class VideosPresenter extends BaseFragmentPresenter<VideosModel, VideosFragment, VideosContract.Persenter> {
    @Override
    public VideosModel getModel() {
        // Each call makes a new model bound to this presenter, and the model sends its results
        // back through this presenter's contract.
        return new VideosModel(this);
    }
    @Override
    public VideosContract.Persenter getContract() {
        // Each call builds a new stateless contract; every method reads m and getView() from the
        // enclosing presenter.
        return new VideosContract.Persenter() {
            @Override
            public void goLogin() {
                // Called by the model on code 100003 in place of any result callback.
                VideosFragment f=getView();
                if(f==null)return;
                f.getContract().goLogin();
            }

            @Override
            public void requestVideosHomepage() {
                // The result returns through responseResultVideosHomepage, unless code 100003 or
                // 900000 routes it to goLogin or updateApp instead.
                m.getContract().excuteVideosHomepage();
            }

            @Override
            public void responseResultVideosHomepage(boolean isOk, String msg, VideosHomepageResult result) {
                VideosFragment f=getView();
                if(f==null)return;
                f.getContract().handlerResultVideosHomepage(isOk,msg,result);
            }

            @Override
            public void requestUploadFile(MultipartBody.Part imgfile, RequestBody user_id, TaskStartEvent event) {
                // event comes back unchanged in responseResultUploadFile.
                m.getContract().excuteUploadFile(imgfile,user_id,event);
            }

            @Override
            public void responseResultUploadFile(boolean isOk, String msg, UploadFileResult result, TaskStartEvent event) {
                VideosFragment f=getView();
                if(f==null)return;
                f.getContract().handlerResultUploadFile(isOk,msg,result,event);
            }

            @Override
            public void requestFaceDetect(String userId, TaskStartEvent event) {
                // The result returns with the same event through responseResultFaceDetect, or
                // through goLogin on code 100003; code 900000 arrives here as an ordinary failure.
                m.getContract().excuteFaceDetect(userId,event);
            }

            @Override
            public void responseResultFaceDetect(boolean isOk, String msg, FaceDetectResult result, TaskStartEvent event) {
                VideosFragment f=getView();
                if(f==null)return;
                f.getContract().handlerResultFaceDetect(isOk,msg,result,event);
            }

            @Override
            public void updateApp(String msg) {
                // Reached when the homepage or upload request gets code 900000; msg is the
                // server's message.
                VideosFragment f=getView();
                if(f==null)return;
                f.getContract().updateApp(msg);
            }
        };
    }
}
