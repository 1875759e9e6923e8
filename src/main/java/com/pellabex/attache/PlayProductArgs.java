/*
 * Holds the product ID for the products command, defaulting to an empty string that fails the ID
 * pattern.
 */
package com.pellabex.attache;

import app.tauri.annotation.InvokeArg;

@InvokeArg
public final class PlayProductArgs {
    private String productId = "";

    public PlayProductArgs() {
    }

    public String getProductId() {
        return this.productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
