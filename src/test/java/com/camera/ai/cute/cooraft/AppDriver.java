package com.camera.ai.cute.cooraft;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;

import android.provider.Settings;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.camera.ai.cute.cooraft.ui.act.HomeActivity;
import com.camera.ai.cute.cooraft.ui.act.UpgradeActivity;
import com.camera.ai.cute.cooraft.ui.act.createtask.CreateTaskActivity;
import com.camera.ai.cute.cooraft.ui.act.packcreation.PackCreationActivity;
import com.camera.ai.cute.cooraft.ui.act.packdemo.PacksDemoActivity;
import com.camera.ai.cute.cooraft.ui.act.packsdetail.PacksDetailActivity;
import com.camera.ai.cute.cooraft.ui.weight.SexDialog;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;

import javax.imageio.ImageIO;

import com.camera.ai.cute.cooraft.ui.act.GuideActivity;
import com.camera.ai.cute.cooraft.ui.act.WelcomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;
import java.util.function.Supplier;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAppTask;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The host's part of a run: starts the app as its launcher would (WelcomeActivity from a MAIN/LAUNCHER intent,
 * AppMain created first by Robolectric), keeps the activity stack the way the system would (each activity the app
 * starts is created, resumed on top, paused and stopped when covered, destroyed when it finishes, results handed
 * back to its caller), and runs the main looper, advancing the clock, while the app's background threads talk to
 * the backend stand-in.
 */
public final class AppDriver {
	private static StubServer server;
	/** The run launched last: ended when the next one is launched or its test ends. */
	private static AppDriver current;

	/**
	 * For a test class that launches the app, as its @Rule: ends the last run when each test ends, so none of its
	 * screens, downloads or polls go on into the next test (it can't be ended later: Robolectric sets up a new
	 * application for the next test, which doesn't know the run's receivers).
	 */
	public static TestRule quitAfterEachTest() {
		return new ExternalResource() {
			@Override
			protected void after() {
				if (current != null) current.quit();
				current = null;
			}
		};
	}

	/** The backend stand-in, started once per test class loader on a free port; the app is pointed at it. */
	public static StubServer server() {
		if (server == null) {
			try {
				server = StubServer.start(0);
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
		System.setProperty("cooraft.base.url", server.baseUrl());
		return server;
	}

	private static final class Entry {
		final ActivityController<? extends Activity> controller;
		final Intent intent;
		final int requestCode;
		final Activity caller;
		boolean stopped;

		Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode, Activity caller) {
			this.controller = controller;
			this.intent = intent;
			this.requestCode = requestCode;
			this.caller = caller;
		}
	}

	private final List<Entry> stack = new ArrayList<>();
	/** Activities reached, in order, by simple class name. */
	public final List<String> reached = new ArrayList<>();
	/** Intents the app started that go outside the app (share sheet, store, browser); the picker's go to pick(). */
	public final List<Intent> external = new ArrayList<>();
	private int screens;
	private final Map<View, Long> lastTap = new HashMap<>();

	/**
	 * Ends the test's previous run, if any, grants the runtime permissions the app asks for (as a user would at the
	 * prompt) and launches the app.
	 */
	public static AppDriver launch() {
		server();
		if (current != null) current.quit();
		forgetPreviousRun();
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID,
				"a1b2c3d4e5f6a7b8");
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
				Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE);
		AppDriver driver = new AppDriver();
		current = driver;
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName(RuntimeEnvironment.getApplication(), WelcomeActivity.class.getName());
		driver.start(launcher, -1, null);
		return driver;
	}

	/**
	 * Robolectric makes a new Application per test but keeps the classes loaded, so singletons of the app and its
	 * libraries outlive the previous test's app; a real process start begins without them.
	 */
	private static void forgetPreviousRun() {
		try {
			for (String[] f : new String[][] {{"org.greenrobot.eventbus.EventBus", "defaultInstance"},
					{"com.camera.ai.cute.cooraft.utils.TaskManager", "instance"},
					// the picker's double-tap guard holds the previous run's clock time, ahead of this run's clock
					{"com.luck.picture.lib.utils.DoubleUtils", "lastClickTime"}}) {
				Field field = Class.forName(f[0]).getDeclaredField(f[1]);
				field.setAccessible(true);
				field.set(null, field.getType() == long.class ? (Object) 0L : null);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		Glide.tearDown();
	}

	/** Launches the app on a first run and goes through the guide and the upgrade offer to the home screen. */
	public static AppDriver launchToHome() {
		AppDriver app = launch();
		app.clickThroughGuide();
		app.await("the upgrade offer", () -> app.find(UpgradeActivity.class));
		app.top().onBackPressed();
		app.awaitTop(HomeActivity.class);
		app.run(2000);
		return app;
	}

	/** Photos the user will pick, in order, when the app opens the photo picker. */
	public final List<File> photosToPick = new ArrayList<>();

	/**
	 * Writes a JPEG the user can pick: a face-like drawing (a light oval with dark eyes on a coloured background)
	 * or, with face false, one flat colour.
	 */
	public static File photo(String name, boolean face) throws IOException {
		return photo(name, face, 480, 640);
	}

	/** The same photo drawn on a width x height canvas. */
	public static File photo(String name, boolean face, int width, int height) throws IOException {
		BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		g.setColor(new java.awt.Color(60, 110, 170));
		g.fillRect(0, 0, width, height);
		if (face) {
			g.setColor(new java.awt.Color(240, 200, 170));
			g.fillOval(120, 160, 240, 320);
			g.setColor(java.awt.Color.DARK_GRAY);
			g.fillOval(180, 270, 30, 20);
			g.fillOval(270, 270, 30, 20);
			g.fillRect(210, 390, 60, 12);
		}
		g.dispose();
		File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name + ".jpg");
		file.getParentFile().mkdirs();
		ImageIO.write(img, "jpg", file);
		return file;
	}

	/** The user picks the next photo (or photos) in the picker the app opened. */
	private void pick() {
		SelectorConfig config = SelectorProviders.getInstance().getSelectorConfig();
		ArrayList<LocalMedia> picked = new ArrayList<>();
		int max = Math.max(1, config.maxSelectNum);
		while (!photosToPick.isEmpty() && picked.size() < max) {
			File f = photosToPick.remove(0);
			LocalMedia media = LocalMedia.create();
			media.setPath(f.getPath());
			media.setRealPath(f.getPath());
			media.setFileName(f.getName());
			media.setMimeType("image/jpeg");
			media.setSize(f.length());
			picked.add(media);
		}
		if (picked.isEmpty()) config.onResultCallListener.onCancel();
		else config.onResultCallListener.onResult(picked);
		SelectorProviders.getInstance().destroy();
	}

	/** The text of the last toast the app showed (ToastUtil's own view or a plain one), or null. */
	public static String lastToast() {
		Toast toast = ShadowToast.getLatestToast();
		if (toast == null) return null;
		if (toast.getView() != null) {
			TextView text = toast.getView().findViewById(android.R.id.message);
			return text == null ? null : text.getText().toString();
		}
		return ShadowToast.getTextOfLatestToast();
	}

	@SuppressWarnings("unchecked")
	private void start(Intent intent, int requestCode, Activity caller) {
		// the system hands the new activity a copy of the intent, its extras parcelled, not the caller's objects
		Parcel parcel = Parcel.obtain();
		intent.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		intent = Intent.CREATOR.createFromParcel(parcel);
		parcel.recycle();
		Entry below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
		if (below != null && !below.stopped && !below.controller.get().isFinishing()) {
			below.controller.pause().stop();
			below.stopped = true;
		}
		Class<? extends Activity> cls;
		try {
			cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
		stack.add(new Entry(controller, intent, requestCode, caller));
		reached.add(cls.getSimpleName());
		System.out.println("REACHED " + cls.getSimpleName());
		controller.setup();
	}

	/** Ends the run as the system ends an app's task: every activity is finished and destroyed. */
	public void quit() {
		for (Entry e : stack) e.controller.get().finish();
		sync();
	}

	/** The activity on top of the stack. */
	public Activity top() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
	}

	/** The live activity of that class nearest the top, or null. */
	public <T extends Activity> T find(Class<T> cls) {
		for (int i = stack.size() - 1; i >= 0; i--) {
			Activity a = stack.get(i).controller.get();
			if (cls.isInstance(a) && !a.isFinishing()) return cls.cast(a);
		}
		return null;
	}

	/** Applies what the app asked of the system since the last call: started and finished activities. */
	public void sync() {
		boolean changed = true;
		while (changed) {
			changed = false;
			// the started-activity queue is shared: any activity's shadow reads the whole app's
			ShadowActivity.IntentForResult next = stack.isEmpty() ? null
					: shadowOf(stack.get(0).controller.get()).getNextStartedActivityForResult();
			if (next != null) {
				changed = true;
				ComponentName c = next.intent.getComponent();
				if (c != null && c.getClassName().equals(PictureSelectorSupporterActivity.class.getName())) {
					pick();
				} else if (c == null || !c.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())
						|| !c.getClassName().startsWith("com.camera.ai.cute.cooraft")) {
					external.add(next.intent);
				} else {
					start(next.intent, next.requestCode, top());
				}
			}
			for (Entry e : new ArrayList<>(stack)) {
				Activity a = e.controller.get();
				if (!a.isFinishing()) continue;
				changed = true;
				boolean wasTop = stack.get(stack.size() - 1) == e;
				stack.remove(e);
				if (e.requestCode >= 0 && e.caller != null && !e.caller.isFinishing()) {
					shadowOf(e.caller).receiveResult(e.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
				}
				if (!e.stopped) e.controller.pause().stop();
				e.controller.destroy();
				if (wasTop && !stack.isEmpty()) {
					Entry now = stack.get(stack.size() - 1);
					if (now.stopped) {
						now.controller.restart().resume();
						now.stopped = false;
					}
				}
			}
		}
		publishTask();
	}

	/** Lets ActivityManager.getAppTasks report the app's task with the activity on top, as the system does. */
	private void publishTask() {
		List<ActivityManager.AppTask> tasks = new ArrayList<>();
		if (!stack.isEmpty()) {
			ActivityManager.RecentTaskInfo info = new ActivityManager.RecentTaskInfo();
			info.topActivity = top().getComponentName();
			ActivityManager.AppTask task = ShadowAppTask.newInstance();
			shadowOf(task).setTaskInfo(info);
			tasks.add(task);
		}
		shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
				.setAppTasks(tasks);
	}

	/** Runs the main looper for that much app time, letting background work (network, files) go on meanwhile. */
	public void run(long appMillis) {
		for (long t = 0; t < appMillis; t += 100) {
			step();
		}
	}

	private void step() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		sync();
		try {
			Thread.sleep(15);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * Runs the app until the supplier gives a non-null, non-false value; fails after 2 minutes of app time or 60 s of
	 * wall-clock time, whichever comes first.
	 */
	public <T> T await(String what, Supplier<T> condition) {
		long deadline = System.currentTimeMillis() + 60_000;
		for (long t = 0; t < 120_000 && System.currentTimeMillis() < deadline; t += 100) {
			T v = condition.get();
			if (v != null && !Boolean.FALSE.equals(v)) return v;
			step();
		}
		throw new AssertionError("not reached: " + what + "; activities reached: " + reached + ", top: "
				+ (top() == null ? null : top().getClass().getSimpleName()));
	}

	/**
	 * Waits until the app has the install's task at that index: the screen that made it got its id, and the app polls
	 * it from then on (a screen left before that drops the answer), as a user waits for the progress before leaving.
	 */
	public void awaitTaskInApp(int install, int index) {
		await("task " + index + " in the app", () -> {
			List<StubServer.TaskView> tasks = server().tasks(install);
			return tasks.size() > index && (AppMain.getInstance().getRunTask().contains(tasks.get(index).taskId())
					|| tasks.get(index).status() >= 2);
		});
	}

	/** Waits until an activity of that class is on top of the stack. */
	public <T extends Activity> T awaitTop(Class<T> cls) {
		return cls.cast(await(cls.getSimpleName() + " on top", () -> cls.isInstance(top()) ? top() : null));
	}

	/** Taps the view with that id in the top activity, as a user would, and lets the app react. */
	public void click(int id) {
		View v = top().findViewById(id);
		if (v == null) throw new AssertionError("no view " + top().getResources().getResourceEntryName(id) + " in " + top());
		// a user's second tap on the same view comes a moment later (the app's double-tap guard reads the wall clock)
		Long last = lastTap.get(v);
		long wait = last == null ? 0 : last + 1100 - System.currentTimeMillis();
		if (wait > 0) {
			try {
				Thread.sleep(wait);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		lastTap.put(v, System.currentTimeMillis());
		v.performClick();
		run(300);
	}

	/** Taps the item at that position of the list with that id on the top screen, once the list shows it. */
	public void tapItem(int listId, int position) {
		await("item " + position + " of the list", () -> {
			RecyclerView list = top().findViewById(listId);
			return list == null ? null : list.findViewHolderForAdapterPosition(position);
		}).itemView.performClick();
		run(500);
	}

	/** Taps the home screen's tab at that position (0 Discover, 1 Packs, 2 Videos, 3 Mine); returns its page, once shown. */
	public View tab(int index) {
		HomeActivity home = awaitTop(HomeActivity.class);
		((TabLayout) home.findViewById(R.id.navigation)).getTabAt(index).view.performClick();
		// the pager's adapter tags page i "f" + i and resumes only the page it shows, which may be attached again later
		return await("tab " + index, () -> {
			Fragment page = home.getSupportFragmentManager().findFragmentByTag("f" + index);
			return page != null && page.isResumed() && page.requireView().isAttachedToWindow() ? page.getView() : null;
		});
	}

	/** Taps Apply in the style preview the app shows, once it is showing. */
	public void apply() {
		await("the preview", () -> {
			PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
			return p != null && p.isShowing() ? p : null;
		}).getContentView().findViewById(R.id.tv_apply).performClick();
		run(300);
	}

	/** The latest dialog of that class the app shows, once it is showing. */
	public <T extends Dialog> T dialog(Class<T> cls) {
		return await("the " + cls.getSimpleName(), () -> {
			List<Dialog> shown = ShadowDialog.getShownDialogs();
			for (int i = shown.size() - 1; i >= 0; i--) {
				if (cls.isInstance(shown.get(i)) && shown.get(i).isShowing()) return cls.cast(shown.get(i));
			}
			return null;
		});
	}

	/** The fragment of that class the task screen shows, if its view is there. */
	public static <T extends Fragment> T shown(CreateTaskActivity create, Class<T> cls) {
		Fragment f = create.getSupportFragmentManager().findFragmentById(R.id.detail_content);
		return cls.isInstance(f) && f.getView() != null ? cls.cast(f) : null;
	}

	public static String string(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	/** Packs tab → the first pack of its first category: the pack's screen. */
	public PacksDetailActivity openFirstPack() {
		RecyclerView categories = tab(1).findViewById(R.id.packsRecyclerView);
		RecyclerView first = await("the pack list", () -> categories.getChildCount() > 0
				? (RecyclerView) categories.getChildAt(0).findViewById(R.id.recyclerView) : null);
		await("the first category's packs", () -> first.getChildCount() > 0);
		first.getChildAt(0).performClick();
		run(300);
		return awaitTop(PacksDetailActivity.class);
	}

	/** On a pack's screen with no gender saved: the gender choice opens by itself, the user picks "male", then "get pack". */
	public PacksDemoActivity chooseMaleAndGetPack() {
		RecyclerView choices = dialog(SexDialog.class).findViewById(R.id.recyclerView);
		// female, male, other
		await("the choices", () -> choices.getChildCount() == 3);
		choices.getChildAt(1).performClick();
		run(300);
		click(R.id.tv_pack);
		return awaitTop(PacksDemoActivity.class);
	}

	/**
	 * On the pack demo screen: the user picks a face photo, the pack task is made and "Go it" leads home; returns the
	 * pack's item in Mine's pack list once it shows the pack finished with its four images.
	 */
	public View packFromAFacePhoto() throws IOException {
		int install = server().installCount(), tasks = server().tasks(install).size();
		photosToPick.add(photo("face", true));
		click(R.id.tv_pack);
		awaitTop(PackCreationActivity.class);
		awaitTaskInApp(install, tasks);
		click(R.id.tv_goit);
		RecyclerView packs = tab(3).findViewById(R.id.packsRecyclerView);
		return await("the finished pack in Mine", () -> packs.getChildCount() == 1
				&& ((TextView) packs.getChildAt(0).findViewById(R.id.tv_count)).getText().toString().equals("4 Photos")
				? packs.getChildAt(0) : null);
	}

	/** Pages through the first-run guide with each page's button, as a user would. */
	public void clickThroughGuide() {
		GuideActivity guide = awaitTop(GuideActivity.class);
		ViewPager pager = guide.findViewById(R.id.viewpager);
		for (int page = 0; page < pager.getAdapter().getCount() && top() == guide; page++) {
			run(500);
			View shown = null;
			for (int i = 0; i < pager.getChildCount(); i++) {
				// pages lie side by side, one pager width each (the scroll itself only moves when drawn)
				if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) shown = pager.getChildAt(i);
			}
			shown.findViewById(R.id.img_btn).performClick();
			run(1500);
		}
	}

	/** Draws the top activity's window into target/screens/NN-name.png (needs native graphics). */
	public File screenshot(String name) throws IOException {
		View decor = top().getWindow().getDecorView();
		int w = decor.getWidth() > 0 ? decor.getWidth() : 540;
		int h = decor.getHeight() > 0 ? decor.getHeight() : 960;
		if (decor.getWidth() == 0) {
			decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
			decor.layout(0, 0, w, h);
		}
		Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bmp));
		File out = new File("target/screens/" + String.format("%02d", ++screens) + "-" + name + ".png");
		out.getParentFile().mkdirs();
		try (FileOutputStream fos = new FileOutputStream(out)) {
			bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
		}
		System.out.println("SCREEN " + out.getPath());
		return out;
	}
}
