package com.camera.ai.cute.cooraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.camera.ai.cute.cooraft.ui.act.HomeActivity;
import com.camera.ai.cute.cooraft.ui.act.PackDetailActivity;
import com.camera.ai.cute.cooraft.ui.act.UpgradeActivity;
import com.camera.ai.cute.cooraft.ui.act.packcreation.PackCreationActivity;
import com.camera.ai.cute.cooraft.ui.act.packdemo.PacksDemoActivity;
import com.camera.ai.cute.cooraft.ui.act.packhistory.PackHistoryActivity;
import com.camera.ai.cute.cooraft.ui.act.packsdetail.PacksDetailActivity;
import com.camera.ai.cute.cooraft.ui.fragment.main.mine.MineFragment;
import com.camera.ai.cute.cooraft.ui.fragment.main.packs.PacksFragment;
import com.camera.ai.cute.cooraft.ui.weight.SexDialog;
import com.camera.ai.cute.cooraft.ui.weight.UpdateAppDialog;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import stubserver.StubServer;

/** J9 create an AI photo pack (gate G2 included), J13 browse a pack's images and delete them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PackTest {
	private static final int GENDER_SWITCH = 1001, PACK_USES = 100006;

	@Test
	public void packFromAFacePhotoSavesTheGenderAndFinishesAndTheNextNeedsTheUpgrade() throws Exception {
		StubServer server = AppDriver.server();
		AppDriver app = AppDriver.launchToHome();
		int install = server.installCount();
		openFirstPack(app);
		chooseMale(app);
		app.await("the gender saved", () -> server.switchState(install, GENDER_SWITCH) == 1);

		app.click(R.id.tv_pack);
		app.awaitTop(PacksDemoActivity.class);
		// an update answer to the upload shows the update dialog
		server.answerUpdateAppNext("file/upload");
		app.photosToPick.add(AppDriver.photo("update", true));
		app.click(R.id.tv_pack);
		Dialog update = app.await("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof UpdateAppDialog
				&& ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
		update.dismiss();
		// a photo without a face: the toast, no task (the picker ignores a tap within 600 ms of the last)
		app.run(1000);
		app.photosToPick.add(AppDriver.photo("flat", false));
		app.click(R.id.tv_pack);
		app.await("the no-face toast", () -> app.top().getString(R.string.face_error).equals(AppDriver.lastToast()));
		assertTrue(server.tasks(install).isEmpty());

		app.run(1000);
		pickFaceAndCreate(app, server, install);
		assertEquals(1005, server.tasks(install).get(0).taskType());
		// Mine's pack list shows the task until it is finished with the pack's images
		awaitFinishedPack(app, install);
		assertEquals(4, server.tasks(install).get(0).imageUrls().size());

		// no pack uses left (VIP or not): the next start shows the saved gender and "get pack" offers the upgrade
		long max = server.maxUsage(PACK_USES);
		server.setMaxUsage(PACK_USES, 0);
		try {
			app.quit();
			AppDriver again = AppDriver.launch();
			again.await("the upgrade offer", () -> again.find(UpgradeActivity.class));
			again.top().onBackPressed();
			again.awaitTop(HomeActivity.class);
			PacksDetailActivity detail = openFirstPack(again);
			again.await("the saved gender shown", () -> ((TextView) detail.findViewById(R.id.tv_sex)).getCompoundDrawables()[0]);
			again.click(R.id.tv_pack);
			again.awaitTop(UpgradeActivity.class);
			assertEquals(1, server.tasks(install).size());
		} finally {
			server.setMaxUsage(PACK_USES, max);
		}
	}

	@Test
	public void deletingAPacksImagesDropsThemOnTheServerAndTheLastClosesTheScreen() throws Exception {
		StubServer server = AppDriver.server();
		AppDriver app = AppDriver.launchToHome();
		int install = server.installCount();
		openFirstPack(app);
		chooseMale(app);
		app.click(R.id.tv_pack);
		app.awaitTop(PacksDemoActivity.class);
		pickFaceAndCreate(app, server, install);
		awaitFinishedPack(app, install).performClick();
		PackHistoryActivity history = app.awaitTop(PackHistoryActivity.class);
		RecyclerView grid = history.findViewById(R.id.recyclerView);
		app.await("the four images", () -> images(grid) == 4);

		// the second image: "2/4", delete asks first, then the server's task and the grid hold one image fewer
		String second = server.tasks(install).get(0).imageUrls().get(1);
		grid.getChildAt(1).performClick();
		app.run(300);
		PackDetailActivity detail = app.awaitTop(PackDetailActivity.class);
		assertEquals("2/4", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
		deleteShown(app);
		app.awaitTop(PackHistoryActivity.class);
		assertEquals(3, server.tasks(install).get(0).imageUrls().size());
		assertTrue(!server.tasks(install).get(0).imageUrls().contains(second));
		app.await("three images in the grid", () -> images(grid) == 3);

		// "Save" downloads the three left (each watermarked and put in the gallery), then its progress closes
		history.findViewById(R.id.btn_save).performClick();
		Dialog saving = ShadowDialog.getLatestDialog();
		app.await("saved", () -> !saving.isShowing());
		for (String url : server.tasks(install).get(0).imageUrls()) {
			File saved = new File(history.getExternalFilesDir(null), url.substring(url.lastIndexOf('/') + 1) + ".jpg");
			assertTrue(saved.getName(), saved.isFile());
		}

		// deleting the rest one by one: the last one closes the screen and the task is gone
		for (int left = 3; left > 0; left--) {
			app.await("the grid", () -> images(grid) > 0);
			grid.getChildAt(0).performClick();
			app.run(300);
			app.awaitTop(PackDetailActivity.class);
			deleteShown(app);
			app.await("the image deleted", () -> app.top() != null && !(app.top() instanceof PackDetailActivity));
		}
		app.awaitTop(HomeActivity.class);
		assertTrue(server.tasks(install).isEmpty());
	}

	private static void deleteShown(AppDriver app) {
		app.click(R.id.tv_delete);
		Dialog ask = ShadowDialog.getLatestDialog();
		assertTrue(ask.isShowing());
		ask.findViewById(R.id.tv_ok).performClick();
		app.run(300);
	}

	/** The images (not the footer) the pack history grid shows. */
	private static int images(RecyclerView grid) {
		int n = 0;
		for (int i = 0; i < grid.getChildCount(); i++) {
			if (grid.getChildAt(i).findViewById(R.id.img_logo) != null) n++;
		}
		return n;
	}

	/** The gender choice opened by itself (none saved yet): the user picks "male". */
	private static void chooseMale(AppDriver app) {
		Dialog sex = app.await("the gender choice", () -> ShadowDialog.getLatestDialog() instanceof SexDialog
				&& ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
		RecyclerView choices = sex.findViewById(R.id.recyclerView);
		// female, male, other
		app.await("the choices", () -> choices.getChildCount() == 3);
		choices.getChildAt(1).performClick();
		app.run(300);
	}

	/** On PacksDemoActivity: picks a face photo; the pack task is created and "Go it" leads back home. */
	private static void pickFaceAndCreate(AppDriver app, StubServer server, int install) throws Exception {
		app.photosToPick.add(AppDriver.photo("face", true));
		app.click(R.id.tv_pack);
		app.awaitTop(PackCreationActivity.class);
		app.await("the pack task on the server", () -> server.tasks(install).size() == 1);
		app.click(R.id.tv_goit);
		app.awaitTop(HomeActivity.class);
	}

	/** Opens Mine and waits until its pack list shows the install's pack finished with its four images. */
	private static View awaitFinishedPack(AppDriver app, int install) {
		RecyclerView packs = openTab(app, 3, MineFragment.class).findViewById(R.id.packsRecyclerView);
		return app.await("the finished pack in Mine", () -> packs.getChildCount() == 1
				&& AppDriver.server().tasks(install).get(0).status() == 2
				&& ((TextView) packs.getChildAt(0).findViewById(R.id.tv_count)).getText().toString().equals("4 Photos")
				? packs.getChildAt(0) : null);
	}

	private static View openTab(AppDriver app, int index, Class<? extends Fragment> cls) {
		HomeActivity home = app.awaitTop(HomeActivity.class);
		TabLayout tabs = home.findViewById(R.id.navigation);
		tabs.getTabAt(index).view.performClick();
		return app.await(cls.getSimpleName(), () -> {
			for (Fragment f : home.getSupportFragmentManager().getFragments()) {
				if (cls.isInstance(f) && f.getView() != null) return f.getView();
			}
			return null;
		});
	}

	/** Opens the Packs tab and the first pack of its first category. */
	private static PacksDetailActivity openFirstPack(AppDriver app) {
		RecyclerView categories = openTab(app, 1, PacksFragment.class).findViewById(R.id.packsRecyclerView);
		RecyclerView first = app.await("the pack list", () -> categories.getChildCount() > 0
				? (RecyclerView) categories.getChildAt(0).findViewById(R.id.recyclerView) : null);
		app.await("the first category's packs", () -> first.getChildCount() > 0);
		first.getChildAt(0).performClick();
		app.run(300);
		return app.awaitTop(PacksDetailActivity.class);
	}
}
