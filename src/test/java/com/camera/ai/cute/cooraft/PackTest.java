package com.camera.ai.cute.cooraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.camera.ai.cute.cooraft.ui.act.HomeActivity;
import com.camera.ai.cute.cooraft.ui.act.PackDetailActivity;
import com.camera.ai.cute.cooraft.ui.act.UpgradeActivity;
import com.camera.ai.cute.cooraft.ui.act.packhistory.PackHistoryActivity;
import com.camera.ai.cute.cooraft.ui.act.packsdetail.PacksDetailActivity;
import com.camera.ai.cute.cooraft.ui.weight.UpdateAppDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * Creating an AI photo pack (the upgrade offer once no packs are left included), browsing a pack's images and
 * deleting them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PackTest {
	private static final int GENDER_SWITCH = 1001, PACK_USES = 100006;
	@Rule
	public final TestRule quit = AppDriver.quitAfterEachTest();

	@Test
	public void packFromAFacePhotoSavesTheGenderAndFinishesAndTheNextNeedsTheUpgrade() throws Exception {
		StubServer server = AppDriver.server();
		AppDriver app = AppDriver.launchToHome();
		int install = server.installCount();
		app.openFirstPack();
		app.chooseMaleAndGetPack();
		app.await("the gender saved", () -> server.switchState(install, GENDER_SWITCH) == 1);

		// an update answer to the upload shows the update dialog
		server.answerUpdateAppNext("file/upload");
		try {
			app.photosToPick.add(AppDriver.photo("update", true));
			app.click(R.id.tv_pack);
			app.dialog(UpdateAppDialog.class).dismiss();
		} finally {
			server.answerNormally();
		}
		// a photo without a face: the toast, no task (the picker ignores a tap within 600 ms of the last)
		app.run(1000);
		app.photosToPick.add(AppDriver.photo("flat", false));
		app.click(R.id.tv_pack);
		app.await("the no-face toast", () -> AppDriver.string(R.string.face_error).equals(AppDriver.lastToast()));
		assertTrue(server.tasks(install).isEmpty());

		// a face photo: the pack task, shown in Mine until it is finished with the pack's images
		app.run(1000);
		app.packFromAFacePhoto();
		assertEquals(1005, server.tasks(install).get(0).taskType());
		assertEquals(4, server.tasks(install).get(0).imageUrls().size());

		// the pack used a free user's packs (the data file's max_usage): the next start shows the saved gender and
		// "get pack" offers the upgrade
		assertEquals(server.maxUsage(PACK_USES), server.usage(install, PACK_USES));
		AppDriver again = AppDriver.launch();
		again.await("the upgrade offer", () -> again.find(UpgradeActivity.class));
		again.top().onBackPressed();
		again.awaitTop(HomeActivity.class);
		PacksDetailActivity detail = again.openFirstPack();
		again.await("the saved gender shown", () -> {
			Drawable icon = ((TextView) detail.findViewById(R.id.tv_sex)).getCompoundDrawables()[0];
			return icon != null && shadowOf(icon).getCreatedFromResId() == R.drawable.icon_male_logo;
		});
		again.click(R.id.tv_pack);
		again.awaitTop(UpgradeActivity.class);
		assertEquals(1, server.tasks(install).size());
	}

	@Test
	public void deletingAPacksImagesDropsThemOnTheServerAndTheLastClosesTheScreen() throws Exception {
		StubServer server = AppDriver.server();
		AppDriver app = AppDriver.launchToHome();
		int install = server.installCount();
		app.openFirstPack();
		app.chooseMaleAndGetPack();
		app.packFromAFacePhoto().performClick();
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
}
