/*
 * Lifecycle observer shared through one static instance; its create hook calls the two native Rust
 * startup hooks and every other hook does nothing.
 */
package com.pellabex.attache;

import unnamed.DefaultLifecycleObserver;
import unnamed.LifecycleOwner;

public final class WryLifecycleObserver implements DefaultLifecycleObserver {

    /**
     * The class holds no state, so this one instance serves every owner it is registered with.
     */
    public static final WryLifecycleObserver INSTANCE = new WryLifecycleObserver();

    @Override
    public void onCreate(LifecycleOwner activity) {
        // Both native hooks run in this order each time onCreate is called.
        Rust.onFirstActivityCreate();
        Rust.onFirstActivityCreateWry();
    }

    @Override
    public void onStart(LifecycleOwner activity) {
    }

    @Override
    public void onResume(LifecycleOwner activity) {
    }

    @Override
    public void onPause(LifecycleOwner activity) {
    }

    @Override
    public void onStop(LifecycleOwner activity) {
    }

    @Override
    public void onDestroy(LifecycleOwner activity) {
    }
}
