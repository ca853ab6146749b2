/*
 * Robolectric tests that start the app against the stub server and check the Discover, Packs and
 * Videos tabs against the catalogue JSON that the server serves. Each test reads that resource
 * itself, launches to the home screen, opens a tab with tab(n), and waits for the lists to fill.
 * It then compares their adapter counts and laid-out item texts with the catalogue through
 * assertHolds. Clicks on "see all" buttons, banners and packs are checked by the activity that
 * ends up on top and the extras it was started with. The shared rule is applied around each test.
 */
package com.camera.ai.cute.cooraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.camera.ai.cute.cooraft.bean.PackStyles;
import com.camera.ai.cute.cooraft.ui.act.HomeActivity;
import com.camera.ai.cute.cooraft.ui.act.createtask.CreateTaskActivity;
import com.camera.ai.cute.cooraft.ui.act.packsdetail.PacksDetailActivity;
import com.camera.ai.cute.cooraft.ui.act.packstyle.PackStyleActivity;
import com.camera.ai.cute.cooraft.ui.weight.UpdateAppDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The Discover home, the Videos tab, the AI photo packs, each from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrowseTest {
	/**
	 * Built by AppDriver and applied around every test in this class.
	 */
	@Rule
	public final TestRule quit = AppDriver.quitAfterEachTest();

	/** What the stand-in serves: its data file. */
	private static JsonObject catalogue() throws Exception {
		// The resource is read and parsed again on each call, and try-with-resources closes the
		// reader even when parsing fails.
		try (InputStreamReader in = new InputStreamReader(
				BrowseTest.class.getResourceAsStream("/stubserver/catalogue.json"), StandardCharsets.UTF_8)) {
			return JsonParser.parseReader(in).getAsJsonObject();
		}
	}

	/**
	 * Each item must be an object with a string "name". Source order is kept so the result can be
	 * compared by position.
	 */
	private static List<String> names(JsonArray items) {
		List<String> names = new ArrayList<>();
		for (JsonElement e : items) names.add(e.getAsJsonObject().get("name").getAsString());
		return names;
	}

	/** The texts of that view in a list's shown items, in list order. */
	private static List<String> shown(RecyclerView list, int textId) {
		// Only attached children are read, meaning the items laid out on screen rather than the
		// whole adapter. Each child must hold a TextView with textId.
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
		}
		return texts;
	}

	/** The list holds the server's items: all of them, and the shown ones in the server's order. */
	private static void assertHolds(List<String> served, RecyclerView list, int textId) {
		// The adapter count covers items that are not laid out, so this checks that all served
		// items arrived.
		assertEquals(served.size(), list.getAdapter().getItemCount());
		List<String> shown = shown(list, textId);
		// Without this check, an empty shown list would match the empty prefix and pass.
		assertTrue("items are shown", !shown.isEmpty());
		// The laid-out items must match the start of the served list. For example, with 10 served
		// and 3 laid out, the first 3 names must match in order. This assumes the list is scrolled
		// to its first item.
		assertEquals(served.subList(0, shown.size()), shown);
	}

	/**
	 * Finishing the create screen and waiting for home again lets the next "see all" click act on
	 * the home page.
	 */
	private static int actionIdAfterClick(AppDriver app, View seeAll) {
		seeAll.performClick();
		CreateTaskActivity create = app.awaitTop(CreateTaskActivity.class);
		int action = create.getIntent().getIntExtra("actionId", -1);
		create.finish();
		app.awaitTop(HomeActivity.class);
		return action;
	}

	@Test
	public void discoverShowsTheHomepageAndLeadsOn() throws Exception {
		JsonObject data = catalogue();
		AppDriver app = AppDriver.launchToHome();
		View page = app.tab(0);
		RecyclerView popular = page.findViewById(R.id.popularRecyclerView);
		// The homepage fills after the server answers, so the test waits for laid-out items first.
		app.await("the homepage", () -> popular.getChildCount() > 0);
		assertEquals(data.getAsJsonArray("common_styles").size(), popular.getAdapter().getItemCount());
		// Pack cards are expected in category order, then in each category's own pack order.
		JsonArray packs = new JsonArray();
		for (JsonElement c : data.getAsJsonArray("pack_categories")) {
			packs.addAll(c.getAsJsonObject().getAsJsonArray("style_infos"));
		}
		assertHolds(names(packs), page.findViewById(R.id.aiPacksRecyclerView), R.id.tv_name);
		assertHolds(names(data.getAsJsonArray("coomoji_styles")), page.findViewById(R.id.coomjiRecyclerView), R.id.tv_name);
		assertHolds(names(data.getAsJsonArray("motion_styles")), page.findViewById(R.id.motionRecyclerView), R.id.tv_name);
		JsonObject middle = data.getAsJsonObject("middle_banner");
		assertEquals(middle.getAsJsonObject("button_style").get("button_text").getAsString(),
				((TextView) page.findViewById(R.id.layout_y2k).findViewById(R.id.tv_content)).getText().toString());

		// Each "see all" opens the create screen with its own actionId: popular 1, coomoji 0,
		// motion 2. A missing extra would read as -1.
		assertEquals(1, actionIdAfterClick(app, page.findViewById(R.id.tv_popular_see_all)));
		assertEquals(0, actionIdAfterClick(app, page.findViewById(R.id.tv_coomji_see_all)));
		assertEquals(2, actionIdAfterClick(app, page.findViewById(R.id.tv_motion_see_all)));

		// a pack banner opens that pack; the carousel moves on by itself until it shows one
		JsonObject packBanner = null;
		// The last banner with task_type 1005 is kept. If there is none, packBanner stays null and
		// the title lookup below throws.
		for (JsonElement b : data.getAsJsonArray("home_banners")) {
			if (b.getAsJsonObject().get("task_type").getAsInt() == 1005) packBanner = b.getAsJsonObject();
		}
		String title = packBanner.get("title").getAsString();
		RecyclerView banners = page.findViewById(R.id.recyclerView);
		// The lambda returns null until a laid-out banner shows the title, and await hands back
		// that non-null view.
		View bannerItem = app.await("the pack banner", () -> {
			for (int i = 0; i < banners.getChildCount(); i++) {
				TextView t = banners.getChildAt(i).findViewById(R.id.tv_banner_title);
				if (t != null && t.getText().toString().equals(title)) return banners.getChildAt(i);
			}
			return null;
		});
		bannerItem.performClick();
		PacksDetailActivity detail = app.awaitTop(PacksDetailActivity.class);
		// The opened detail page must carry, as its serializable "data" extra, a pack whose id
		// matches the banner's.
		assertEquals(packBanner.get("id").getAsInt(), ((PackStyles) detail.getIntent().getSerializableExtra("data")).getId());
		detail.finish();
		app.awaitTop(HomeActivity.class);

		// pull to refresh asks the server again (its answer this time: update the app)
		AppDriver.server().answerUpdateAppNext("homepage");
		try {
			((SmartRefreshLayout) page.findViewById(R.id.refreshLayout)).autoRefresh();
			app.dialog(UpdateAppDialog.class).dismiss();
		} finally {
			AppDriver.server().answerNormally();
		}

		// "see all" of the packs selects the Packs tab
		page.findViewById(R.id.tv_ai_packs_see_all).performClick();
		// Gives the tab switch time to take effect before the selection is read.
		app.run(500);
		TabLayout navigation = app.top().findViewById(R.id.navigation);
		// Position 1 is the Packs tab, the same index this class passes to tab(1).
		assertEquals(1, navigation.getSelectedTabPosition());
	}

	@Test
	public void videosTabShowsTheVideoHomepage() throws Exception {
		JsonObject data = catalogue();
		AppDriver app = AppDriver.launchToHome();
		View page = app.tab(2);
		RecyclerView motion = page.findViewById(R.id.motionRecyclerView);
		app.await("the video homepage", () -> motion.getChildCount() > 0);
		assertHolds(names(data.getAsJsonArray("coomoji_styles")), page.findViewById(R.id.coomjiRecyclerView), R.id.tv_name);
		assertHolds(names(data.getAsJsonArray("motion_styles")), motion, R.id.tv_name);
		List<String> bannerTitles = new ArrayList<>();
		for (JsonElement b : data.getAsJsonArray("video_banners")) bannerTitles.add(b.getAsJsonObject().get("title").getAsString());
		RecyclerView banners = page.findViewById(R.id.recyclerView);
		// Banners are only checked as members of video_banners and not by order, because the
		// carousel may have moved on.
		List<String> shownBanners = app.await("the video banners", () -> banners.getChildCount() > 0
				? shown(banners, R.id.tv_banner_title) : null);
		for (String t : shownBanners) assertTrue(t + " is a video banner", bannerTitles.contains(t));
	}

	@Test
	public void packsTabListsCategoriesAndACategoryPageItsPacks() throws Exception {
		JsonArray categories = catalogue().getAsJsonArray("pack_categories");
		AppDriver app = AppDriver.launchToHome();
		View page = app.tab(1);
		RecyclerView rows = page.findViewById(R.id.packsRecyclerView);
		app.await("the pack homepage", () -> rows.getChildCount() > 0);
		// The list has one row per category.
		assertEquals(categories.size(), rows.getAdapter().getItemCount());
		// The first category is expected in the first row, since rows follow catalogue order.
		JsonObject category = categories.get(0).getAsJsonObject();
		View row = rows.getChildAt(0);
		assertEquals(category.get("category_name").getAsString(),
				((TextView) row.findViewById(R.id.tv_professional)).getText().toString());
		JsonArray packs = category.getAsJsonArray("style_infos");
		assertHolds(names(packs), row.findViewById(R.id.recyclerView), R.id.tv_name);

		// the category's "see all" opens its page, which loads that category's packs in two columns
		row.findViewById(R.id.tv_professional_see_all).performClick();
		PackStyleActivity styles = app.awaitTop(PackStyleActivity.class);
		// The category page receives the category_id as its "id" extra.
		assertEquals(category.get("category_id").getAsInt(), styles.getIntent().getIntExtra("id", -1));
		assertEquals(category.get("category_name").getAsString(),
				((TextView) styles.findViewById(R.id.tv_title)).getText().toString());
		RecyclerView grid = styles.findViewById(R.id.recyclerView);
		app.await("the category's packs", () -> grid.getChildCount() > 0);
		// The span count of the GridLayoutManager is the number of columns.
		assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
		// The category page must list the same packs as that category's row on the home page.
		assertHolds(names(packs), grid, R.id.tv_name);

		// a pack opens its detail page
		grid.getChildAt(1).performClick();
		PacksDetailActivity detail = app.awaitTop(PacksDetailActivity.class);
		assertEquals(packs.get(1).getAsJsonObject().get("id").getAsInt(),
				((PackStyles) detail.getIntent().getSerializableExtra("data")).getId());
	}
}
