/*
 * Exercises the Mine tab and the task history screen end to end: helpers make photo-style tasks
 * through Discover and Apply, and the tests page through Mine's grid, then retry, cancel and
 * delete tasks. Each action is checked against the stub server's task list for the current
 * install. Usage limits on the shared server are changed per test and restored in finally. Confirm
 * dialogs are answered through the most recently shown dialog, so each confirm call has to follow
 * directly the click that opened its dialog.
 */
package com.camera.ai.cute.cooraft;

import static com.camera.ai.cute.cooraft.AppDriver.shown;
import static com.camera.ai.cute.cooraft.AppDriver.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.camera.ai.cute.cooraft.bean.TaskHistoryInfo;
import com.camera.ai.cute.cooraft.ui.act.HomeActivity;
import com.camera.ai.cute.cooraft.ui.act.ResultActivity;
import com.camera.ai.cute.cooraft.ui.act.TaskHistoryActivity;
import com.camera.ai.cute.cooraft.ui.act.UpgradeActivity;
import com.camera.ai.cute.cooraft.ui.act.createtask.CreateTaskActivity;
import com.camera.ai.cute.cooraft.ui.fragment.history.OtherHistoryFragment;
import com.camera.ai.cute.cooraft.ui.fragment.history.PackHistoryFragment;
import com.camera.ai.cute.cooraft.ui.fragment.main.taskresult.TaskResultFragment;
import com.camera.ai.cute.cooraft.ui.fragment.main.upload.UpLoadPhotoFragment;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

/** The Mine tab, retry, cancel, delete, the history screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineTest {
	/**
	 * The usage key under which these tests read and set the photo-style limit.
	 */
	private static final int PHOTO_STYLE = 100000;
	@Rule
	public final TestRule quit = AppDriver.quitAfterEachTest();

	/** Discover → first popular style → Apply → the user picks a photo; returns on the create screen. */
	private static CreateTaskActivity createStyleTask(AppDriver app) throws Exception {
		app.photosToPick.add(AppDriver.photo("me", true));
		// Selecting tab 0 first lets the helper start from any tab.
		app.tab(0);
		app.tapItem(R.id.popularRecyclerView, 0);
		app.apply();
		return app.awaitTop(CreateTaskActivity.class);
	}

	/** Creates n photo-style tasks one after another, back on the home screen after each once the app has it. */
	private static void createStyleTasks(AppDriver app, int n) throws Exception {
		int install = AppDriver.server().installCount();
		for (int i = 0; i < n; i++) {
			// made is the count before this task, so awaitTaskInApp waits for the new task's
			// index; on the second pass made is 1 and it waits for index 1.
			int made = AppDriver.server().tasks(install).size();
			createStyleTask(app);
			app.awaitTaskInApp(install, made);
			// Returning home after each task means the next pass starts from the home screen.
			app.top().onBackPressed();
			app.awaitTop(HomeActivity.class);
		}
	}

	/** Taps the OK button of the confirm dialog the app shows. */
	private static void confirm(AppDriver app) {
		// Takes the latest dialog, so it must run right after the click that opened the confirm
		// dialog.
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
		app.run(500);
	}

	/** Selects the Mine tab as the user would; returns its "others" grid. */
	private static RecyclerView mine(AppDriver app) {
		return app.tab(3).findViewById(R.id.othersRecyclerView);
	}

	private static int shownItems(RecyclerView grid) {
		return grid.getAdapter().getItemCount();
	}

	/** Taps the grid item (a finished task opens the result screen) and returns the task the screen shows. */
	private static String openResult(AppDriver app, RecyclerView grid, int position) {
		// The lambda returns the holder once it exists and its progress layout is not visible, and
		// the awaited holder's item view is then clicked.
		app.await("item " + position + " finished", () -> {
			RecyclerView.ViewHolder h = grid.findViewHolderForAdapterPosition(position);
			return h != null && h.itemView.findViewById(R.id.layout_progress).getVisibility() != View.VISIBLE ? h : null;
		}).itemView.performClick();
		ResultActivity result = app.awaitTop(ResultActivity.class);
		// The task id comes from the ACTION_DATA extra of the result screen that was opened.
		return ((TaskHistoryInfo) result.getIntent().getSerializableExtra("ACTION_DATA")).getTask_id();
	}

	private static void back(AppDriver app) {
		app.top().onBackPressed();
		app.awaitTop(HomeActivity.class);
	}

	private static List<String> ids(List<StubServer.TaskView> tasks) {
		List<String> ids = new ArrayList<>();
		for (StubServer.TaskView t : tasks) ids.add(t.taskId());
		return ids;
	}

	private static boolean allDone(StubServer server, int install) {
		// Also true for an empty list, since allMatch over no elements returns true.
		return server.tasks(install).stream().allMatch(t -> t.status() == 2);
	}

	@Test
	public void mineShowsTheServersTasksPageByPage() throws Exception {
		StubServer server = AppDriver.server();
		long max = server.maxUsage(PHOTO_STYLE);
		// Eleven uses allow eleven tasks and leave none afterwards.
		server.setMaxUsage(PHOTO_STYLE, 11);
		try {
			AppDriver app = AppDriver.launchToHome();
			int install = server.installCount();
			createStyleTasks(app, 11);
			app.await("all finished", () -> allDone(server, install));
			// The server's list is reversed into newest first, the order the grid is checked in.
			List<String> newestFirst = ids(server.tasks(install));
			Collections.reverse(newestFirst);

			RecyclerView grid = mine(app);
			HomeActivity home = app.find(HomeActivity.class);
			assertEquals(string(R.string.txt_free_tries), ((TextView) home.findViewById(R.id.tv_free_tries)).getText().toString());
			TextView remaining = home.findViewById(R.id.tv_free_tries_num);
			// With 11 uses spent on 11 tasks, the label reads 0 remaining.
			app.await("no photo styles remaining", () -> remaining.getText().toString().equals("Photo Style : 0 remaining"));
			// The first page holds 10 of the 11 tasks.
			app.await("the first page", () -> shownItems(grid) == 10);
			assertEquals(newestFirst.get(0), openResult(app, grid, 0));
			back(app);

			// the user pulls up for more: the second page holds the oldest task, then nothing is left
			View refreshView = grid;
			while (!(refreshView instanceof SmartRefreshLayout)) refreshView = (View) refreshView.getParent();
			SmartRefreshLayout refresh = (SmartRefreshLayout) refreshView;
			refresh.autoLoadMore();
			app.await("the second page", () -> shownItems(grid) == 11);
			// Index 10 of newestFirst is the oldest task, the only item on page two.
			assertEquals(newestFirst.get(10), openResult(app, grid, 10));
			back(app);
			refresh.autoLoadMore();
			// A third load adds nothing: after three seconds the grid still holds 11 items.
			app.run(3000);
			assertEquals(11, shownItems(grid));
			// pulling down starts over at the first page
			refresh.autoRefresh();
			app.await("the first page again", () -> shownItems(grid) == 10);

			// no packs yet: the pack list's create button leads to the Packs tab
			View create = home.findViewById(R.id.btn_pack_create);
			assertEquals(View.VISIBLE, create.getVisibility());
			create.performClick();
			app.run(1000);
			// Tab 1 of the navigation is the Packs tab.
			assertEquals(1, ((TabLayout) home.findViewById(R.id.navigation)).getSelectedTabPosition());
		} finally {
			server.setMaxUsage(PHOTO_STYLE, max);
		}
	}

	@Test
	public void retryMakesANewTaskUntilNoUsesAreLeft() throws Exception {
		StubServer server = AppDriver.server();
		long max = server.maxUsage(PHOTO_STYLE);
		// Three uses: the first task and two retries use them all.
		server.setMaxUsage(PHOTO_STYLE, 3);
		try {
			AppDriver app = AppDriver.launchToHome();
			int install = server.installCount();
			CreateTaskActivity create = createStyleTask(app);
			TaskResultFragment result = app.await("the result", () -> shown(create, TaskResultFragment.class));
			result.getView().findViewById(R.id.tv_retry).performClick();
			// Gives the confirm dialog time to appear before confirm taps it.
			app.run(300);
			confirm(app);
			app.await("a second task", () -> server.tasks(install).size() == 2);
			List<StubServer.TaskView> tasks = server.tasks(install);
			// A retry is a new task (different id) with the same style code.
			assertNotEquals(tasks.get(0).taskId(), tasks.get(1).taskId());
			assertEquals(tasks.get(0).styleCode(), tasks.get(1).styleCode());
			app.await("the retried result", () -> shown(create, TaskResultFragment.class));
			app.top().onBackPressed();

			// from the result screen: face detect on the original photo, then img2img
			RecyclerView grid = mine(app);
			app.await("both finished", () -> allDone(server, install));
			openResult(app, grid, 0);
			app.click(R.id.tv_retry);
			confirm(app);
			app.awaitTop(HomeActivity.class);
			assertEquals(3, server.tasks(install).size());
			// Three tasks made with three uses leaves zero.
			assertEquals(0, AppMain.getInstance().getCanUseStylesTimes());

			// no uses left: retry offers the upgrade and makes no task
			app.await("the newest finished", () -> allDone(server, install));
			openResult(app, grid, 0);
			app.click(R.id.tv_retry);
			confirm(app);
			app.awaitTop(UpgradeActivity.class);
			// The upgrade screen opened and the task count is still 3.
			assertEquals(3, server.tasks(install).size());
			app.top().onBackPressed();
			// Back from the upgrade returns to the result screen, and from there to home.
			app.awaitTop(ResultActivity.class);
			back(app);

			// a motion result: face detect on its photo, then a motion task of the same style
			app.photosToPick.add(AppDriver.photo("me", true));
			app.tab(0);
			app.tapItem(R.id.motionRecyclerView, 0);
			app.apply();
			app.awaitTop(CreateTaskActivity.class);
			// Index 3: the fourth task of this install.
			app.awaitTaskInApp(install, 3);
			back(app);
			app.await("the motion finished", () -> allDone(server, install));
			// Motion uses are read before the retry so the check below can show it took exactly
			// one.
			long motions = AppMain.getInstance().getCanUseMotionTimes();
			openResult(app, mine(app), 0);
			app.click(R.id.tv_retry);
			confirm(app);
			app.awaitTop(HomeActivity.class);
			List<StubServer.TaskView> all = server.tasks(install);
			// Five tasks: the motion retry is the fifth (index 4), with type 1003 and the style
			// code of the motion at index 3.
			assertEquals(5, all.size());
			assertEquals(1003, all.get(4).taskType());
			assertEquals(all.get(3).styleCode(), all.get(4).styleCode());
			assertEquals(motions - 1, AppMain.getInstance().getCanUseMotionTimes());
		} finally {
			server.setMaxUsage(PHOTO_STYLE, max);
		}
	}

	/** Taps cancel on the running task of the create screen and confirms. */
	private static void cancelRunning(AppDriver app, CreateTaskActivity create) {
		// Waits for the progress layout, the state in which the cancel button is tapped.
		UpLoadPhotoFragment running = app.await("the running task", () -> {
			UpLoadPhotoFragment f = shown(create, UpLoadPhotoFragment.class);
			return f != null && f.getView().findViewById(R.id.layout_progress).getVisibility() == View.VISIBLE ? f : null;
		});
		running.getView().findViewById(R.id.tv_cancel).performClick();
		app.run(300);
		confirm(app);
	}

	/**
	 * A cancelled page shows no progress, no error and no tv_change view.
	 */
	private static void assertShownCancelled(CreateTaskActivity create) {
		View page = shown(create, UpLoadPhotoFragment.class).getView();
		assertEquals(View.GONE, page.findViewById(R.id.layout_progress).getVisibility());
		assertEquals(View.GONE, page.findViewById(R.id.layout_error).getVisibility());
		assertEquals(View.GONE, page.findViewById(R.id.tv_change).getVisibility());
	}

	@Test
	public void cancellingARunningTaskDeletesItAndShowsItCancelled() throws Exception {
		StubServer server = AppDriver.server();
		AppDriver app = AppDriver.launchToHome();
		int install = server.installCount();
		CreateTaskActivity create = createStyleTask(app);
		cancelRunning(app, create);
		app.await("the task deleted", () -> server.tasks(install).isEmpty());
		assertShownCancelled(create);
		app.top().onBackPressed();

		// a retried task is cancelled the same way, and stays cancelled
		CreateTaskActivity again = createStyleTask(app);
		app.await("the result", () -> shown(again, TaskResultFragment.class)).getView().findViewById(R.id.tv_retry).performClick();
		app.run(300);
		confirm(app);
		app.await("the retried task", () -> server.tasks(install).size() == 2);
		// The first task's id is kept to show that only the retried task was deleted.
		String first = server.tasks(install).get(0).taskId();
		cancelRunning(app, again);
		app.await("the retried task deleted", () -> server.tasks(install).size() == 1);
		assertEquals(first, server.tasks(install).get(0).taskId());
		// Ten more seconds check that the cancelled state is not replaced later.
		app.run(10000);
		assertShownCancelled(again);
	}

	@Test
	public void deletingRemovesTheTaskOnTheServerAndFromTheLists() throws Exception {
		StubServer server = AppDriver.server();
		AppDriver app = AppDriver.launchToHome();
		int install = server.installCount();

		// the create screen's result
		CreateTaskActivity create = createStyleTask(app);
		TaskResultFragment result = app.await("the result", () -> shown(create, TaskResultFragment.class));
		result.getView().findViewById(R.id.tv_delete).performClick();
		app.run(300);
		confirm(app);
		app.await("the task deleted", () -> server.tasks(install).isEmpty());
		app.top().onBackPressed();

		// the result screen opened from Mine
		createStyleTasks(app, 1);
		RecyclerView grid = mine(app);
		app.await("finished", () -> allDone(server, install));
		app.await("the task", () -> shownItems(grid) == 1);
		openResult(app, grid, 0);
		app.click(R.id.tv_delete);
		confirm(app);
		app.awaitTop(HomeActivity.class);
		assertTrue(server.tasks(install).isEmpty());
		HomeActivity home = app.find(HomeActivity.class);
		// With no tasks left, Mine shows its empty layout.
		app.await("the empty grid", () -> home.findViewById(R.id.layout_other_empty).getVisibility() == View.VISIBLE);

		// a failed task in Mine
		server.generatorDown(true);
		try {
			createStyleTasks(app, 1);
			app.await("the task failed", () -> server.tasks(install).get(0).status() == 3);
		} finally {
			server.generatorDown(false);
		}
		RecyclerView again = mine(app);
		// The failed task hides the empty layout again.
		app.await("the failed task", () -> home.findViewById(R.id.layout_other_empty).getVisibility() == View.GONE);
		// Tapping the failed item brings up a confirm dialog; after OK the server and the grid
		// lose the task.
		app.await("item 0", () -> again.findViewHolderForAdapterPosition(0)).itemView.performClick();
		app.run(300);
		confirm(app);
		app.await("the task deleted", () -> server.tasks(install).isEmpty());
		app.await("the item gone", () -> shownItems(again) == 0);
	}

	@Test
	public void historyBatchDeletesTheSelectedTasks() throws Exception {
		StubServer server = AppDriver.server();
		AppDriver app = AppDriver.launchToHome();
		int install = server.installCount();
		createStyleTasks(app, 3);
		// The server lists tasks oldest first, so index 1 is the middle task.
		List<String> oldestFirst = ids(server.tasks(install));
		mine(app);
		app.click(R.id.img_edit);
		TaskHistoryActivity history = app.awaitTop(TaskHistoryActivity.class);
		app.run(2000);
		// no packs: the packs tab shows the empty view
		View packs = page(history, PackHistoryFragment.class);
		// With no packs, the pack page's layout_error is visible and has children.
		assertEquals(View.VISIBLE, packs.findViewById(R.id.layout_error).getVisibility());
		assertTrue(((ViewGroup) packs.findViewById(R.id.layout_error)).getChildCount() > 0);

		((TabLayout) history.findViewById(R.id.tabLayout)).getTabAt(1).view.performClick();
		app.run(2000);
		View others = page(history, OtherHistoryFragment.class);
		RecyclerView grid = others.findViewById(R.id.recyclerView);
		// Waits until three item views are laid out.
		app.await("three tasks", () -> grid.getChildCount() == 3);
		// newest first: select the newest and the oldest
		grid.findViewHolderForAdapterPosition(0).itemView.performClick();
		app.run(300);
		grid.findViewHolderForAdapterPosition(2).itemView.performClick();
		app.run(300);
		// The delete label shows the number selected.
		assertEquals("2", ((TextView) others.findViewById(R.id.tv_del)).getText().toString());
		others.findViewById(R.id.layout_del).performClick();
		app.run(300);
		confirm(app);
		app.await("two gone", () -> grid.getAdapter().getItemCount() == 1);
		// Only the middle task is left, since positions 0 and 2 of the newest-first grid are the
		// newest and the oldest.
		assertEquals(List.of(oldestFirst.get(1)), ids(server.tasks(install)));

		// select all and delete: the tab is empty
		others.findViewById(R.id.tv_selectedAll).performClick();
		app.run(300);
		// Select all over the one remaining item shows 1.
		assertEquals("1", ((TextView) others.findViewById(R.id.tv_del)).getText().toString());
		others.findViewById(R.id.layout_del).performClick();
		app.run(300);
		confirm(app);
		app.await("all deleted", () -> server.tasks(install).isEmpty());
		app.await("the empty view", () -> others.findViewById(R.id.layout_error).getVisibility() == View.VISIBLE);
	}

	/**
	 * Returns the view of the first fragment that is an instance of cls (subclasses included) and
	 * has a view; throws AssertionError when none does yet.
	 */
	private static View page(Activity history, Class<? extends Fragment> cls) {
		for (Fragment f : ((FragmentActivity) history).getSupportFragmentManager().getFragments()) {
			if (cls.isInstance(f) && f.getView() != null) return f.getView();
		}
		throw new AssertionError("no page " + cls.getSimpleName());
	}
}
