/*
 * Holds process-wide state for the app. onCreate captures the Application instance and context,
 * caps image sizes to the screen width, restores the session token and notification flags from
 * SharedPreferences, and starts the video cache, download and task singletons. Static getters
 * expose the context, session and size caps to the rest of the program, so onCreate must run
 * before any of them are read. Instance fields hold remaining usage counts per privilege, VIP
 * status and a duplicate-free list of running task names; callers keep them current through
 * updatePrivileges, updateVip and the run-task methods.
 */
package com.camera.ai.cute.cooraft;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.camera.ai.cute.cooraft.bean.PrivilegesInfo;
import com.camera.ai.cute.cooraft.bean.PrivilegesResult;
import com.camera.ai.cute.cooraft.bean.VipResult;
import com.camera.ai.cute.cooraft.utils.RsaUtils;
import com.camera.ai.cute.cooraft.utils.ScreenUtils;
import com.camera.ai.cute.cooraft.utils.SharedPreferencesUtils;
import com.camera.ai.cute.cooraft.utils.TaskManager;
import com.camera.ai.cute.cooraft.videodownload.VideoDownLoads;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;


public class AppMain extends Application {
	/**
	 * Opened in onCreate. setSession skips persisting while it is still null.
	 */
	static SharedPreferences sp;
	private static AppMain s_appmain;
	private static Context context;
	/**
	 * Holds the token in its stored form: onCreate loads it from preferences as saved, and
	 * setSession saves the encrypted value.
	 */
	static String session;
	/**
	 * Upper bound in pixels for images. onCreate lowers it to the screen width when the screen is
	 * narrower.
	 */
	private static int maxSize = 1280;
	/**
	 * Clamped the same way as maxSize, from a larger default.
	 */
	private static int maxWaterSize = 1536;
	boolean noticVibration, notificationOpen;
	int bottomNavHeight = 0;
	int[] imgSize;
	
	long canUseCoomojTimes = 0;
	long canUseMotionTimes = 0;
	long canUsePackTimes = 0;
	long canUsePackDailyTimes = 0;
	long canUseStylesTimes = 0;
	
	boolean isVip = false;
	VipResult vipResult;
	
	SimpleCache simpleCache = null;
	/**
	 * Task names without duplicates, which addRunTask enforces.
	 */
	List<String> runTask = new ArrayList<>();
	
	public static String getAppVersion() {
		return "1.2.8";
	}
	
	public static Context getContext() {
		return context;
	}
	
	public static AppMain getInstance() {
		return s_appmain;
	}
	
	public static int getMaxSize() {
		return maxSize;
	}
	
	public static int getMaxWaterSize() {
		return maxWaterSize;
	}
	
	public static String getSession() {
		return session;
	}
	
	private void initVideoCache() {
		LeastRecentlyUsedCacheEvictor evictor =
				new LeastRecentlyUsedCacheEvictor(1000 * 1024 * 1024);
		// Guards against building a second SimpleCache over the same directory. onCreate creates
		// it once per process.
		if (simpleCache == null) {
			simpleCache = new SimpleCache(getCacheDir(), evictor, new ExoDatabaseProvider(this));
		}
	}
	
	public static void setSession(String ss) {
		// Keeps the value returned by RsaUtils.encryptWithPublicKey, not ss itself, both in memory
		// and in preferences.
		session = RsaUtils.encryptWithPublicKey(ss);
		if (sp != null) {
			sp.edit().putString(ConfigCon.TOKEN, session).apply();
		}
	}
	
	public void addRunTask(String task) {
		if (!runTask.contains(task))
			runTask.add(task);
	}
	
	public void clearRunTaskList() {
		if (!runTask.isEmpty())
			runTask.clear();
	}
	
	public int getBottomNavHeight() {
		return bottomNavHeight;
	}
	
	public long getCanUseCoomojTimes() {
		return canUseCoomojTimes;
	}
	
	public long getCanUseMotionTimes() {
		return canUseMotionTimes;
	}
	
	public long getCanUsePackDailyTimes() {
		return canUsePackDailyTimes;
	}
	
	public long getCanUsePackTimes() {
		return canUsePackTimes;
	}
	
	public long getCanUseStylesTimes() {
		return canUseStylesTimes;
	}
	
	public int[] getImgSize() {
		return imgSize;
	}
	
	public List<String> getRunTask() {
		return runTask;
	}
	
	public SimpleCache getSimpleCache() {
		return this.simpleCache;
	}
	
	public VipResult getVipResult() {
		return vipResult;
	}
	
	public boolean isNoticVibration() {
		return noticVibration;
	}
	
	public boolean isNotificationOpen() {
		return notificationOpen;
	}
	
	public boolean isVip() {
		return isVip;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned first, so ScreenUtils gets this instance and later callers of getInstance see a
		// non-null value.
		s_appmain = this;
		int width = ScreenUtils.getInstance(s_appmain).getWidth();
		// Width 1080 lowers maxSize to 1080, while width 1440 leaves it at 1280. A width of 0
		// keeps the default.
		if (width != 0 & width < maxSize) {
			maxSize = width;
		}
		// With width 1440, maxWaterSize becomes 1440 while maxSize stays 1280.
		if (width != 0 & width < maxWaterSize) {
			maxWaterSize = width;
		}
		
		CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
		// Must be assigned before SharedPreferencesUtils.init, which receives getContext().
		context = getApplicationContext();
		SharedPreferencesUtils.init(getContext());
		sp = SharedPreferencesUtils.get(getContext(), ConfigCon.APP_CONFIG_DATA, 0);
		// An empty string means no token has been saved yet.
		session = sp.getString(ConfigCon.TOKEN, "");
		// Both notification flags default to on when never saved.
		noticVibration = sp.getBoolean(ConfigCon.DATA_VIBRATE, true);
		notificationOpen = sp.getBoolean(ConfigCon.DATA_NOTIFICATION, true);
		initVideoCache();
		VideoDownLoads.getInstance().init(this);
		TaskManager.getInstance().init(this);
	}
	
	public void reSetPrivileges() {
		canUseCoomojTimes = 0;
		canUseMotionTimes = 0;
		canUsePackTimes = 0;
		canUsePackDailyTimes = 0;
		canUseStylesTimes = 0;
	}
	
	public void removeRunTaskList(String task) {
		if (!runTask.isEmpty()) {
			// remove(Object) drops the first match. Because addRunTask keeps names unique, that is
			// the only match.
			int i = runTask.indexOf(task);
			if (-1 != i)
				runTask.remove(task);
		}
	}
	
	public void setBottomNavHeight(int bottomNavHeight) {
		this.bottomNavHeight = bottomNavHeight;
	}
	
	public void setCanUseCoomojTimes(long canUseCoomojTimes) {
		this.canUseCoomojTimes = canUseCoomojTimes;
	}
	
	public void setCanUseMotionTimes(long canUseMotionTimes) {
		// Negative counts are clamped to zero.
		if (0 > canUseMotionTimes)
			this.canUseMotionTimes = 0;
		else this.canUseMotionTimes = canUseMotionTimes;
	}
	
	public void setCanUsePackDailyTimes(long canUsePackDailyTimes) {
		if (0 > canUsePackDailyTimes)
			this.canUsePackDailyTimes = 0;
		else this.canUsePackDailyTimes = canUsePackDailyTimes;
	}
	
	public void setCanUsePackTimes(long canUsePackTimes) {
		this.canUsePackTimes = canUsePackTimes;
	}
	
	public void setCanUseStylesTimes(long canUseStylesTimes) {
		if (0 > canUseStylesTimes)
			this.canUseStylesTimes = 0;
		else this.canUseStylesTimes = canUseStylesTimes;
		// Only this setter posts a sticky PrivilegesResult, so subscribers that register later
		// still receive the latest one.
		EventBus.getDefault().postSticky(new PrivilegesResult());
	}
	
	public void setImgSize(int[] imgSize) {
		this.imgSize = imgSize;
	}
	
	public void setNoticVibration(boolean noticVibration) {
		this.noticVibration = noticVibration;
	}
	
	public void setNotificationOpen(boolean notificationOpen) {
		this.notificationOpen = notificationOpen;
	}
	
	public void updatePrivileges(List<PrivilegesInfo> privileges) {
		// Null or empty input zeroes every counter. Otherwise, counters whose id is absent from
		// the list keep their previous values.
		if (privileges == null || privileges.isEmpty()) {
			reSetPrivileges();
			return;
		}
		for (PrivilegesInfo list : privileges) {
			int id = list.getPrivilege_id();
			int valid = list.getIs_available();
			long max = list.getConstraints().getUsage_constraint().getMax_usage();
			long current = list.getConstraints().getUsage_constraint().getCurrent_usage();
			// Remaining uses: max 10 with current 3 gives 7. Unlike the setters, nothing clamps
			// this, so a current above max yields a negative count.
			max -= current;
			// Ids other than 100000 and 100005 to 100008 are ignored. An is_available of 0 forces
			// the count to zero regardless of max.
			if (100000 == id) {
				if (valid == 0)
					canUseStylesTimes = 0;
				else canUseStylesTimes = max;
			} else if (100005 == id) {
				if (valid == 0)
					canUsePackDailyTimes = 0;
				else canUsePackDailyTimes = max;
			} else if (100006 == id) {
				if (valid == 0)
					canUsePackTimes = 0;
				else canUsePackTimes = max;
			} else if (100007 == id) {
				if (valid == 0)
					canUseMotionTimes = 0;
				else canUseMotionTimes = max;
			} else if (100008 == id) {
				if (valid == 0)
					canUseCoomojTimes = 0;
				else canUseCoomojTimes = max;
			}
		}
		
	}
	
	public void updateVip(VipResult vipResult) {
		// Stored even when null, so getVipResult reflects the last call.
		this.vipResult = vipResult;
		if (vipResult == null) {
			isVip = false;
			return;
		}
		int vip_level = vipResult.getVip_level();
		// Any nonzero level, including a negative one, counts as VIP.
		if (vip_level == 0) {
			isVip = false;
		} else isVip = true;
	}
}
