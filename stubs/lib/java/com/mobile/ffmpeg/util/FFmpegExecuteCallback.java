/*
 * Stand-in for com.mobile.ffmpeg.util.FFmpegExecuteCallback, part of a JitPack-only wrapper of
 * mobile-ffmpeg that no registry this build uses serves. The five events FFmpegAsyncUtils and
 * FFmpegAsyncUtils2 report, as utils/ShareAndDownUtils implements them.
 */
package com.mobile.ffmpeg.util;

public interface FFmpegExecuteCallback {

    void onFFmpegStart();

    /**
     * @param successMsg what ffmpeg printed
     */
    void onFFmpegSucceed(String successMsg);

    /**
     * @param errorMsg what ffmpeg printed, or the reason it could not be run
     */
    void onFFmpegFailed(String errorMsg);

    /**
     * @param progress percent of the input's duration written so far, 0 to 100
     */
    void onFFmpegProgress(Integer progress);

    void onFFmpegCancel();
}
