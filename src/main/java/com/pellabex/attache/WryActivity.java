package com.pellabex.attache;

import android.os.Bundle;

import unnamed.ComponentActivity;

/**
 * Hosts the app's web view, which the native core builds once the activity is created.
 */
public abstract class WryActivity extends ComponentActivity {
    public RustWebView webView;

    public boolean isEdgeToEdge() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        addObserver(WryLifecycleObserver.INSTANCE);
        super.onCreate(savedInstanceState);
        Rust.create(this);
    }

    public void setWebView(RustWebView webView) {
        this.webView = webView;
        setContentView(webView);
    }
}
