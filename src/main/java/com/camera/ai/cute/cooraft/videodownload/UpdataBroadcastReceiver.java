/*
 * Reacts to a download broadcast by having the VideoDownLoads singleton start the next queued URL.
 * The id read here defaults to -1 when absent.
 */
package com.camera.ai.cute.cooraft.videodownload;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UpdataBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        long enqueue = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        VideoDownLoads.getInstance().sendEmptyMsg(1,enqueue);
    }
}
