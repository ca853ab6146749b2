package com.camera.ai.cute.cooraft.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.camera.ai.cute.cooraft.ConfigCon;
import com.camera.ai.cute.cooraft.ins.AsyncTaskCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Locale;

/**
 * Writes the captured animation frames as ConfigCon.AnimPath/img0001.jpg, img0002.jpg, ... (the
 * image sequence that ShareAndDownUtils turns into a video with FFmpeg), off the main thread, then
 * reports on the main thread whether every frame was written.
 */
public class SaveBitmapTask extends AsyncTask<Void, Void, Boolean> {

    private static final String TAG = "SaveBitmapTask";

    private final List<Bitmap> frames;
    private final AsyncTaskCallback callback;

    /**
     * context, netVideoPath and isShare belong to the caller's later steps; writing the frames
     * does not need them.
     */
    public SaveBitmapTask(Context context, List<Bitmap> frames, String netVideoPath, boolean isShare, AsyncTaskCallback callback) {
        this.frames = frames;
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        // Frames of an earlier run are removed so FFmpeg reads only this sequence.
        FileUtils.resetFiles(ConfigCon.AnimPath);
        for (int i = 0; i < frames.size(); i++) {
            File file = new File(ConfigCon.AnimPath, String.format(Locale.US, "img%04d.jpg", i + 1));
            try (OutputStream out = new FileOutputStream(file)) {
                if (!frames.get(i).compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    return false;
                }
            } catch (IOException e) {
                Logger.e(TAG, "save frame " + file.getName(), e);
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onPostExecute(Boolean succeeded) {
        if (callback != null) {
            callback.onTaskResult(succeeded);
        }
    }
}
