/*
 * Holds the arguments for the purchase command, filled in by invoke.parseArgs.
 */
package com.pellabex.attache;

import app.tauri.annotation.InvokeArg;

@InvokeArg
public final class PlayPurchaseArgs {
    /**
     * The three IDs default to empty strings, so an omitted one fails validation in purchase
     * instead of being null.
     */
    private String productId = "";
    private String basePlanId = "";
    /**
     * Defaults to null, and purchase does not validate it.
     */
    private String offerToken;
    private String obfuscatedAccountId = "";

    public PlayPurchaseArgs() {
    }

    public String getProductId() {
        return this.productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getBasePlanId() {
        return this.basePlanId;
    }

    public void setBasePlanId(String basePlanId) {
        this.basePlanId = basePlanId;
    }

    public String getOfferToken() {
        return this.offerToken;
    }

    public void setOfferToken(String offerToken) {
        this.offerToken = offerToken;
    }

    public String getObfuscatedAccountId() {
        return this.obfuscatedAccountId;
    }

    public void setObfuscatedAccountId(String obfuscatedAccountId) {
        this.obfuscatedAccountId = obfuscatedAccountId;
    }
}
