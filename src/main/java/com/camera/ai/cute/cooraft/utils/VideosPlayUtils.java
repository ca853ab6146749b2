/*
 * Drives one shared video player: the instance from getViewUtils owns one ExoPlayerHelper. Each
 * public play method attaches a SurfaceView, TextureView or PlayerView, may mute the player, and
 * then goes through the private playVideo. That method plays the local copy in
 * StorageFileUtil.outputDirectory when the URL's file is already there; otherwise it downloads
 * through VideoUtils and plays when the download completes. requestId and the Handler make sure
 * that only the newest request's download starts playback. release tears the player down and
 * clears the singleton, so the next getViewUtils call builds a fresh player.
 */
package com.camera.ai.cute.cooraft.utils;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.TextureView;

import com.camera.ai.cute.cooraft.AppMain;
import com.camera.ai.cute.cooraft.ins.PlayListener;
import com.camera.ai.cute.cooraft.ins.ProgressCallBack;
import com.camera.ai.cute.cooraft.videodownload.BatchVideoDownloader;
import com.camera.ai.cute.cooraft.videodownload.StorageFileUtil;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 视频播放辅助类
 */
public class VideosPlayUtils {

    /**
     * Created lazily by getViewUtils; release sets it back to null.
     */
    static VideosPlayUtils viewUtils;

    public static VideosPlayUtils getViewUtils() {
        if (null == viewUtils) {
            viewUtils = new VideosPlayUtils();
        }
        return viewUtils;
    }

    ExoPlayerHelper exoPlayer;
    ProgressCallBack progressCallBack;
    /**
     * Every play request increments it, and loadVideo captures it, so the handler ignores a
     * download that finishes after a newer request. Example: request 1 starts downloading and
     * request 2 follows. Request 1's message carries arg1 1, which no longer equals 2, so it does
     * not play.
     */
    int requestId;

    /**
     * Bound to the looper of the thread that constructs this instance. Download completions are
     * moved onto this handler from OkHttp's thread before the player is touched. It starts
     * playback, then calls onProgressFinish with the downloaded file path.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@androidx.annotation.NonNull Message msg) {
            if (msg.what == 1 && msg.arg1 == requestId) {
                String url = (String) msg.obj;
                play(url);
                if (null != progressCallBack) {
                    progressCallBack.onProgressFinish(url);
                }
            }
            return false;
        }
    });

    /**
     * Creates and initializes the player with the context from AppMain, so a player exists as soon
     * as the instance does.
     */
    public VideosPlayUtils() {
        exoPlayer = new ExoPlayerHelper();
        initializePlayer(AppMain.getContext());
    }

    /**
     * 指定外部播放器
     *
     * @param context
     * @param url
     * @param playerView
     */
    public void playSurfaceVideo(Context context, String url, SurfaceView playerView) {
        // Passes volume 0, so this overload always plays muted, and it passes no progress
        // callback.
        playSurfaceVideo(context, url, playerView, 0, null);
    }

    /**
     * 指定外部播放器
     *
     * @param context
     * @param url
     * @param playerView
     * @param volume               默认是开启音量的， 0关闭其他开启
     * @param progressCallBack：进度回调
     */
    public void playSurfaceVideo(Context context, String url, SurfaceView playerView, int volume, ProgressCallBack progressCallBack) {
        this.progressCallBack = progressCallBack;
        exoPlayer.getPlayer().setVideoSurfaceView(playerView);
        // 0 mutes the shared player; any other value turns the sound back on.
        if (volume == 0) {
            exoPlayer.getPlayer().setVolume(0);
        } else {
            exoPlayer.getPlayer().setVolume(1f);
        }
        playVideo(context, url);
    }

    /**
     * 指定外部播放器
     *
     * @param context
     * @param url
     * @param playerView
     * @param volume               默认是开启音量的， 0关闭其他开启
     * @param progressCallBack：进度回调
     */
    public void playVideo(Context context, String url, TextureView playerView, int volume, ProgressCallBack progressCallBack) {
        this.progressCallBack = progressCallBack;
        exoPlayer.getPlayer().setVideoTextureView(playerView);
        // Only 0 changes the volume. Any other value keeps whatever volume the shared player had
        // from earlier calls, unlike playSurfaceVideo, which sets it to full.
        if (volume == 0) {
            exoPlayer.getPlayer().setVolume(0);
        }
        playVideo(context, url);
    }


    /**
     * 内部播放器播放，自己下载后进行播放
     *
     * @param context
     * @param url
     * @param playerView
     */
    public void playVideo(Context context, String url, PlayerView playerView) {
        // Passing -1 leaves the player's current volume unchanged.
        playVideo(context, url, playerView, -1, null);
    }

    /**
     * 内部播放器播放，自己下载后进行播放
     *
     * @param context
     * @param url
     * @param playerView
     * @param volume               默认是开启音量的， 0关闭其他开启
     * @param progressCallBack：进度回调
     */
    public void playVideo(Context context, String url, PlayerView playerView, int volume, ProgressCallBack progressCallBack) {
        if (volume == 0) {
            exoPlayer.getPlayer().setVolume(0);
        }
        this.progressCallBack = progressCallBack;
        // Hides the built-in playback controls and binds the shared player to this view.
        playerView.setUseController(false);
        playerView.setPlayer(exoPlayer.getPlayer());
        playVideo(context, url);
    }


    private void playVideo(Context context, String url) {
        // Incremented before the cache check, so even a request served from the local file
        // invalidates any download still running for an earlier request.
        requestId++;
        // The normalized URL is used both for the cache lookup and for the download, so the file
        // VideoUtils saves gets the name this lookup matches next time.
        url = FileUtils.remplaceTimeVideo(url);
        List<String> list = StorageFileUtil.getFileNames(context);
        if (null != list && !list.isEmpty()) {
            String filName = BatchVideoDownloader.getFileNameFromUrl(url);
            if (list.contains(filName)) {
                //文件已下载
                File file = new File(StorageFileUtil.outputDirectory, filName);
                Uri uri = Uri.fromFile(file);
                // On a cache hit the callback gets the local path before playback starts, which is
                // the same point at which the handler reports a finished download.
                if (null != progressCallBack) {
                    progressCallBack.onProgressFinish(uri.getPath());
                }
                exoPlayer.play(uri.getPath());
                return;
            }
        }
        // Reached on a cache miss, and also when the directory listing is null or empty.
        loadVideo(context, url, progressCallBack);
    }

    private void initializePlayer(Context context) {
        exoPlayer.initializePlayer(context);
    }


    private void loadVideo(Context context, String url, ProgressCallBack callBack) {
        // Captured now so the completion message can be matched against requestId when it arrives.
        final int id = requestId;
        VideoUtils.downloadVideo(context, url, new VideoUtils.VideoDownloadListener() {
            @Override
            public void onDownloadCompleted(String filePath) {
                // Posted to the handler because this callback runs on OkHttp's thread.
                Message message = new Message();
                message.what = 1;
                message.arg1 = id;
                message.obj = filePath;
                handler.sendMessage(message);
            }

            @Override
            public void onDownloadFailed(String errorMessage) {
                // Errors go to the callback directly on OkHttp's thread and are not filtered by
                // requestId, so a stale request's failure still reaches the callback it started
                // with.
                if ((null != callBack)) {
                    callBack.onError(errorMessage);
                }
            }
        });
    }

    private void play(String url) {
        // Rebuilds the path from the name that getFileNameFromUrl returns for the given string.
        // After release exoPlayer is null, and nothing plays.
        File file = new File(StorageFileUtil.outputDirectory, BatchVideoDownloader.getFileNameFromUrl(url));
        Log.d("---AQCT", "播放视频-----开始播放--uri:" + file.getPath());
        if (null != exoPlayer) {
            exoPlayer.play(file.getPath());
        }
    }

    // 继续播放
    public void rePlay() {
        // Resumes from the current position; does nothing if the video is already playing or the
        // player is gone.
        if (null != exoPlayer) {
            Player player = exoPlayer.getPlayer();
            if (null == player) {
                return;
            }
            boolean playing = player.isPlaying();
            if (!playing) {
                player.play();
            }
        }
    }

    // 重头播放
    public void rePlay(int playIndex) {
        if (null != exoPlayer) {
            Player player = exoPlayer.getPlayer();
            if (null == player) {
                return;
            }
            // Seeks to the start and plays only when the player is not playing; while a video is
            // playing, this call does nothing.
            boolean playing = player.isPlaying();
            if (!playing) {
                player.seekTo(0L);
                player.play();
            }
        }
    }

    /**
     * Toggles between play and pause. listener must be non-null whenever a player exists. onPlay
     * is called before play() and onPause after pause().
     */
    public void continuePlay(PlayListener listener) {
        if (null != exoPlayer) {
            Player player = exoPlayer.getPlayer();
            if (null == player) {
                return;
            }
            boolean playing = player.isPlaying();
            if (playing) {
                player.pause();
                listener.onPause();
            } else {
                listener.onPlay();
                player.play();
            }
        }
    }

    // 暂停播放
    public void pause() {
        if (null != exoPlayer) {
            Player player = exoPlayer.getPlayer();
            if (null == player) {
                return;
            }
            boolean playing = player.isPlaying();
            if (playing) {
                player.pause();
            }
        }
    }

    /**
     * Stops before releasing, then drops both the player and the singleton reference. This
     * instance cannot play afterwards, so callers need a new one from getViewUtils.
     */
    public void release() {
        // 释放播放器资源
        if (null != exoPlayer) {
            exoPlayer.stop();
            exoPlayer.release();
            exoPlayer = null;
        }
        viewUtils = null;
    }

    /**
     * 获取视频的宽高
     *
     * @param videoUrl （远程网络地址）
     */
    public int[] getVideoResolution(Context context, String videoUrl) {
        int[] resolution = new int[2];
        // Reads the local copy of the URL's file, not the network address, so a video that has not
        // been downloaded yet gives the defaults.
        videoUrl = FileUtils.remplaceTimeVideo(videoUrl);
        String fileName = BatchVideoDownloader.getFileNameFromUrl(videoUrl);
        File file = new File(StorageFileUtil.outputDirectory, fileName);
        Uri uri = Uri.fromFile(file);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

        try {
            // 设置数据源
            retriever.setDataSource(context, uri);

            // 获取视频宽度
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);

            // 获取视频高度
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);

            String videoResolution = width + "x" + height;

            // 默认是竖屏 【width：768     w:width位置代表高 】
            if (!TextUtils.isEmpty(width)) {
                resolution[0] = Integer.parseInt(width);
            } else {
                resolution[0] = 768;
            }
            // 默认是竖屏 【height:1024     width:height位置代表长】
            if (!TextUtils.isEmpty(height)) {
                resolution[1] = Integer.parseInt(height);
            } else {
                resolution[1] = 1024;
            }
            Log.i("----x", "---视频的----宽高：" + videoResolution);

        } catch (Exception e) {
            e.printStackTrace();
            resolution[0] = 768;
            resolution[1] = 1024;
        } finally {
            // release declares IOException in the SDK this code compiles against, so it must be
            // caught here; a failure is only logged.
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return resolution;
    }
}
