package com.camera.ai.cute.cooraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.widget.TextView;

import com.camera.ai.cute.cooraft.ui.act.HomeActivity;
import com.camera.ai.cute.cooraft.ui.weight.UpdateAppDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/** Session refresh, forced update (the crash-report init runs in every test's AppMain). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundTest {
	@Rule
	public final TestRule quit = AppDriver.quitAfterEachTest();

	@Test
	public void anExpiredSessionIsRefreshedAndTheNextCallCarriesTheNewOne() {
		StubServer server = AppDriver.server();
		AppDriver app = AppDriver.launchToHome();
		int install = server.installCount();
		String session = AppMain.getSession();
		server.expireSessions(install);

		// the Mine tab's history calls are answered 100003: the home screen refreshes the session
		app.tab(3);
		app.await("a new session", () -> !session.equals(AppMain.getSession()));
		app.run(2000);

		// a later call (feedback) is taken as the same install, not refused and not a new one
		int before = server.feedback().size();
		app.click(R.id.img_setting);
		app.click(R.id.tv_feedback);
		app.click(R.id.tv_submit);
		app.await("the feedback sent", () -> server.feedback().size() > before);
		assertEquals(install, server.feedback().get(before).install());
		assertEquals(install, server.installCount());
		assertNotEquals(session, AppMain.getSession());
	}

	@Test
	public void anUpdateAnswerToTheInstallationShowsTheUpdateDialogOnTheSplash() {
		StubServer server = AppDriver.server();
		server.answerUpdateAppNext("client/installation");
		try {
			AppDriver app = AppDriver.launch();
			assertEquals("A new version of the app is out. Please update to continue.",
					((TextView) app.dialog(UpdateAppDialog.class).findViewById(R.id.tv_msg)).getText().toString());
		} finally {
			server.answerNormally();
		}
	}

	@Test
	public void anUpdateAnswerShowsTheUpdateDialogWithTheServersMessage() {
		StubServer server = AppDriver.server();
		AppDriver app = AppDriver.launch();
		// the first vip_info call, which the home screen makes, is answered 900000
		server.answerUpdateAppNext("user/vip_info");
		try {
			app.clickThroughGuide();
			app.awaitTop(HomeActivity.class);
			assertEquals("A new version of the app is out. Please update to continue.",
					((TextView) app.dialog(UpdateAppDialog.class).findViewById(R.id.tv_msg)).getText().toString());
		} finally {
			server.answerNormally();
		}
	}
}
