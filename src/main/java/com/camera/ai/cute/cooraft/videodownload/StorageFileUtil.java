/*
 * Helpers for the app's storage folders. getFileNames(Context) creates the shared outputDirectory
 * on demand and lists its entry names. outputImgDirectory returns the public Pictures folder and
 * creates it if missing.
 */
package com.camera.ai.cute.cooraft.videodownload;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.camera.ai.cute.cooraft.ConfigCon;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StorageFileUtil {
    /**
     * Built once when the class loads, so a later change to ConfigCon.videoPath does not move it.
     */
    public static File outputDirectory =new File(ConfigCon.videoPath);


    public static File[] getFileNames(File folder){
        // Returns null, not an empty array, when folder is not a directory or cannot be read.
        return folder.listFiles();
    }

    public static List<String> getFileNames(Context context){
        if (!outputDirectory.exists()) {
            outputDirectory.mkdirs();
        }
        String[] filenames = outputDirectory.list();
        List<String> fileNames=new ArrayList<>();
        // list() gives null if the directory still does not exist or is unreadable, and then the
        // empty ArrayList is kept; otherwise the result is a fixed-size view that cannot be added
        // to.
        if(null!=filenames){
            fileNames= Arrays.asList(filenames);
        }
        return fileNames;
    }
    public static String outputImgDirectory() {
        // Both branches resolve the same public Pictures path and create it if missing.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            String outpath = file.getPath();
            File file1 = new File(outpath);
            if (!file1.exists()) {
                file1.mkdirs();
            }
            return file1.getPath();
        }
        File directoryPictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!directoryPictures.exists()) {
            directoryPictures.mkdirs();
        }
        return directoryPictures.getPath();
    }

}
