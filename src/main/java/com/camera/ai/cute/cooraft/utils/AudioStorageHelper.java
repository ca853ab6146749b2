package com.camera.ai.cute.cooraft.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * AudioStorageHelper 负责将 res/raw 中的音频资源拷贝到外部存储和内部存储中。
 */
public class AudioStorageHelper {

    /**
     * 将指定的 raw 音频资源拷贝到外部存储
     *
     * @param context  上下文
     * @param rawResId 要拷贝的音频资源ID（R.raw.xxx）
     * @param fileName 保存后的文件名
     */
    public static void copyRawAudioToExternalStorage(Context context, int rawResId, String fileName) throws IOException {
        InputStream in = context.getResources().openRawResource(rawResId);
        // The target is the app-specific music directory. A file with the same name is
        // overwritten, because FileOutputStream truncates it.
        File outFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_MUSIC), fileName);
        OutputStream out = new FileOutputStream(outFile);

        // Copies in 1 KB chunks. Only `read` bytes are written, so a short final chunk adds no
        // stale bytes.
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }

        in.close();
        out.close();
    }

    /**
     * 将指定的 raw 音频资源拷贝到内部存储目录。
     * 如果文件已存在，则不会重复拷贝。
     *
     * @param context   上下文
     * @param rawResId  要拷贝的音频资源 ID (例如 R.raw.beep)
     * @param fileName  保存到本地的文件名
     * @throws IOException 如果读写过程中发生错误
     */
    public static void copyRawAudioToInternalStorage(Context context, int rawResId, String fileName) throws IOException {
        InputStream in = context.getResources().openRawResource(rawResId);
        File outFile = new File(context.getFilesDir(), fileName);

        // An existing file is kept as it is, even if the raw resource has changed. Only the first
        // call for a given name copies anything.
        if (outFile.exists()) {
            in.close();
            return;
        }

        OutputStream out = new FileOutputStream(outFile);
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }

        in.close();
        out.close();
    }
}
