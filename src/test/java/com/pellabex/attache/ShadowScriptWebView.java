/*
 * Each script is added to a static list before the usual shadow behaviour runs. Nothing here
 * clears the list, so tests compare its size before and after an action.
 */
package com.pellabex.attache;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/** Keeps, in order, every script the app sends to a page. */
@Implements(WebView.class)
public class ShadowScriptWebView extends ShadowWebView {
    public static final List<String> scripts = new ArrayList<>();

    @Implementation
    @Override
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
        scripts.add(script);
        super.evaluateJavascript(script, callback);
    }
}
