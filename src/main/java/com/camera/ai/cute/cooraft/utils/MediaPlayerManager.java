package com.camera.ai.cute.cooraft.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Plays one looping demo video on a SurfaceView. The surface usually does not exist yet when play
 * is called, so the player is attached to it when it is created and detached when it is destroyed
 * (e.g. when a guide page scrolls away) while playback goes on.
 */
public class MediaPlayerManager {

    private static final String TAG = "MediaPlayerManager";

    private MediaPlayer mediaPlayer;
    private SurfaceHolder holder;
    private SurfaceHolder.Callback holderCallback;

    /**
     * Starts uri as soon as it is prepared. A video already playing through this manager is
     * released first. A source that cannot be opened is logged and nothing plays.
     */
    public void play(Context context, Uri uri, SurfaceView surfaceView) {
        replace();
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(context, uri);
        } catch (Exception e) {
            Log.e(TAG, "setDataSource failed: " + uri, e);
            player.release();
            return;
        }
        player.setLooping(true);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        mediaPlayer = player;

        holder = surfaceView.getHolder();
        holderCallback = new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                if (mediaPlayer != null) {
                    mediaPlayer.setDisplay(surfaceHolder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                if (mediaPlayer != null) {
                    mediaPlayer.setDisplay(null);
                }
            }
        };
        holder.addCallback(holderCallback);
        if (holder.getSurface() != null && holder.getSurface().isValid()) {
            player.setDisplay(holder);
        }
        player.prepareAsync();
    }

    /**
     * Releases the player and stops listening to the surface. Safe to call more than once.
     */
    public void replace() {
        if (holder != null && holderCallback != null) {
            holder.removeCallback(holderCallback);
        }
        holder = null;
        holderCallback = null;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
