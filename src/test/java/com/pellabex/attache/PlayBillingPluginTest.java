package com.pellabex.attache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import app.tauri.plugin.PluginManager;

import java.nio.file.Path;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.BillingResponse;
import unnamed.PlayBillingClient;
import unnamed.PurchaseRecord;

@RunWith(RobolectricTestRunner.class)
public class PlayBillingPluginTest {
    private static final String PRO = "{\"productId\":\"pro\",\"basePlanId\":\"monthly\",\"obfuscatedAccountId\":\"a1\"";
    private static final String PAID = "[{\"purchaseToken\":\"t1\",\"productIds\":[\"pro\"],\"state\":\"purchased\","
            + "\"acknowledged\":true,\"autoRenewing\":false,\"suspended\":false,\"purchaseTime\":5,\"obfuscatedAccountId\":\"\"}]";

    @Before
    public void catalog() throws Exception {
        System.setProperty("play.catalog", Path.of(getClass().getResource("/play-catalog.json").toURI()).toString());
    }

    @After
    public void noCatalog() {
        System.clearProperty("play.catalog");
    }

    private static MainActivity play() {
        return Device.start("com.android.vending").get();
    }

    private static int send(MainActivity activity, String command, String payload) {
        return Device.send(activity, "play-billing|" + command, payload);
    }

    /** The answer's data, without window._<id>. */
    private static String call(MainActivity activity, String command, String payload) {
        String answer = Device.answer(send(activity, command, payload));
        return answer.substring(answer.indexOf('('));
    }

    private static void assertCode(String code, String answer) {
        assertTrue(answer, answer.endsWith("\"code\":\"" + code + "\"})"));
    }

    private static PlayBillingPlugin plugin() {
        return (PlayBillingPlugin) PluginManager.INSTANCE.plugins.get("play-billing").instance;
    }

    private static void playStore(boolean present) {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        if (present) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        } else {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage(store.packageName);
        }
    }

    /** Play reports to the purchases listener: only test code makes a purchase happen. */
    private static void report(int code) throws Exception {
        JSONObject paid = new JSONObject("{\"purchaseToken\":\"t1\",\"productId\":\"pro\",\"purchaseTime\":5}");
        plugin().dispatchPurchasesUpdate(new BillingResponse(code, ""), List.of(new PurchaseRecord(paid)));
    }

    @Test
    public void commandsNeedAGooglePlayInstall() {
        assertEquals("({\"message\":\"Attach\u00e9 was not installed from Google Play.\",\"code\":\"unavailable\"})",
                call(Device.start(null).get(), "purchases", "{}"));
        assertNull(plugin().billingClient);
    }

    @Test
    public void commandsWaitForTheConnection() {
        MainActivity activity = play();
        playStore(false);
        int products = send(activity, "products", "{\"productId\":\"pro\"}");
        int purchases = send(activity, "purchases", "{}");
        assertCode("unavailable", Device.answer(products));
        assertCode("unavailable", Device.answer(purchases));
        // After a failed setup, the next command connects again.
        playStore(true);
        products = send(activity, "products", "{\"productId\":\"pro\"}");
        purchases = send(activity, "purchases", "{}");
        assertTrue(Device.answer(products).startsWith("window._" + products + "({\"productId\":\"pro\""));
        assertEquals("window._" + purchases + "({\"purchases\":[]})", Device.answer(purchases));
    }

    @Test
    public void productsAnswersTheProductsPlans() {
        MainActivity activity = play();
        String phase = "[{\"formattedPrice\":\"$2\",\"priceAmountMicros\":2000000,\"currencyCode\":\"USD\","
                + "\"billingPeriod\":\"P1M\",\"billingCycleCount\":";
        assertEquals("({\"productId\":\"pro\",\"name\":\"Pro\",\"plans\":[{\"basePlanId\":\"monthly\",\"offerToken\":\"m\","
                + "\"offerTags\":[],\"phases\":" + phase + "0,\"recurrence\":\"infinite\"}]},"
                + "{\"basePlanId\":\"monthly\",\"offerToken\":\"intro\",\"offerTags\":[\"intro\"],\"phases\":" + phase
                + "1,\"recurrence\":\"finite\"}],\"offerId\":\"intro\"}]})",
                call(activity, "products", "{\"productId\":\"pro\"}"));
        assertCode("invalid", call(activity, "products", "{\"productId\":\"Pro\"}"));
        assertCode("not_found", call(activity, "products", "{\"productId\":\"gold\"}"));
    }

    @Test
    public void purchaseEndsAsPlayAnswersTheFlow() throws Exception {
        MainActivity activity = play();
        assertEquals("({\"outcome\":\"cancelled\",\"purchases\":[]})", call(activity, "purchase", PRO + "}"));
        int bought = send(activity, "purchase", PRO + "}");
        report(0);
        assertEquals("window._" + bought + "({\"outcome\":\"purchased\",\"purchases\":" + PAID + "})", Device.answer(bought));
        int owned = send(activity, "purchase", PRO + "}");
        report(7);
        assertEquals("window._" + owned + "({\"outcome\":\"already_owned\",\"purchases\":[]})", Device.answer(owned));
        int failed = send(activity, "purchase", PRO + "}");
        report(6);
        assertCode("failed", Device.answer(failed));
    }

    @Test
    public void purchaseNeedsIdsAnOfferAndNoOpenPurchase() {
        MainActivity activity = play();
        assertCode("invalid", call(activity, "purchase", "{\"productId\":\"pro\",\"basePlanId\":\"monthly\"}"));
        assertTrue(call(activity, "purchase", PRO + ",\"offerToken\":\"intro\"}").contains("cancelled"));
        assertCode("not_found", call(activity, "purchase", PRO + ",\"offerToken\":\"gold\"}"));
        int open = send(activity, "purchase", PRO + "}");
        assertCode("busy", call(activity, "purchase", PRO + "}"));
        assertTrue(Device.answer(open).contains("cancelled"));
        // A flow that cannot launch frees the open purchase.
        playStore(false);
        assertCode("unavailable", call(activity, "purchase", PRO + "}"));
        assertCode("unavailable", call(activity, "purchase", PRO + "}"));
    }

    @Test
    public void manageOpensPlaysSubscriptionsPage() {
        MainActivity activity = play();
        assertEquals("(null)", call(activity, "manage", "{\"productId\":\"pro\"}"));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.vending", opened.getPackage());
        assertEquals("https://play.google.com/store/account/subscriptions?sku=pro&package=" + activity.getPackageName(),
                opened.getDataString());
        assertCode("invalid", call(activity, "manage", "{\"productId\":\"Pro\"}"));
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertCode("unavailable", call(activity, "manage", "{}"));
    }

    @Test
    public void purchasesAndInAppMessagesAnswerAsPlay() {
        MainActivity activity = play();
        assertEquals("({\"purchases\":[]})", call(activity, "purchases", "{}"));
        assertEquals("({\"updated\":false})", call(activity, "inAppMessages", "{}"));
    }

    @Test
    public void purchasesReportedWhileNoPurchaseWaitsAreAnEvent() throws Exception {
        play();
        plugin().dispatchPurchasesUpdate(new BillingResponse(0, ""), List.of());
        report(6);
        report(0);
        Device.idle();
        assertEquals(List.of("window.dispatchEvent(new CustomEvent('plugin:play-billing:purchases', {detail: {\"purchases\":"
                + PAID + "}}))"), ShadowScriptWebView.scripts.stream().filter(s -> s.contains("CustomEvent")).toList());
    }

    @Test
    public void destroyedActivityClosesTheClient() {
        ActivityController<MainActivity> controller = Device.start("com.android.vending");
        call(controller.get(), "purchases", "{}");
        PlayBillingClient closed = plugin().billingClient;
        controller.destroy();
        assertFalse(closed.isReady());
        assertNull(plugin().billingClient);
        assertEquals("({\"purchases\":[]})", call(controller.get(), "purchases", "{}"));
    }
}
