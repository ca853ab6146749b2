package com.camera.ai.cute.cooraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Dialog;
import android.widget.TextView;

import com.camera.ai.cute.cooraft.ui.act.HomeActivity;
import com.camera.ai.cute.cooraft.ui.weight.UpdateAppDialog;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** B1 session refresh, B8 forced update (B9, the crash-report init, runs in every test's AppMain). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundTest {
	@Test
	public void anExpiredSessionIsRefreshedAndTheNextCallCarriesTheNewOne() {
		StubServer server = AppDriver.server();
		AppDriver app = AppDriver.launchToHome();
		int install = server.installCount();
		String session = AppMain.getSession();
		server.expireSessions(install);

		// the Mine tab's history calls are answered 100003: the home screen refreshes the session
		TabLayout nav = app.top().findViewById(R.id.navigation);
		nav.getTabAt(3).view.performClick();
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
	public void anUpdateAnswerShowsTheUpdateDialogWithTheServersMessage() {
		StubServer server = AppDriver.server();
		// the first vip_info call, which the home screen makes, is answered 900000
		server.answerUpdateAppNext("user/vip_info");
		AppDriver app = AppDriver.launch();
		app.clickThroughGuide();
		app.awaitTop(HomeActivity.class);
		UpdateAppDialog dialog = app.await("the update dialog", () -> {
			for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof UpdateAppDialog && d.isShowing()) return (UpdateAppDialog) d;
			return null;
		});
		assertEquals("A new version of the app is out. Please update to continue.",
				((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
	}
}
