package com.pellabex.attache;

import android.content.Context;
import android.webkit.WebView;

/**
 * The app's web view; the native core finds it by its id.
 */
public final class RustWebView extends WebView {
    private final String webViewId;

    public RustWebView(Context context, String webViewId) {
        super(context);
        this.webViewId = webViewId;
    }

    public String getWebViewId() {
        return this.webViewId;
    }
}
