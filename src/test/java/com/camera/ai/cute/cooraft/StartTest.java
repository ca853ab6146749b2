/*
 * Robolectric tests that launch the app through AppDriver against a StubServer and check how it
 * starts up. A first launch registers one install with the server, stores a session token in the
 * app's preferences and opens the guide. Finishing the guide reaches home and clears the
 * first-loading flag, and a later launch keeps the same session and skips the guide. Home loads
 * remaining uses that match the server's data and shows the upgrade offer just once.
 */
package com.camera.ai.cute.cooraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.camera.ai.cute.cooraft.ui.act.GuideActivity;
import com.camera.ai.cute.cooraft.ui.act.HomeActivity;
import com.camera.ai.cute.cooraft.ui.act.UpgradeActivity;
import com.camera.ai.cute.cooraft.ui.act.WelcomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/** Start and register, the first-run guide, the entitlements loaded on the home screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
	@Rule
	public final TestRule quit = AppDriver.quitAfterEachTest();

	private static SharedPreferences prefs() {
		// Opens the same preference file the app writes under ConfigCon.APP_CONFIG_DATA, so the
		// assertions see exactly what the app stored.
		return RuntimeEnvironment.getApplication().getSharedPreferences(ConfigCon.APP_CONFIG_DATA, Context.MODE_PRIVATE);
	}

	@Test
	public void firstStartRegistersTheInstallAndOpensTheGuide() {
		StubServer server = AppDriver.server();
		// Baseline taken before launch, so the check below demands exactly one new install
		// whatever count the server already held.
		int installs = server.installCount();
		AppDriver app = AppDriver.launch();
		app.awaitTop(GuideActivity.class);
		assertEquals(installs + 1, server.installCount());
		// The empty default makes an absent token fail this assertion.
		assertFalse("a session is stored", prefs().getString(ConfigCon.TOKEN, "").isEmpty());
		assertTrue(app.find(WelcomeActivity.class) == null);
	}

	@Test
	public void guideLeadsHomeOnceAndTheNextStartSkipsIt() {
		AppDriver app = AppDriver.launch();
		app.clickThroughGuide();
		app.await("home", () -> app.find(HomeActivity.class));
		// The default is true, so a flag that was never written fails here as well.
		assertFalse(prefs().getBoolean(ConfigCon.APP_FIRST_LOADING, true));
		app.quit();
		// Session and install count are captured after quitting, then compared once the second
		// launch reaches home.
		String session = AppMain.getSession();
		int installs = AppDriver.server().installCount();

		// the next start: the stored session is kept (no new install), the countdown leads straight home
		AppDriver again = AppDriver.launch();
		again.await("home without the guide", () -> again.find(HomeActivity.class));
		assertEquals(installs, AppDriver.server().installCount());
		assertEquals(session, AppMain.getSession());
		// Only the second driver's record is checked, since the first launch did pass through the
		// guide.
		assertFalse(again.reached.contains("GuideActivity"));
	}

	@Test
	public void homeLoadsTheEntitlementsAndOffersTheUpgradeOnce() {
		StubServer server = AppDriver.server();
		AppDriver app = AppDriver.launch();
		app.clickThroughGuide();
		app.await("the upgrade offer", () -> app.find(UpgradeActivity.class));
		AppMain main = AppMain.getInstance();
		assertFalse(main.isVip());
		int install = server.installCount();
		// remaining uses are the data file's maximum less what this install used (nothing yet)
		assertEquals(server.maxUsage(100000) - server.usage(install, 100000), main.getCanUseStylesTimes());
		assertEquals(server.maxUsage(100006) - server.usage(install, 100006), main.getCanUsePackTimes());
		assertEquals(server.maxUsage(100007), main.getCanUseMotionTimes());
		assertEquals(server.maxUsage(100008), main.getCanUseCoomojTimes());
		// Without this, a zero maximum and zero remaining would let the equalities above pass
		// trivially.
		assertNotEquals(0, main.getCanUseStylesTimes());

		app.top().onBackPressed();
		app.awaitTop(HomeActivity.class);
		// Runs the app on after leaving the offer, so a second UpgradeActivity would be recorded
		// in reached before the count below.
		app.run(5000);
		assertEquals(1, app.reached.stream().filter("UpgradeActivity"::equals).count());
	}
}
