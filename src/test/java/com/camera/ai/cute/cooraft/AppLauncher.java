package com.camera.ai.cute.cooraft;

import com.camera.ai.cute.cooraft.ui.act.GuideActivity;
import com.camera.ai.cute.cooraft.ui.act.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * "Run the app" (README): the backend stand-in and the app under Robolectric, started as the launcher would.
 * Not a test of its own (the name doesn't end in Test): run it with -Dtest=AppLauncher.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
	@Test
	public void run() throws Exception {
		// the app's log and each request the backend answers, on the console
		ShadowLog.stream = System.out;
		System.setProperty("stubserver.log", "true");
		System.out.println("BACKEND " + AppDriver.server().baseUrl());
		AppDriver app = AppDriver.launch();
		app.screenshot("WelcomeActivity");
		String last = "WelcomeActivity";
		for (int i = 0; i < 600 && app.find(HomeActivity.class) == null; i++) {
			app.run(100);
			String now = app.top().getClass().getSimpleName();
			if (!now.equals(last)) {
				last = now;
				app.run(1000);
				app.screenshot(now);
				if (app.top() instanceof GuideActivity) app.clickThroughGuide();
			}
		}
		app.await("HomeActivity", () -> app.find(HomeActivity.class));
		app.run(3000);
		app.screenshot(app.top().getClass().getSimpleName());
		// a free user is shown the upgrade screen once; closing it leaves the home screen
		if (!(app.top() instanceof HomeActivity)) {
			app.top().onBackPressed();
			app.awaitTop(HomeActivity.class);
			app.run(3000);
			app.screenshot("HomeActivity");
		}
		System.out.println("ACTIVITIES " + app.reached);
	}
}
