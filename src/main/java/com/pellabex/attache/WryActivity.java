package com.pellabex.attache;

import android.os.Bundle;

import unnamed.u3;

/**
 * Hosts the app's web view, which the native core builds once the activity is created.
 */
public abstract class WryActivity extends u3 {
    public RustWebView webView;

    public boolean isEdgeToEdge() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        a(WryLifecycleObserver.INSTANCE);
        super.onCreate(savedInstanceState);
        Rust.create(this);
    }

    public void setWebView(RustWebView webView) {
        this.webView = webView;
        setContentView(webView);
    }
}
