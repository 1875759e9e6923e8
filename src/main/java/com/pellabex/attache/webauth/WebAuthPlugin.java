package com.pellabex.attache.webauth;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.tauri.annotation.ActivityCallback;
import app.tauri.annotation.Command;
import app.tauri.annotation.TauriPlugin;
import app.tauri.plugin.Invoke;
import app.tauri.plugin.JSObject;
import app.tauri.plugin.Plugin;


import unnamed.ActivityResultData;
import unnamed.AuthSession;
import unnamed.DispatchRunnable;
import unnamed.PluginInvokeTask;
import unnamed.RegexPattern;

/**
 * Opens a sign-in page and hands the result back as the URL the page was redirected to.
 */
@TauriPlugin
public final class WebAuthPlugin extends Plugin {
	/**
	 * A URL scheme: a letter followed by at most 63 letters, digits, '+', '.' or '-'.
	 */
	public static final RegexPattern SCHEME_PATTERN = new RegexPattern("^[A-Za-z][A-Za-z0-9+.-]{0,63}$");

	public final Activity activity;

	/**
	 * The open sign-in, or null when none is pending.
	 */
	public AuthSession pendingSignIn;

	public WebAuthPlugin(Activity activity) {
		super(activity);
		this.activity = activity;
	}

	@Command
	public final void start(Invoke invoke) {
		StartArgs args = invoke.parseArgs(StartArgs.class);
		// Only an https page with a host is accepted.
		Uri page = Uri.parse(args.getUrl());
		String host = page.getHost();
		// equalsIgnoreCase also returns false for a null scheme, and it accepts "HTTPS" as well as
		// "https".
		if (!"https".equalsIgnoreCase(page.getScheme()) || host == null || host.isEmpty()) {
			invoke.reject("The sign-in page must be an https URL.", "invalid");
			return;
		}

		String callbackScheme = args.getCallbackScheme();
		// An empty scheme never matches, because the pattern needs a leading letter.
		if (!SCHEME_PATTERN.pattern.matcher(callbackScheme).matches()) {
			invoke.reject("The callback scheme is not a URL scheme.", "invalid");
			return;
		}
		activity.runOnUiThread(new PluginInvokeTask(this, invoke, args, page));
	}

	/**
	 * Handled on the UI thread.
	 */
	@Command
	public final void cancel(Invoke invoke) {
		activity.runOnUiThread(
			new DispatchRunnable(8, this, invoke)
		);
	}

	/**
	 * Opens the tab; its result comes back to tabClosed.
	 */
	public final void launch(Invoke invoke, Intent intent) {
		startActivityForResult(invoke, intent, "tabClosed");
	}

	/**
	 * Delivers the tab's result to the sign-in that is waiting for it. A successful result
	 * is reported at most once.
	 */
	@ActivityCallback
	private void tabClosed(Invoke invoke, ActivityResultData result) {
		AuthSession signIn = this.pendingSignIn;
		// A result for any other invoke is ignored, so a stale tab cannot settle the current
		// sign-in.
		if (signIn == null || signIn.invoke != invoke) return;
		// Cleared before settling, so a second callback for the same invoke returns at the guard
		// above.
		this.pendingSignIn = null;

		int status = result.resultCode;
		Intent data = result.data;
		Uri url = status == Activity.RESULT_OK && data != null ? data.getData() : null;

		// An OK result with no URL is reported as a failure, not a cancellation.
		if (status != Activity.RESULT_OK || url == null) {
			if (status == Activity.RESULT_CANCELED) signIn.reject("Sign-in was cancelled.", "cancelled");
			else signIn.reject("Sign-in failed.", "failed");
		} else if (!signIn.settled) {
			// Marked before resolving, so this sign-in is never resolved twice.
			signIn.settled = true;
			signIn.invoke.resolve(new JSObject().put("url", url.toString()));
		}
	}
}
