/*
 * Stand-in for com.mobile.ffmpeg.util.FFmpegAsyncUtils, part of a JitPack-only wrapper of
 * mobile-ffmpeg that no registry this build uses serves. Written from utils/ShareAndDownUtils, its
 * only caller; the commands run with Debian's ffmpeg program instead of the wrapper's native library.
 */
package com.mobile.ffmpeg.util;

import android.os.AsyncTask;

import java.util.Arrays;

/**
 * Runs each command passed to execute(), one after another, as the arguments of one ffmpeg run
 * (without the program name, e.g. {"-y", "-i", in, out}). The callback hears onFFmpegStart, then
 * onFFmpegProgress as ffmpeg reports it, then onFFmpegSucceed when every run exited with 0,
 * onFFmpegFailed at the first run that did not (or could not start), or onFFmpegCancel after
 * cancel(). The result is the last exit code.
 */
public class FFmpegAsyncUtils extends AsyncTask<String[], Integer, Integer> {
    private FFmpegExecuteCallback callback;
    private String output = "";

    public void setCallback(FFmpegExecuteCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        if (callback != null) {
            callback.onFFmpegStart();
        }
    }

    @Override
    protected Integer doInBackground(String[]... commands) {
        int exitCode = 0;
        for (String[] command : commands) {
            FFmpegRunner runner = new FFmpegRunner();
            exitCode = runner.run(Arrays.asList(command), new FFmpegRunner.Listener() {
                @Override
                public void onProgress(int percent) {
                    publishProgress(percent);
                }

                @Override
                public boolean isCancelled() {
                    return FFmpegAsyncUtils.this.isCancelled();
                }
            });
            output = runner.output;
            if (exitCode != 0) {
                break;
            }
        }
        return exitCode;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (callback != null) {
            callback.onFFmpegProgress(values[0]);
        }
    }

    @Override
    protected void onPostExecute(Integer exitCode) {
        if (callback == null) {
            return;
        }
        if (exitCode == 0) {
            callback.onFFmpegSucceed(output);
        } else {
            callback.onFFmpegFailed(output);
        }
    }

    @Override
    protected void onCancelled(Integer exitCode) {
        if (callback != null) {
            callback.onFFmpegCancel();
        }
    }
}
