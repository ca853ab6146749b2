/*
 * Static wrappers around single platform calls, so each one sits behind its own method: waveform
 * vibration, clipping a rectangle out of a canvas, registering a receiver with a flags argument,
 * and creating a directory tree.
 */
package com.camera.ai.cute.cooraft.ui.act;

import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.VibrationEffect;

import com.camera.ai.cute.cooraft.videodownload.UpdataBroadcastReceiver;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

public abstract class ApiCompat {
    public ApiCompat() {
    }

    public static VibrationEffect createVibration(long[] timings) {
        // A repeat index of -1 plays the timings once with no loop.
        return VibrationEffect.createWaveform(timings, -1);
    }

    public static void clipOutRect(Canvas canvas, RectF rect) {
        canvas.clipOutRect(rect);
    }

    public static void registerReceiverWithFlags(HomeActivity self, UpdataBroadcastReceiver downloadReceiver, IntentFilter filter) {
        self.registerReceiver(downloadReceiver,filter,4);
    }

    public static void createDirectories(Path path,FileAttribute<?>[] attrs) throws IOException {
        // Creates any missing parent directories too, and does not fail when the path already
        // exists as a directory.
        Files.createDirectories(path,attrs);
    }
}
