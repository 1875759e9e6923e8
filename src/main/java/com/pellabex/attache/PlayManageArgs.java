/*
 * Holds the optional product ID for the manage command; it stays null when none is sent.
 */
package com.pellabex.attache;

import app.tauri.annotation.InvokeArg;

@InvokeArg
public final class PlayManageArgs {
    private String productId;

    public PlayManageArgs() {
    }

    public String getProductId() {
        return this.productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
