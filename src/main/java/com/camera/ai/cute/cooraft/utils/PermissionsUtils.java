package com.camera.ai.cute.cooraft.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.camera.ai.cute.cooraft.ins.PermissionsSuccessResult;

import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Storage permission check before an image or video is saved or shared.
 */
public class PermissionsUtils {

    private static final int REQUEST_CODE = 1001;
    private static final String REQUEST_KEY = "PermissionsUtils";

    /**
     * Up to Android Q (which runs with legacy external storage) saving into the public folders
     * needs the storage permissions. From Android R on, the app's own files in the public media
     * folders and MediaStore inserts need none, so the list is empty.
     */
    private static String[] getPermissions() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        }
        return new String[0];
    }

    /**
     * Permissions already held call successResult at once. Otherwise they are requested, and the
     * system's answer is handed to callbacks.onRequestPermissionsResult, whose callers forward it to
     * EasyPermissions, which then calls their onPermissionsGranted or onPermissionsDenied. The
     * result goes through the activity's result registry because the calling activities do not
     * override onRequestPermissionsResult, so the activity must be a ComponentActivity, as every
     * screen (a FragmentActivity) is.
     */
    public static void checkPermissions(Activity activity, PermissionsSuccessResult successResult, EasyPermissions.PermissionCallbacks callbacks) {
        String[] perms = getPermissions();
        if (perms.length == 0 || EasyPermissions.hasPermissions(activity, perms)) {
            successResult.onSuccessResult();
            return;
        }
        final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(REQUEST_KEY,
                new ActivityResultContracts.RequestMultiplePermissions(),
                new ActivityResultCallback<Map<String, Boolean>>() {
                    @Override
                    public void onActivityResult(Map<String, Boolean> result) {
                        launcher[0].unregister();
                        int[] grantResults = new int[perms.length];
                        for (int i = 0; i < perms.length; i++) {
                            grantResults[i] = Boolean.TRUE.equals(result.get(perms[i]))
                                    ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
                        }
                        callbacks.onRequestPermissionsResult(REQUEST_CODE, perms, grantResults);
                    }
                });
        launcher[0].launch(perms);
    }
}
