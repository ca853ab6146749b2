/*
 * Static file helpers that clear a directory's contents, build the local path of a downloaded
 * video from its URL, and copy a file. Others resolve a content Uri to a file path and ask the
 * media scanner to index a file. getNativeVideoUrl runs remplaceTimeVideo, then
 * BatchVideoDownloader.getFileNameFromUrl, and places the result under
 * StorageFileUtil.outputDirectory. URLs that differ only after "?t=" therefore map to the same
 * local path.
 */
package com.camera.ai.cute.cooraft.utils;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.camera.ai.cute.cooraft.videodownload.BatchVideoDownloader;
import com.camera.ai.cute.cooraft.videodownload.StorageFileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    /**
     * Deletes files at every depth but leaves each directory, now empty, in place. A missing dir,
     * or a listing that returns null, does nothing.
     */
    private static void deleteDirectory(File dir) {
        if (dir.exists()) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        deleteDirectory(file);
                    } else {
                        file.delete();
                    }
                }
            }
        }
    }
    /**
     * Leaves the path as an existing directory with no regular files beneath it. An existing
     * directory is emptied as in deleteDirectory; a missing one is created together with its
     * parents.
     */
    public static void resetFiles(String file) {
        File dir = new File(file);
        if (dir.exists()) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File f : files) {
                    if (f.isDirectory()) {
                        deleteDirectory(f);
                    } else {
                        f.delete();
                    }
                }
            }

        } else {
            dir.mkdirs();
        }

    }

    public static String getNativeVideoUrl(String fileName) {
        // Null or empty input gives an empty string, not a path under the output directory.
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        StringBuilder fileBuilder = new StringBuilder();
        fileBuilder.append(StorageFileUtil.outputDirectory);
        fileBuilder.append(File.separator);
        fileBuilder.append(BatchVideoDownloader.getFileNameFromUrl(remplaceTimeVideo(fileName)));
        return fileBuilder.toString();
    }


    /**
     * Overwrites an existing destination. Exceptions from opening, reading or writing propagate,
     * after whichever streams were opened have been closed.
     */
    public static void copyFile(String sourcePath, String desPath) throws IOException {
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            fileInputStream = new FileInputStream(sourcePath);
            fileOutputStream = new FileOutputStream(desPath);
            byte[] bytes = new byte[1024];
            int readCount = 0;
            // read returns -1 at end of file, which ends the loop; up to 1024 bytes are copied per
            // pass.
            while ((readCount = fileInputStream.read(bytes)) > 0) {
                fileOutputStream.write(bytes, 0, readCount);
            }
        } finally {
            if (fileInputStream != null) {
                fileInputStream.close();
            }
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
        }
    }


    /**
     * Returns null if the provider gives no row or no DATA column, or if the query throws; every
     * exception is swallowed.
     */
    public static String getPathFromURI(final Context context, final Uri uri) {
        Cursor cursor = null;
        String path = null;
        try {
            String[] ivProj = new String[]{MediaStore.Files.FileColumns.DATA};
            cursor = context.getContentResolver().query(uri, ivProj, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
                path = cursor.getString(column_index);
            }
        } catch (Exception ignore) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return path;
    }

    /**
     * @param file 通知媒体库更新文件夹
     */
    public static void publishFile(Context context, File file) {
        if (file == null) {
            return;
        }

        // Notifies the media store twice, through the scan broadcast and through
        // MediaScannerConnection; the completion callback does nothing.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);

        MediaScannerConnection.scanFile(context,
                new String[]{file.getAbsolutePath()}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String s, Uri uri) {

                    }
                });
    }

    public static String remplaceTimeVideo(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // Removes everything from the first "?t=" to the end, so "a/b.mp4?t=123" becomes
        // "a/b.mp4". Input without "?t=" is returned unchanged.
        int startIndex = url.indexOf("?t=");
        if (-1 != startIndex) {
            url = url.replace(url.substring(startIndex, url.length()), "");
            return url;
        } else {
            return url;
        }
    }

}
