/*
 * Carries the service, key and value of a secret command's arguments, with a getter and setter for
 * each; service and key start empty and value starts null.
 */
package com.pellabex.attache;

import app.tauri.annotation.InvokeArg;

// Arguments for the secret commands.
@InvokeArg
public final class SecretArgs {

    private String service = "";
    private String key = "";

    private String value;

    public final String getService() {
        return this.service;
    }

    public final void setService(String service) {
        this.service = service;
    }

    public final String getKey() {
        return this.key;
    }

    public final void setKey(String key) {
        this.key = key;
    }

    public final String getValue() {
        return this.value;
    }

    public final void setValue(String value) {
        this.value = value;
    }
}
