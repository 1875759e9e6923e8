package com.pellabex.attache;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import app.tauri.plugin.Invoke;
import app.tauri.plugin.JSObject;
import app.tauri.plugin.PluginManager;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ReviewException;
import unnamed.TaskSource;

@RunWith(RobolectricTestRunner.class)
public class ReviewPluginTest {
    private static String rejected(int callback, String message, String code) {
        return "window._" + (callback + 1) + "({\"message\":\"" + message + "\",\"code\":\"" + code + "\"})";
    }

    @Test
    public void notFromGooglePlayIsUnavailable() {
        MainActivity activity = Device.start("com.example.sideload").get();
        int call = Device.send(activity, "review|request", "{}");
        assertEquals(rejected(call, "Attach\u00e9 was not installed from Google Play.", "unavailable"), Device.answer(call));
    }

    @Test
    public void aRequestWhileOneIsOpenIsBusyAndANewOneStartsAfterIt() {
        MainActivity activity = Device.start("com.android.vending").get();
        int first = Device.send(activity, "review|request", "{}");
        int second = Device.send(activity, "review|request", "{}");
        assertEquals(rejected(second, "A review request is already open.", "busy"), Device.answer(second));
        assertEquals("window._" + first + "(null)", Device.answer(first));
        int third = Device.send(activity, "review|request", "{}");
        assertEquals("window._" + third + "(null)", Device.answer(third));
    }

    @Test
    public void withoutThePlayStoreAppTheRequestIsUnavailable() {
        MainActivity activity = Device.start("com.android.vending").get();
        shadowOf(activity.getPackageManager()).removePackage("com.android.vending");
        int call = Device.send(activity, "review|request", "{}");
        assertEquals(rejected(call, "Google Play's review flow failed at request (error -1).", "unavailable"),
                Device.answer(call));
    }

    @Test
    public void withThePlayStoreAppTheFlowIsLaunchedAndResolves() {
        MainActivity activity = Device.start("com.android.vending").get();
        int call = Device.send(activity, "review|request", "{}");
        assertEquals("window._" + call + "(null)", Device.answer(call));
    }

    @Test
    public void failuresRejectByTheirCodeAndOnlyAnOpenCallIsAnswered() {
        MainActivity activity = Device.start("com.android.vending").get();
        ReviewPlugin plugin = (ReviewPlugin) PluginManager.INSTANCE.plugins.get("review").instance;
        List<String> scripts = new ArrayList<>();
        TaskSource invalid = new TaskSource();
        invalid.setException(new ReviewException(new Status(-2, "Review Error(-2)", null, null)));
        plugin.invoke = new Invoke(1, 2, new JSObject(), scripts::add);
        plugin.finishReview("request", invalid.task);
        TaskSource failed = new TaskSource();
        failed.setException(new IllegalStateException("dialog gone"));
        plugin.invoke = new Invoke(3, 4, new JSObject(), scripts::add);
        plugin.finishReview("launch", failed.task);
        // The call is answered: a second completion finds none.
        plugin.finishReview("launch", failed.task);
        assertEquals(List.of(rejected(1, "Google Play's review flow failed at request (error -2).", "invalid"),
                rejected(3, "Google Play's review flow failed at launch.", "failed")), scripts);
    }
}
