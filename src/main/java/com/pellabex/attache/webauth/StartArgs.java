/*
 * Holds the arguments parsed for the start command: the sign-in page URL, the callback scheme and
 * an optional ephemeral flag.
 */
package com.pellabex.attache.webauth;

import app.tauri.annotation.InvokeArg;

/**
 * Arguments for {@code start}.
 */
@InvokeArg
public final class StartArgs {
	/**
	 * Starts empty rather than null.
	 */
	private String url = "";

	private String callbackScheme = "";

	/**
	 * Boxed, so it stays null when no value is given.
	 */
	private Boolean ephemeral;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getCallbackScheme() {
		return callbackScheme;
	}

	public void setCallbackScheme(String callbackScheme) {
		this.callbackScheme = callbackScheme;
	}

	public Boolean getEphemeral() {
		return ephemeral;
	}

	public void setEphemeral(Boolean ephemeral) {
		this.ephemeral = ephemeral;
	}
}
