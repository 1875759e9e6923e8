/*
 * Receives messages posted from page JavaScript and forwards each non-null one to Rust.ipc, tagged
 * with the WebView's ID and the client's key.
 */
package com.pellabex.attache;

import android.webkit.JavascriptInterface;

public final class Ipc {
    public final RustWebView webView;
    public final RustWebViewClient webViewClient;

    public Ipc(RustWebView webView, RustWebViewClient webViewClient) {
        this.webView = webView;
        this.webViewClient = webViewClient;
    }

    @JavascriptInterface
    public void postMessage(String message) {
        // A null message is dropped without reaching Rust.
        if (message != null) {
            Rust.ipc(this.webView.getWebViewId(), this.webViewClient.clientKey, message);
        }
    }
}
