/*
 * Part of the stand-in for the JitPack-only com.mobile.ffmpeg wrapper (see FFmpegAsyncUtils): what
 * FFmpegAsyncUtils and FFmpegAsyncUtils2 share, which differ only in the form of a command.
 */
package com.mobile.ffmpeg.util;

import android.os.AsyncTask;

import java.util.List;

/**
 * Runs each command passed to execute(), one after another, as one ffmpeg run. The callback hears
 * onFFmpegStart, then onFFmpegProgress as ffmpeg reports it, then onFFmpegSucceed when every run
 * exited with 0, onFFmpegFailed at the first run that did not (or could not start), or
 * onFFmpegCancel after cancel(). The result is the last exit code.
 */
abstract class FFmpegTask<C> extends AsyncTask<C, Integer, Integer> {
    private FFmpegExecuteCallback callback;
    private String output = "";

    /** The command's arguments for ffmpeg, without the program name. */
    abstract List<String> arguments(C command);

    public void setCallback(FFmpegExecuteCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        if (callback != null) {
            callback.onFFmpegStart();
        }
    }

    @SafeVarargs
    @Override
    protected final Integer doInBackground(C... commands) {
        int exitCode = 0;
        for (C command : commands) {
            FFmpegRunner runner = new FFmpegRunner();
            exitCode = runner.run(arguments(command), new FFmpegRunner.Listener() {
                @Override
                public void onProgress(int percent) {
                    publishProgress(percent);
                }

                @Override
                public boolean isCancelled() {
                    return FFmpegTask.this.isCancelled();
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
