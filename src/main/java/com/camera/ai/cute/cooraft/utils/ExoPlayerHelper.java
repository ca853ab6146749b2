/*
 * Wraps one ExoPlayer that plays URLs in a loop and tells an OnProgressListener when playback
 * becomes ready or fails. initializePlayer must run before any other call. Until then player is
 * null, and play, pause, rePlay, stop and release return without doing anything. initializePlayer
 * registers the listener that forwards state to the callback, while each play call swaps in a
 * fresh listener that only logs errors. Both ready and error call the callback with true, so it
 * learns only that loading has ended, not whether it succeeded.
 */
package com.camera.ai.cute.cooraft.utils;

import android.content.Context;
import android.util.Log;

import com.camera.ai.cute.cooraft.ins.OnProgressListener;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.Clock;

public class ExoPlayerHelper {
    private ExoPlayer player;

    /**
     * May be null when the no-argument constructor is used; every callback checks it before use.
     */
    OnProgressListener listener;

    /**
     * Kept so that the next play call can remove it, which leaves at most one logging listener
     * registered.
     */
    private Player.Listener errorLogListener;

    public ExoPlayerHelper(OnProgressListener onProgress) {
        this.listener = onProgress;
        Log.d("---AQCT", "初始化播放器-------");
    }

    public void play(String url){
        play(url, Player.REPEAT_MODE_ALL);
    }

    /**
     * model is an ExoPlayer repeat mode. The one-argument overload passes REPEAT_MODE_ALL, so the
     * item loops.
     */
    public void play(String url, int model){
        if(player == null){
            return;
        }
        MediaItem mediaItem = MediaItem.fromUri(url);
        // Replaces whatever item was set before and prepares the new one from the start.
        player.setMediaItem(mediaItem);
        player.prepare();
        player.play();
        player.setPlayWhenReady(true);
        player.setRepeatMode(model);

        // The listener from the previous call is replaced on every call. It only logs errors, and
        // reporting to the progress listener is done by the one from initializePlayer.
        if (errorLogListener != null) {
            player.removeListener(errorLogListener);
        }
        errorLogListener = new Player.Listener() {
            @Override
            public void onPlayerError(PlaybackException error) {
                Player.Listener.super.onPlayerError(error);
                Log.d("ExoPlayer", "播放异常  error" + error);
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                Player.Listener.super.onPlayerStateChanged(playWhenReady, playbackState);
            }


        };
        player.addListener(errorLogListener);
    }

    public ExoPlayerHelper() {
    }


    public ExoPlayer getPlayer() {
        return player;
    }

    public void initializePlayer(Context context) {
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);//renderFactory
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(context);//轨道选择
        DefaultLoadControl loadControl = new DefaultLoadControl();//缓存
        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(context, new DefaultExtractorsFactory());
        // The bandwidth meter is a shared singleton for the context, while the other components
        // are created fresh for each player.
        DefaultBandwidthMeter bandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(context);
        DefaultAnalyticsCollector analyticsCollector = new DefaultAnalyticsCollector(Clock.DEFAULT);
        player = new ExoPlayer.Builder(context,
                        renderersFactory,
                        mediaSourceFactory,
                        trackSelector,
                        loadControl,
                        bandwidthMeter,
                        analyticsCollector)
                .build();

        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                Player.Listener.super.onPlaybackStateChanged(state);
                if(listener == null){
                    return;
                }
                // Only STATE_READY is reported; idle, buffering and ended states are ignored.
                switch (state) {
                    case Player.STATE_READY:
                        listener.onProgresChanged(true);
                        break;
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                Player.Listener.super.onPlayerError(error);
                if(listener == null){
                    return;
                }
                listener.onProgresChanged(true);
            }
        });
    }

    public void pause() {
        if(player == null){
            return;
        }
        if (player.isPlaying()) {
            player.pause();
        }
    }


    public void rePlay() {
        if(player == null){
            return;
        }
        if (!player.isPlaying()) {
            player.play();
        }
    }

    public void release() {
        // player keeps pointing at the released instance. A new player exists only after
        // initializePlayer runs again.
        if (player != null) {
            player.release();
        }
    }

    public void stop() {
        if(player == null){
            return;
        }
        // After stop the player is idle and needs a fresh prepare, which play(url) performs,
        // before playback can resume.
        player.stop();
    }
}
