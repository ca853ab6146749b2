/*
 * Downloads URLs one at a time through the system DownloadManager. URLs go into a QueueBean.
 * dequeue takes the head and enqueues it as a hidden download in the app's external Downloads
 * folder. Each message 1, posted by UpdataBroadcastReceiver or by a failed enqueue, starts the
 * next head, so the chain runs until a head is null or empty. init must set the context before any
 * download starts.
 */
package com.camera.ai.cute.cooraft.videodownload;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.camera.ai.cute.cooraft.bean.QueueBean;

import java.util.List;

public class VideoDownLoads {
    String TAG = "-------VideoDownLoads:";
    Context context ;
    /**
     * Holds only the id of the most recent enqueue; each new download overwrites it.
     */
    long downloadId = 0;
    QueueBean queueBean=new QueueBean();

    public void init(Context context) {
        this.context =  context;
    }

    /**
     * Uses the constructor without a Looper, so it binds to the Looper of the thread that first
     * builds the singleton; that thread needs one, or construction throws.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if(1 == msg.what){
                dequeue();
            }
            return false;
        }
    });


    private void downloadVideo(String url) {
        // A null or empty URL ends the chain: nothing is enqueued, so no completion broadcast
        // arrives to start another.
        if (TextUtils.isEmpty(url)) return;
        try {
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            String fileName = getFileNameFromUrl(url);
            request.setDestinationInExternalFilesDir(context,Environment.DIRECTORY_DOWNLOADS,fileName);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
            downloadId =  downloadManager.enqueue(request);
        }catch (Exception exception){
            Log.i(TAG,"------下载视频----downloadVideo---Exception："+exception);
            // No completion broadcast follows a failed enqueue, so move the queue on here.
            handler.sendEmptyMessage(1);
        }
    }

    public void downloadVideo(List<String> videoUrls) {
        if(null==videoUrls||videoUrls.isEmpty()){return;}
        for (String videoUrl : videoUrls) {
            // An empty URL would stay at the head: it starts no download, so no completion moves on.
            if (TextUtils.isEmpty(videoUrl)) continue;
            queueBean.enqueue(videoUrl);
        }
        // Takes the head off the queue and starts it; each completion broadcast then starts the next.
        dequeue();
    }
    private void dequeue() {
        downloadVideo(queueBean.dequeue());
    }
    private String getFileNameFromUrl(String url) {
        int lastSlashIndex = url.lastIndexOf('/');
        return url.substring(lastSlashIndex + 1);
    }

    private static VideoDownLoads loads ;

    /**
     * Created lazily on the first call and never reset, so the queue and context last for the
     * whole process.
     */
    public static  VideoDownLoads getInstance(){
        if(null==loads){
            loads = new VideoDownLoads();
        }
        return loads;
    }

    public void sendEmptyMsg(int what, long downloadId) {
        handler.sendEmptyMessage(what);
    }
}
