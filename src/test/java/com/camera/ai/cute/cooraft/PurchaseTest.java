package com.camera.ai.cute.cooraft;

import static com.camera.ai.cute.cooraft.AppDriver.string;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.camera.ai.cute.cooraft.pay.GoogleBillingListener;
import com.camera.ai.cute.cooraft.ui.act.SettingActivity;
import com.camera.ai.cute.cooraft.ui.act.UpgradeActivity;
import com.camera.ai.cute.cooraft.ui.act.createtask.CreateTaskActivity;
import com.camera.ai.cute.cooraft.ui.weight.SubscribeSuccesDialog;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Subscribe and restore. Play's billing service is absent, so the app's client answers unavailable; only
 * these tests hand the app a purchase, where Play's answer would arrive.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PurchaseTest {
	private static final String WEEKLY = "cooraft_2024_google_api_key_week";
	private static final String YEARLY = "cooraft_2024_google_api_key_year";
	@Rule
	public final TestRule quit = AppDriver.quitAfterEachTest();

	/** A Play purchase; in its JSON purchaseState 0 is purchased and 4 pending. */
	private static Purchase purchase(String productId, int state) throws Exception {
		String json = "{\"orderId\":\"GPA.3301-" + System.nanoTime() + "\",\"packageName\":\"com.camera.ai.cute.cooraft\","
				+ "\"productId\":\"" + productId + "\",\"purchaseTime\":" + System.currentTimeMillis() + ",\"purchaseState\":"
				+ state + ",\"purchaseToken\":\"token-" + System.nanoTime() + "\",\"quantity\":1,\"autoRenewing\":true,"
				+ "\"acknowledged\":false}";
		return new Purchase(json, "signature");
	}

	private static BillingResult ok() {
		return BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
	}

	/** UpgradeActivity's billing listener: where GoogleBillingManager hands Play's purchase results. */
	private static GoogleBillingListener listenerOf(UpgradeActivity upgrade) throws Exception {
		Field f = UpgradeActivity.class.getDeclaredField("billingListenerImpl");
		f.setAccessible(true);
		return (GoogleBillingListener) f.get(upgrade);
	}

	private static Dialog shownDialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		return d != null && d.isShowing() ? d : null;
	}

	private static String mineCycle(AppDriver app) {
		TextView cycle = app.tab(3).findViewById(R.id.tv_cycle);
		app.run(1500);
		return cycle.isShown() ? cycle.getText().toString() : null;
	}

	@Test
	public void subscribeNeedsPlayAndAPurchaseFromPlayMakesTheUserVip() throws Exception {
		StubServer server = AppDriver.server();
		AppDriver app = AppDriver.launch();
		app.clickThroughGuide();
		app.await("the upgrade offer", () -> app.find(UpgradeActivity.class));
		int install = server.installCount();
		app.run(1000);
		assertEquals(string(R.string.txt_google_pay_connect_server_is_error), AppDriver.lastToast());

		// unpaid: without Play's billing service subscribing goes no further than the account dialog
		app.click(R.id.btnSubmit);
		Dialog account = shownDialog();
		assertEquals(string(R.string.txt_google_account_is_error), ((TextView) account.findViewById(R.id.tv_msg)).getText().toString());
		account.findViewById(R.id.tv_submit).performClick();
		app.run(2000);
		assertFalse(AppMain.getInstance().isVip());
		assertTrue(server.receipts(install).isEmpty());

		// the completed weekly subscription reaches the screen's billing listener, as Play's result would
		Purchase bought = purchase(WEEKLY, 0);
		listenerOf(app.find(UpgradeActivity.class)).onPurchasesUpdated(ok(), List.of(bought));
		app.await("VIP", () -> AppMain.getInstance().isVip());
		assertEquals(1, server.receipts(install).size());
		assertTrue(server.receipts(install).get(0).contains(bought.getPurchaseToken()));
		Dialog success = app.dialog(SubscribeSuccesDialog.class);
		assertEquals(string(R.string.sub_successful), AppDriver.lastToast());

		// closing the dialog leaves the offer; the home screen shows the subscription
		success.findViewById(R.id.btn_submit).performClick();
		app.run(1000);
		assertEquals("Weekly", mineCycle(app));

		// a style for Pro only (Neon, the fourth) is made for the VIP
		app.tab(0);
		app.click(R.id.tv_popular_see_all);
		app.awaitTop(CreateTaskActivity.class);
		app.photosToPick.add(AppDriver.photo("pro", true));
		app.tapItem(R.id.recyclerView, 3);
		app.apply();
		app.await("the Pro style's task", () -> !server.tasks(install).isEmpty());
		assertEquals("neon", server.tasks(install).get(0).styleCode());
	}

	@Test
	public void restoreFindsNothingWithoutPlayAndSendsOnlyCompletedPurchases() throws Exception {
		StubServer server = AppDriver.server();
		AppDriver app = AppDriver.launchToHome();
		int install = server.installCount();
		assertEquals(null, mineCycle(app));
		app.click(R.id.img_setting);
		SettingActivity settings = app.awaitTop(SettingActivity.class);

		// unpaid: the billing client can't reach Play, so there is no purchase to restore
		app.click(R.id.tv_restore_purchase);
		app.run(1000);
		assertEquals(string(R.string.error_order_list_is_empty), AppDriver.lastToast());
		assertFalse(AppMain.getInstance().isVip());

		// Play answers the query to the listener the app passed (the settings screen): a pending purchase isn't sent
		ShadowToast.reset();
		settings.onQueryPurchasesResponse(ok(), List.of(purchase(YEARLY, 4)));
		app.run(1000);
		assertEquals(string(R.string.error_order_list_is_empty), AppDriver.lastToast());
		assertTrue(server.receipts(install).isEmpty());

		// a completed yearly subscription is
		settings.onQueryPurchasesResponse(ok(), List.of(purchase(YEARLY, 0)));
		app.await("VIP", () -> AppMain.getInstance().isVip());
		assertEquals(1, server.receipts(install).size());
		app.run(1000);
		assertEquals(string(R.string.sub_restored_successful), AppDriver.lastToast());
		settings.onBackPressed();
		app.run(1000);
		assertEquals("Yearly", mineCycle(app));
	}
}
