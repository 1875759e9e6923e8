package com.pellabex.attache;

import android.webkit.WebViewClient;

/**
 * The web view's client; clientKey tells the native core which client a page message came through.
 */
public final class RustWebViewClient extends WebViewClient {
    public final String clientKey;

    public RustWebViewClient(String clientKey) {
        this.clientKey = clientKey;
    }
}
