/*
 * Gathers shared constants: the preference file and key names, intent extra keys, layout ratios,
 * timing values and storage directories, plus helpers that choose public folders for images and
 * videos. The directory fields call AppMain.getInstance() during class initialization. This class
 * must therefore first be touched after AppMain.onCreate has stored the instance; otherwise that
 * call returns null and initialization fails.
 */
package com.camera.ai.cute.cooraft;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;


public class ConfigCon {
	public final static String APP_VERSION = "1.2.8";
	/**
	 * Name of the preferences file that AppMain opens. TOKEN, DATA_VIBRATE and DATA_NOTIFICATION
	 * are keys inside it.
	 */
	public final static String APP_CONFIG_DATA = "APP_CONFIG_DATA";
	public final static String FILE_PATH = "file_path";
	public final static String OUTPUT_PATH = "output_path";
	
	public final static String ACTION_DATA = "ACTION_DATA";
	public final static String ACTION_TYPE = "ACTION_TYPE";
	public final static String APP_FIRST_LOADING = "APP_FIRST_LOADING";
	public final static String TOKEN = "APP_TOKEN";
	public final static String IMG_SIZE_WIDTH = "img_size_width";
	public final static String IMG_SIZE_HEIGHT = "img_size_height";
	public final static String URL_user_agreemen = "https://static.app.example/app_config/app_agreement/eula.html";
	public final static String URL_privacy_policy = "https://static.app.example/app_config/app_agreement/privacy.html";
	public final static String DATA_VIBRATE = "DATA_VIBRATE";
	public final static String DATA_NOTIFICATION = "DATA_NOTIFICATION";
	public final static String PACKS_GENDER = "PACKS_GENDER";
	public static int radius = 16;
	public static int imgSize = 30;
	/**
	 * p_top and p_bottom sum to 1.0.
	 */
	public static double p_top = .68d;
	public static double p_bottom = .32d;
	public static String scan_lineName = "scan_scanLine_";
	/**
	 * Subfolders of internal app storage, resolved once when the class loads.
	 */
	public static String AnimPath = AppMain.getInstance().getFilesDir().getPath() + File.separator + "anim";
	public static String path = AppMain.getInstance().getFilesDir().getPath() + File.separator + "video";
	/**
	 * Needs external storage to be available at class load, because getExternalFilesDir can return
	 * null.
	 */
	public static String videoPath = AppMain.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath();
	public static int second = 6000;
	public static int task_normal_status = 1000;
	public static String NetERROR = "Failed to retrieve data.";
	
	
	public static String PUB_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAr8+cPDFxO4bXCskl75wa\n" +
			"B9RhQAsiq1h1GBvPeMJdUdkm+wdN8HlaTIBdo0QS3asILA54lk14hYgLO84Strp2\n" +
			"x9YrHEYIciCeXRTAg+hDB/6+6lI83kvtoK9rU+FSSLjRuQwGW1bJN7EuykGAacNg\n" +
			"In7kFYlktbPWKscL7oY8+86ir/kudwhiD1ORz+WMGH5xCawtoch8fYPWc3ZgCsqY\n" +
			"5or/ouMdMDxti3JythkgPSI9Fh6bnDXwWGrOKrUjlhBkSH2hzvTbzOJ881c4Oime\n" +
			"OAHq6JVT9W5YZ3o61x/O9y603NXZa5Mw2mbU/mDDmCQFcnM3qEI9cqWZ9x3ABW35\n" +
			"fQIDAQAB";
	
	
	public static String public_Img_path(Context context) {
		String mPath;
		String status = Environment.getExternalStorageState();
		// When storage is mounted, uses a Picture folder under the external storage root;
		// otherwise uses the internal files directory. The folder is not created here.
		if (Environment.MEDIA_MOUNTED.equals(status)) {
			File file = new File(Environment.getExternalStorageDirectory(), "Picture");
			mPath = file.getPath();
		} else {
			mPath = context.getFilesDir().getPath();
		}
		return mPath;
	}
	
	public static String public_video_path() {
		String mPath;
		// Both SDK branches resolve the same shared Movies directory, create it when absent, and
		// return its path whether or not mkdirs succeeds.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
			File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
			if (!file.exists()) {
				file.mkdirs();
			}
			mPath = file.getPath();
		} else {
			File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
			if (!file.exists()) {
				file.mkdirs();
			}
			mPath = file.getPath();
		}
		return mPath;
	}
}
