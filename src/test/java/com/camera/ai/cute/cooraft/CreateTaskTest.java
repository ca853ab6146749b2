/*
 * Drives the app end to end under Robolectric against a stub server: each test launches to the
 * home screen, queues photos for the picker, taps a style and Apply, then waits on screen state
 * and checks the server's record of the task. What the result screens show is tied back to the
 * tasks the server lists for the install count read right after launch. Server switches such as
 * generatorDown and setMaxUsage are changed inside try blocks and reset in finally, because the
 * server object comes from AppDriver.server() and is used again by the following tests.
 */
package com.camera.ai.cute.cooraft;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.camera.ai.cute.cooraft.AppDriver.shown;
import static com.camera.ai.cute.cooraft.AppDriver.string;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import com.camera.ai.cute.cooraft.bean.TaskHistoryInfo;
import com.camera.ai.cute.cooraft.eventmsg.TaskSuccessResult;
import com.camera.ai.cute.cooraft.ui.act.HomeActivity;
import com.camera.ai.cute.cooraft.ui.act.NotificationsSettingActivity;
import com.camera.ai.cute.cooraft.ui.act.ResultActivity;
import com.camera.ai.cute.cooraft.ui.act.SettingActivity;
import com.camera.ai.cute.cooraft.ui.act.UpgradeActivity;
import com.camera.ai.cute.cooraft.ui.act.createtask.CreateTaskActivity;
import com.camera.ai.cute.cooraft.ui.fragment.main.taskresult.TaskResultFragment;
import com.camera.ai.cute.cooraft.ui.fragment.main.upload.UpLoadPhotoFragment;
import com.camera.ai.cute.cooraft.ui.weight.ComparisonImageView;
import com.camera.ai.cute.cooraft.ui.weight.LoadingView;
import com.camera.ai.cute.cooraft.ui.weight.NotificationDialog;
import com.camera.ai.cute.cooraft.videodownload.StorageFileUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

import stubserver.StubServer;

/**
 * A styled photo, a coomoji, a motion video, each made from a picked photo; the polling that ends in the error state
 * for a failed task; the completion notice; the result screen; the preview's upgrade offer once no uses are left.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreateTaskTest {
	/**
	 * The rule from AppDriver.quitAfterEachTest is applied around every test in this class.
	 */
	@Rule
	public final TestRule quit = AppDriver.quitAfterEachTest();

	/**
	 * Reads the TaskSuccessResult the fragment was given under the "data" argument key; the cast
	 * throws ClassCastException if something else was stored there.
	 */
	private static TaskSuccessResult shownResult(TaskResultFragment f) {
		return (TaskSuccessResult) f.requireArguments().getSerializable("data");
	}

	/**
	 * An image counts as loaded only when a drawable is set and its intrinsic width is positive,
	 * so a drawable with no intrinsic size (width -1, as a ColorDrawable reports) does not pass.
	 */
	private static boolean loaded(ImageView v) {
		return v.getDrawable() != null && v.getDrawable().getIntrinsicWidth() > 0;
	}

	/**
	 * The application's vibrator service, whose shadow records the last pattern the app vibrated
	 * with.
	 */
	private static Vibrator vibrator() {
		return (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
	}

	@Test
	public void photoStyleFromDiscoverEndsInTheComparisonOfTheUploadAndItsOutput() throws Exception {
		StubServer server = AppDriver.server();
		AppDriver app = AppDriver.launchToHome();
		// Read after launch so that server.tasks(install) below returns only this run's tasks.
		int install = server.installCount();
		// In these tests a photo queued with true is one the app accepts, and one queued with
		// false gets the no-face toast.
		app.photosToPick.add(AppDriver.photo("j4", true));
		app.tapItem(R.id.popularRecyclerView, 0);
		app.apply();
		CreateTaskActivity create = app.awaitTop(CreateTaskActivity.class);
		// Waiting for the running state first makes sure the upload page showed progress before
		// the result replaced it.
		app.await("the progress", () -> {
			UpLoadPhotoFragment f = shown(create, UpLoadPhotoFragment.class);
			return f != null && f.requireView().findViewById(R.id.layout_progress).getVisibility() == View.VISIBLE;
		});
		// The lambda returns the fragment rather than a boolean, so the awaited value is the
		// fragment itself once both halves of the comparison hold a loaded image.
		TaskResultFragment result = app.await("the comparison", () -> {
			TaskResultFragment f = shown(create, TaskResultFragment.class);
			return f != null && loaded(f.requireView().<ComparisonImageView>findViewById(R.id.img_logo).getMImageViewA())
					&& loaded(f.requireView().<ComparisonImageView>findViewById(R.id.img_logo).getMImageViewB()) ? f : null;
		});
		List<StubServer.TaskView> tasks = server.tasks(install);
		// Exactly one task exists for this install, with type 1000 and status 2, the status the
		// other tests wait on as finished.
		assertEquals(1, tasks.size());
		StubServer.TaskView task = tasks.get(0);
		assertEquals(1000, task.taskType());
		assertEquals(2, task.status());
		// the comparison shows the server's output of the task made from this install's upload
		assertEquals(task.imageUrls().get(0), shownResult(result).getImg_output().get(0));
		// The original image must be a file the stub server stored under media/upload/ of its own
		// base URL.
		assertTrue(shownResult(result).getOrigin_image().startsWith(server.baseUrl() + "media/upload/"));
		assertEquals(View.VISIBLE, result.requireView().findViewById(R.id.cardViewImage).getVisibility());
		// the task on screen finished: no notice over it
		assertFalse(ShadowDialog.getLatestDialog() instanceof NotificationDialog);

		// a style for Pro only (Neon, the fourth) is refused to a free user, with the server's word for it
		create.onBackPressed();
		app.awaitTop(HomeActivity.class);
		// Position 3 of the see-all list is the fourth style; its refusal must leave the server's
		// task count at one.
		fromSeeAll(app, R.id.tv_popular_see_all, AppDriver.photo("j4-pro", true), 3);
		app.await("the refusal", () -> "Neon is for Pro members only. Upgrade to Pro to use it.".equals(AppDriver.lastToast()));
		assertEquals(1, server.tasks(install).size());
	}

	@Test
	public void coomojiNeedsAFaceAndEndsInItsVideo() throws Exception {
		StubServer server = AppDriver.server();
		AppDriver app = AppDriver.launchToHome();
		int install = server.installCount();
		// A photo queued with false: the face check refuses it before any task is made.
		app.photosToPick.add(AppDriver.photo("j5-flat", false));
		app.tapItem(R.id.coomjiRecyclerView, 0);
		app.apply();
		app.await("the no-face toast", () -> string(R.string.face_error).equals(AppDriver.lastToast()));
		// Two more seconds would let a late move to the create screen show up before the null
		// check.
		app.run(2000);
		assertNull(app.find(CreateTaskActivity.class));
		assertTrue(server.tasks(install).isEmpty());

		app.photosToPick.add(AppDriver.photo("j5-face", true));
		app.tapItem(R.id.coomjiRecyclerView, 0);
		app.apply();
		CreateTaskActivity create = app.awaitTop(CreateTaskActivity.class);
		TaskResultFragment result = app.await("the video result", () -> shown(create, TaskResultFragment.class));
		StubServer.TaskView task = server.tasks(install).get(0);
		// The stored task has type 1004, and its first video URL is the one handed to the result
		// fragment.
		assertEquals(1004, task.taskType());
		assertEquals(task.videoUrls().get(0), shownResult(result).getVid_output().get(0));
		// The video is expected at outputDirectory/<taskId>.mp4, and a non-empty file together
		// with the visible video card shows that it was both downloaded and displayed.
		File video = new File(StorageFileUtil.outputDirectory, task.taskId() + ".mp4");
		app.await("the video downloaded and shown", () -> video.length() > 0
				&& result.requireView().findViewById(R.id.cardViewVideo).getVisibility() == View.VISIBLE);
	}

	/**
	 * From the home screen: "see all", then the style at position and Apply. No photo is picked yet, so Apply opens
	 * the picker, where the user picks photo; returns the create screen.
	 */
	private static CreateTaskActivity fromSeeAll(AppDriver app, int seeAll, File photo, int position) {
		app.click(seeAll);
		CreateTaskActivity create = app.awaitTop(CreateTaskActivity.class);
		// Queued only once the create screen is on top, so the picker that Apply opens returns
		// this photo.
		app.photosToPick.add(photo);
		app.tapItem(R.id.recyclerView, position);
		app.apply();
		return create;
	}

	@Test
	public void motionFromSeeAllPicksAPhotoForTheChosenStyleAndEndsInItsVideo() throws Exception {
		StubServer server = AppDriver.server();
		AppDriver app = AppDriver.launchToHome();
		int install = server.installCount();
		// Position 1 of the motion see-all list; the task it makes must carry type 1003 and style
		// code "302".
		CreateTaskActivity create = fromSeeAll(app, R.id.tv_motion_see_all, AppDriver.photo("j6", true), 1);
		TaskResultFragment result = app.await("the video result", () -> shown(create, TaskResultFragment.class));
		StubServer.TaskView task = server.tasks(install).get(0);
		assertEquals(1003, task.taskType());
		assertEquals("302", task.styleCode());
		assertEquals(task.videoUrls().get(0), shownResult(result).getVid_output().get(0));
		File video = new File(StorageFileUtil.outputDirectory, task.taskId() + ".mp4");
		app.await("the video downloaded and shown", () -> video.length() > 0
				&& result.requireView().findViewById(R.id.cardViewVideo).getVisibility() == View.VISIBLE);

		// a photo without a face is refused, and the loading dialog goes with the toast
		create.onBackPressed();
		app.awaitTop(HomeActivity.class);
		fromSeeAll(app, R.id.tv_motion_see_all, AppDriver.photo("j6-flat", false), 1);
		app.await("the no-face toast", () -> string(R.string.face_error).equals(AppDriver.lastToast()));
		// Checks every dialog shown during the test, so a LoadingView still showing after the
		// toast fails the assertion.
		assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof LoadingView && d.isShowing()));
		// Still one task: the refused photo made none.
		assertEquals(1, server.tasks(install).size());
	}

	@Test
	public void aTaskTheServerFailsEndsInTheErrorStateAfterTheRetries() throws Exception {
		StubServer server = AppDriver.server();
		AppDriver app = AppDriver.launchToHome();
		int install = server.installCount();
		// Makes the stub server fail the tasks it gets; the finally block turns this off again.
		server.generatorDown(true);
		try {
			CreateTaskActivity create = fromSeeAll(app, R.id.tv_popular_see_all, AppDriver.photo("b3", true), 0);
			// The await yields the uptime at which status 3 is first seen, and the check below
			// measures how long the error page took after it.
			long failed = app.await("the task failed", () -> !server.tasks(install).isEmpty()
					&& server.tasks(install).get(0).status() == 3 ? SystemClock.uptimeMillis() : null);
			UpLoadPhotoFragment upload = app.await("the error state", () -> {
				UpLoadPhotoFragment f = shown(create, UpLoadPhotoFragment.class);
				return f != null && f.requireView().findViewById(R.id.layout_error).getVisibility() == View.VISIBLE ? f : null;
			});
			assertEquals(string(R.string.error_task),
					((TextView) upload.requireView().findViewById(R.id.tv_error)).getText().toString());
			// the failure is polled again five times, 3 s apart, before it is shown
			assertTrue(SystemClock.uptimeMillis() - failed >= 5 * 3000);
		} finally {
			server.generatorDown(false);
		}
	}

	@Test
	public void aTaskFinishingOnAnotherScreenShowsTheNoticeThatOpensItsComparison() throws Exception {
		StubServer server = AppDriver.server();
		AppDriver app = AppDriver.launchToHome();
		int install = server.installCount();
		app.photosToPick.add(AppDriver.photo("b4", true));
		app.tapItem(R.id.popularRecyclerView, 1);
		app.apply();
		CreateTaskActivity create = app.awaitTop(CreateTaskActivity.class);
		// Waits until task 0 of this install has reached the app before the user leaves, so the
		// task finishes while home is shown.
		app.awaitTaskInApp(install, 0);
		// the user goes back home while the task runs
		create.findViewById(R.id.img_back).performClick();
		app.awaitTop(HomeActivity.class);
		NotificationDialog notice = app.dialog(NotificationDialog.class);
		// The notice vibrates with pattern {0, 200}: no delay, then 200 ms on.
		assertArrayEquals(new long[] {0, 200}, shadowOf(vibrator()).getPattern());
		// Tapping the notice's root opens ResultActivity for the finished task.
		notice.findViewById(R.id.layout_root).performClick();
		ResultActivity result = app.awaitTop(ResultActivity.class);
		ComparisonImageView comparison = result.findViewById(R.id.img_logo);
		app.await("the comparison", () -> loaded(comparison.getMImageViewA()) && loaded(comparison.getMImageViewB())
				&& result.findViewById(R.id.layout_progress).getVisibility() == View.GONE);
		// The result screen's task arrives as the ACTION_DATA extra, and its first image URL must
		// be the server's first output.
		TaskHistoryInfo shown = (TaskHistoryInfo) result.getIntent().getSerializableExtra("ACTION_DATA");
		assertEquals(server.tasks(install).get(0).imageUrls().get(0), shown.getImg_urls().get(0));
	}

	@Test
	public void withNoticesOffAFinishedMotionIsFoundInMineAndItsVideoPlays() throws Exception {
		StubServer server = AppDriver.server();
		AppDriver app = AppDriver.launchToHome();
		int install = server.installCount();
		// the user turns the notices off in the settings
		app.tab(3);
		app.click(R.id.img_setting);
		app.awaitTop(SettingActivity.class);
		app.click(R.id.tv_notifications);
		app.awaitTop(NotificationsSettingActivity.class).findViewById(R.id.btn_switch).performClick();
		app.top().onBackPressed();
		app.awaitTop(SettingActivity.class).onBackPressed();
		app.tab(0);

		app.photosToPick.add(AppDriver.photo("j11", true));
		app.tapItem(R.id.motionRecyclerView, 0);
		app.apply();
		app.awaitTop(CreateTaskActivity.class);
		app.awaitTaskInApp(install, 0);
		app.top().onBackPressed();
		app.awaitTop(HomeActivity.class);
		app.await("the task done", () -> server.tasks(install).get(0).status() == 2);
		// Three more seconds after the server marks the task done give a notice time to appear, so
		// its absence below means something.
		app.run(3000);
		assertFalse(ShadowDialog.getLatestDialog() instanceof NotificationDialog);
		// A null pattern means nothing vibrated during this test.
		assertNull(shadowOf(vibrator()).getPattern());

		app.tab(3);
		// The first item of Mine's grid is the motion task just made.
		app.tapItem(R.id.othersRecyclerView, 0);
		ResultActivity result = app.awaitTop(ResultActivity.class);
		StubServer.TaskView task = server.tasks(install).get(0);
		File video = new File(StorageFileUtil.outputDirectory, task.taskId() + ".mp4");
		app.await("the video downloaded and shown", () -> video.length() > 0
				&& result.findViewById(R.id.layout_progress).getVisibility() == View.GONE
				&& result.findViewById(R.id.cardViewVideo).getVisibility() == View.VISIBLE);
		TaskHistoryInfo shown = (TaskHistoryInfo) result.getIntent().getSerializableExtra("ACTION_DATA");
		assertEquals(task.videoUrls().get(0), shown.getVideo_urls().get(0));
	}

	@Test
	public void withNoUsesLeftThePreviewSendsTheUserToTheUpgrade() throws Exception {
		StubServer server = AppDriver.server();
		// Keeps the current limit for key 100000 and sets it to 0 so no uses are left; the finally
		// block puts the old value back.
		long max = server.maxUsage(100000);
		server.setMaxUsage(100000, 0);
		try {
			AppDriver app = AppDriver.launchToHome();
			int install = server.installCount();
			app.photosToPick.add(AppDriver.photo("g1", true));
			app.tapItem(R.id.popularRecyclerView, 0);
			app.apply();
			app.awaitTop(UpgradeActivity.class);
			// The queued photo is still there: the upgrade screen opened before any picker took
			// it.
			assertEquals(1, app.photosToPick.size());
			assertTrue(server.tasks(install).isEmpty());
		} finally {
			server.setMaxUsage(100000, max);
		}
	}
}
