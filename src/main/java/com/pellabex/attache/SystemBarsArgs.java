package com.pellabex.attache;

import app.tauri.annotation.InvokeArg;

@InvokeArg
public final class SystemBarsArgs {
    /**
     * Defaults to false when the invoke omits it.
     */
    private boolean dark;

    public final boolean getDark() {
        return this.dark;
    }

    public final void setDark(boolean dark) {
        this.dark = dark;
    }
}
