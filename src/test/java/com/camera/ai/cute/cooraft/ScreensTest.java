/*
 * Two Robolectric checks that collect every failure before asserting, so one run reports all
 * broken screens. The first lists the compiled classes of the app's databinding package on the
 * classpath and calls each binding's static inflate(LayoutInflater) reflectively. The second reads
 * the activities declared in the app's manifest from the package manager and builds each with the
 * extras intentFor supplies, then idles the main looper and runs it through pause, stop and
 * destroy. Each test also asserts it found something, so an empty scan cannot pass.
 */
package com.camera.ai.cute.cooraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentActivity;

import com.camera.ai.cute.cooraft.bean.PackCreationParams;
import com.camera.ai.cute.cooraft.bean.PackStyles;
import com.camera.ai.cute.cooraft.bean.TaskHistoryInfo;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** Issue 7: every binding's layout holds the views it binds, and every activity of the manifest opens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {

	@Test
	public void everyBindingInflatesWithAllItsViews() throws Exception {
		// The inflater comes from a set-up activity, so layouts are inflated with an activity
		// context rather than the application's.
		LayoutInflater inflater = Robolectric.buildActivity(FragmentActivity.class).setup().get().getLayoutInflater();
		String pkg = "com.camera.ai.cute.cooraft.databinding";
		// Turning the resource URI into a File works only when the classes are loose files in a
		// directory, not packed in a jar.
		File dir = new File(getClass().getClassLoader().getResource(pkg.replace('.', '/')).toURI());
		List<String> failed = new ArrayList<>();
		int bindings = 0;
		for (String file : dir.list()) {
			// Only outer binding classes end in "Binding.class"; nested classes such as
			// "FooBinding$1.class" are skipped.
			if (!file.endsWith("Binding.class")) continue;
			bindings++;
			Class<?> cls = Class.forName(pkg + "." + file.replace(".class", ""));
			try {
				// inflate is static, hence the null receiver; an InvocationTargetException wraps
				// whatever inflate threw, and its cause is recorded, while a binding lacking this
				// method fails the test at once.
				cls.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
			} catch (java.lang.reflect.InvocationTargetException e) {
				failed.add(cls.getSimpleName() + ": " + e.getCause());
			}
		}
		// Guards against passing with zero bindings, for example when the package directory is
		// empty.
		assertTrue("bindings found", bindings > 0);
		assertEquals(List.of(), failed);
	}

	/** The extras each activity's getIntentData reads, as its callers give them. */
	private static Intent intentFor(String name) {
		Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
		String server = AppDriver.server().baseUrl();
		TaskHistoryInfo task = new TaskHistoryInfo(1);
		task.setTask_id("t1");
		task.setImg_urls(new ArrayList<>(List.of(server + "media/a.jpg")));
		// Keys on the simple class name, the part after the last dot.
		switch (name.substring(name.lastIndexOf('.') + 1)) {
			case "ResultActivity":
				return intent.putExtra("ACTION_DATA", task).putExtra("ACTION_TYPE", 1);
			case "PackHistoryActivity":
				return intent.putExtra("ACTION_DATA", task);
			case "PackDetailActivity":
				return intent.putExtra("taskId", "t1").putStringArrayListExtra("data", task.getImg_urls()).putExtra("index", 0);
			case "PacksDetailActivity":
				return intent.putExtra("data", new PackStyles());
			case "PacksDemoActivity":
				return intent.putExtra("gender", 1).putExtra("style_code", 1);
			case "PackCreationActivity":
				return intent.putExtra("data", new PackCreationParams(server + "media/a.jpg", 1, "d1", 1));
			case "PackStyleActivity":
				return intent.putExtra("id", 1).putExtra("title", "Packs");
			case "CreateTaskActivity":
				return intent.putExtra("actionId", 1);
			case "WebActivity":
				return intent.putExtra("path", server);
			default:
				return intent;
		}
	}

	@Test
	public void everyActivityOfTheManifestOpens() throws Exception {
		// GET_ACTIVITIES is needed to fill the activities array.
		ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
				.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
		List<String> failed = new ArrayList<>();
		for (ActivityInfo info : activities) {
			try {
				@SuppressWarnings("unchecked") Class<? extends android.app.Activity> cls =
						(Class<? extends android.app.Activity>) Class.forName(info.name);
				// setup runs create, start, postCreate, resume and makes the activity visible.
				ActivityController<?> c = Robolectric.buildActivity(cls, intentFor(info.name)).setup();
				// One second of main-looper time lets posted and delayed work run while the
				// activity is live.
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
				c.pause().stop().destroy();
			} catch (Throwable e) {
				failed.add(info.name + ": " + e);
			}
		}
		assertTrue("activities found", activities.length > 0);
		assertEquals(List.of(), failed);
	}
}
