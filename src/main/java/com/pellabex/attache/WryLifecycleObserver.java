package com.pellabex.attache;

import unnamed.ff;
import unnamed.lt;

public final class WryLifecycleObserver implements ff {

    /**
     * Has no state, so a single shared instance serves every registration.
     */
    public static final WryLifecycleObserver INSTANCE = new WryLifecycleObserver();

    @Override
    public void f(lt activity) {
        // Both native hooks run in this order each time f is called.
        Rust.onFirstActivityCreate();
        Rust.onFirstActivityCreateWry();
    }

    @Override
    public void a(lt activity) {
    }

    @Override
    public void b(lt activity) {
    }

    @Override
    public void c(lt activity) {
    }

    @Override
    public void d(lt activity) {
    }

    @Override
    public void e(lt activity) {
    }
}
