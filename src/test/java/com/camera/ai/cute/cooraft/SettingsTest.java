/*
 * End-to-end checks of the feedback screen and the settings screen, each driven by AppDriver from
 * launch to home against the stub server. The feedback test fills the photo grid from queued
 * picks, types the three fields while watching the submit colour, then checks the record the
 * server received, including uploaded image paths. The other test turns off the vibration and
 * notification switches, checks AppMain and the switches after reopening, then taps each row and
 * checks the screen or outside intent it opens.
 */
package com.camera.ai.cute.cooraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.camera.ai.cute.cooraft.ui.act.AboutActivity;
import com.camera.ai.cute.cooraft.ui.act.FeedbackActivity;
import com.camera.ai.cute.cooraft.ui.act.NotificationsSettingActivity;
import com.camera.ai.cute.cooraft.ui.act.SettingActivity;
import com.camera.ai.cute.cooraft.ui.act.UpgradeActivity;
import com.camera.ai.cute.cooraft.ui.act.WebActivity;
import com.google.gson.Gson;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/** Feedback with photos, the settings screen's switches and rows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {
	/**
	 * AppDriver's rule quits the launched app after each test.
	 */
	@Rule
	public final TestRule quit = AppDriver.quitAfterEachTest();

	/** Mine tab, then its gear. */
	private static SettingActivity openSettings(AppDriver app) {
		// Tab 3 is the Mine tab, whose gear opens settings.
		app.tab(3);
		app.click(R.id.img_setting);
		return app.awaitTop(SettingActivity.class);
	}

	/**
	 * setText runs any text watcher the screen added, which the submit-colour checks rely on.
	 */
	private static void type(int id, String text, AppDriver app) {
		((EditText) app.top().findViewById(id)).setText(text);
	}

	private static int submitColour(AppDriver app) {
		return ((TextView) app.top().findViewById(R.id.tv_submit)).getCurrentTextColor();
	}

	@Test
	public void feedbackWithThreePhotosReachesTheServer() throws Exception {
		StubServer server = AppDriver.server();
		AppDriver app = AppDriver.launchToHome();
		int install = server.installCount();
		openSettings(app);
		app.click(R.id.tv_feedback);
		FeedbackActivity feedback = app.awaitTop(FeedbackActivity.class);

		// the grid's add slot opens the picker; each picked photo is uploaded and shown, and three fill the grid
		for (int i = 0; i < 3; i++) app.photosToPick.add(AppDriver.photo("feedback" + i, i == 0));
		RecyclerView grid = feedback.findViewById(R.id.recyclerView);
		app.run(500);
		// Child 0 is the add slot; the picker it opens takes its photos from app.photosToPick,
		// queued just above.
		grid.getChildAt(0).performClick();
		// Both the adapter count and the laid-out children are awaited, since children appear only
		// after layout.
		app.await("three photos in the grid", () -> grid.getAdapter().getItemCount() == 3 && grid.getChildCount() == 3);
		for (int i = 0; i < 3; i++) {
			assertEquals(View.VISIBLE, grid.getChildAt(i).findViewById(R.id.img_logo_close).getVisibility());
		}

		type(R.id.input_subject, "Colours", app);
		// With only a subject, submit keeps the translucent white 0x99FFFFFF; once content is
		// typed it turns to the opaque 0xFFFFD200.
		assertEquals(0x99FFFFFF, submitColour(app));
		type(R.id.input_content, "The blue came out green", app);
		assertEquals(0xFFFFD200, submitColour(app));
		type(R.id.input_contact_info, "me@example.org", app);

		// The count before sending gives the index of the new entry even if the server already
		// holds feedback.
		int before = server.feedback().size();
		app.click(R.id.tv_submit);
		app.await("the feedback sent", () -> server.feedback().size() > before);
		StubServer.FeedbackView sent = server.feedback().get(before);
		assertEquals(install, sent.install());
		assertEquals("Colours", sent.subject());
		assertEquals("The blue came out green", sent.content());
		assertEquals("me@example.org", sent.contactMethod());
		// imageUrls arrives as a JSON array string, parsed here into a List.
		List<?> paths = new Gson().fromJson(sent.imageUrls(), List.class);
		assertEquals(3, paths.size());
		// Each path lies under the stub's media/upload/, showing every photo was uploaded before
		// sending.
		for (Object p : paths) assertTrue(p.toString(), p.toString().startsWith(server.baseUrl() + "media/upload/"));

		// the server's msg is toasted and the screen closes
		app.awaitTop(SettingActivity.class);
		assertEquals("Thank you for your feedback!", AppDriver.lastToast());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void switchesPersistAndEachRowOpensItsScreen() {
		AppDriver app = AppDriver.launchToHome();
		SettingActivity settings = openSettings(app);
		assertEquals("Version 1.2.8", ((TextView) settings.findViewById(R.id.tv_app_version)).getText().toString());

		// vibration: off here, in AppMain, and still off when the screen is opened again
		settings.findViewById(R.id.btn_switch).performClick();
		// The btn_switch on the settings screen is the vibration switch; one click turns it off.
		assertFalse(AppMain.getInstance().isNoticVibration());
		app.click(R.id.tv_notifications);
		app.awaitTop(NotificationsSettingActivity.class).findViewById(R.id.btn_switch).performClick();
		assertFalse(AppMain.getInstance().isNotificationOpen());
		app.click(R.id.img_back);
		// Two backs: out of notifications, then out of settings, so reopening reads the saved
		// state.
		app.click(R.id.img_back);
		settings = openSettings(app);
		assertFalse(((CompoundButton) settings.findViewById(R.id.btn_switch)).isChecked());
		app.click(R.id.tv_notifications);
		assertFalse(((CompoundButton) app.awaitTop(NotificationsSettingActivity.class).findViewById(R.id.btn_switch)).isChecked());
		app.click(R.id.img_back);

		// rows that open a screen of the app
		Object[][] rows = {{R.id.tv_privacy_policy, WebActivity.class}, {R.id.tv_user_agreement, WebActivity.class},
				{R.id.layout_about, AboutActivity.class}, {R.id.tv_upgrade_pro, UpgradeActivity.class},
				{R.id.tv_feedback, FeedbackActivity.class}};
		// Each row starts from settings on top and ends with back plus 300 ms so settings is on
		// top again.
		for (Object[] row : rows) {
			app.awaitTop(SettingActivity.class);
			app.click((Integer) row[0]);
			app.awaitTop((Class<? extends Activity>) row[1]);
			if (row[1] == WebActivity.class) {
				// The two web rows differ only in the path extra: privacy.html or eula.html.
				assertTrue(app.top().getIntent().getStringExtra("path").endsWith(
						(Integer) row[0] == R.id.tv_privacy_policy ? "privacy.html" : "eula.html"));
			} else if (row[1] == AboutActivity.class) {
				assertEquals("Version 1.2.8", ((TextView) app.top().findViewById(R.id.tv_app_version)).getText().toString());
			}
			app.top().onBackPressed();
			app.run(300);
		}

		// rows that leave the app: the store and a text share of the store link
		app.awaitTop(SettingActivity.class);
		app.click(R.id.tv_rate_app);
		// app.external records intents that leave the app; the last entry is the newest.
		Intent store = app.external.get(app.external.size() - 1);
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.camera.ai.cute.cooraft", store.getDataString());
		app.click(R.id.tv_share_app);
		// The share goes through a chooser, whose wrapped send intent sits in EXTRA_INTENT.
		Intent share = app.external.get(app.external.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.camera.ai.cute.cooraft"));
	}
}
