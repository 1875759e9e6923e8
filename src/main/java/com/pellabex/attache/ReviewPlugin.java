/*
 * Exposes a Tauri command that starts Google Play's in-app review request and settles the caller's
 * Invoke once the resulting task is handled. request refuses unless the ATTACHE_STORE variable
 * equals "play" and no call is pending, then stores the Invoke and builds a PendingTask: one
 * already failed with status -1 when the service has no connector, or one posted to the
 * connector's handler. A ReviewFlowListener is attached to that task. finishReview settles the
 * stored Invoke from a finished task, and the invoke field acts as a one-at-a-time busy flag
 * between the two methods.
 */
package com.pellabex.attache;

import android.app.Activity;
import android.util.Log;

import app.tauri.annotation.Command;
import app.tauri.annotation.TauriPlugin;
import app.tauri.plugin.Invoke;
import app.tauri.plugin.Plugin;

import com.google.android.gms.common.api.Status;

import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import unnamed.ConnectorTask;
import unnamed.DefaultManagerProvider;
import unnamed.LazyValue;
import unnamed.ManagerInitializer;
import unnamed.ManagerProvider;
import unnamed.PendingTask;
import unnamed.PlayCoreLogger;
import unnamed.PlayReviewManager;
import unnamed.ReviewErrors;
import unnamed.ReviewException;
import unnamed.ReviewFlowListener;
import unnamed.ReviewRequestCall;
import unnamed.ReviewService;
import unnamed.ServiceConnector;
import unnamed.StatusException;
import unnamed.TaskSource;

@TauriPlugin
public final class ReviewPlugin extends Plugin {
    /**
     * The call being served; non-null means a request is open. request sets it and finishReview
     * clears it before settling, so a repeated finishReview returns without touching any Invoke.
     */
    public Invoke invoke;
    public final Activity activity;
    public final ManagerProvider reviewManager;
    public final LazyValue lazyManager;

    public ReviewPlugin(Activity activity) {
        this(activity, new DefaultManagerProvider(0));
    }

    public ReviewPlugin(Activity activity, ManagerProvider reviewManager) {
        super(activity);
        this.activity = activity;
        this.reviewManager = reviewManager;
        // The initializer receives this plugin; request casts the produced value to
        // PlayReviewManager.
        this.lazyManager = new LazyValue(new ManagerInitializer(0, this));
    }

    @Command
    public final void request(Invoke invoke) {
        // An unset variable yields null, which also fails the comparison and is rejected as
        // "unavailable".
        if (!Objects.equals(System.getenv("ATTACHE_STORE"), "play")) {
            invoke.reject("Attach\u00e9 was not installed from Google Play.", "unavailable");
            return;
        }
        // Rejecting the new call leaves the already stored Invoke in place for the open request.
        if (this.invoke != null) {
            invoke.reject("A review request is already open.", "busy");
            return;
        }
        Object[] logArgs = new Object[1];
        PlayReviewManager manager = (PlayReviewManager) this.lazyManager.get();
        // Stored before the task is built, since the no-connector branch completes its task within
        // this same call.
        this.invoke = invoke;
        ReviewService service = manager.service;
        logArgs[0] = service.packageName;
        PlayCoreLogger logger = ReviewService.LOGGER;
        logger.info("requestInAppReview (%s)", logArgs);
        PendingTask task;
        if (service.connector == null) {
            // Without the Play Store there is no service to bind to, so the task fails at once.
            Object[] noArgs = new Object[0];
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore", PlayCoreLogger.format(logger.tag, "Play Store app is either not installed or not the official version", noArgs));
            }
            Locale locale = Locale.getDefault();
            Integer errorCode = -1;
            HashMap<Integer, String> messages = ReviewErrors.messages;
            Integer key = -1;
            // Gives "Review Error(-1): " followed by the text ReviewErrors.messages holds for -1
            // plus a reference built from codeNames, or nothing after the colon when -1 has no
            // entry.
            String message = String.format(locale, "Review Error(%d): %s", errorCode,
                    !messages.containsKey(key) ? ""
                    : messages.get(key)
                    + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                    + ReviewErrors.codeNames.get(key) + ")");
            Status status = new Status(-1, message, null, null);
            ReviewException failure = new ReviewException(status);
            task = new PendingTask();
            // checkNotComplete runs under the lock before the task is marked complete with the
            // failure.
            synchronized (task.lock) {
                task.checkNotComplete();
                task.complete = true;
                task.exception = failure;
            }
            // Listeners are flushed only after the lock is released.
            task.listeners.flush(task);
        } else {
            TaskSource source = new TaskSource();
            ServiceConnector connector = service.connector;
            ReviewRequestCall call = new ReviewRequestCall(service, source, source);
            ConnectorTask connectorTask = new ConnectorTask(connector, source, source, call);
            // The review request runs on the connector's handler; the task from the source is the
            // one handed back.
            connector.handler().post(connectorTask);
            task = source.task;
        }
        task.addListener(new ReviewFlowListener(0, manager, this));
    }

    public final void finishReview(String stage, PendingTask task) {
        Invoke invoke = this.invoke;
        if (invoke == null) {
            return;
        }
        this.invoke = null;
        // On success the Invoke is resolved with no data.
        if (task.isSuccessful()) {
            Log.i(app.tauri.Logger.Companion.tag("ReviewPlugin"), "Google Play's review flow finished");
            invoke.resolve();
            return;
        }
        Exception exception;
        // Read under the same lock that guards completion.
        synchronized (task.lock) {
            exception = task.exception;
        }
        StatusException statusException = exception instanceof ReviewException ? (ReviewException) exception : null;
        Integer errorCode = statusException != null ? Integer.valueOf(statusException.status.getStatusCode()) : null;
        Object detail;
        // detail is the error code for a ReviewException, otherwise the exception's simple class
        // name, or null when the task holds no exception.
        if (errorCode == null) {
            detail = exception != null ? exception.getClass().getSimpleName() : null;
        } else {
            detail = errorCode;
        }
        Log.w(app.tauri.Logger.Companion.tag("ReviewPlugin"), "Google Play's review flow failed at " + stage + ": " + detail);
        // For stage "request" and code -2 the message is "Google Play's review flow failed at
        // request (error -2)."; without a code the parenthesis is left out.
        StringBuilder sb = new StringBuilder("Google Play's review flow failed at ");
        sb.append(stage);
        sb.append(errorCode != null ? " (error " + errorCode.intValue() + ')' : "");
        sb.append('.');
        // Error -1 gives "unavailable", -2 gives "invalid", and any other code or a
        // non-ReviewException gives "failed". So a task built with status -1 above ends as
        // "unavailable", with the message "...failed at <stage> (error -1).".
        invoke.reject(sb.toString(), (errorCode == null || errorCode.intValue() != -1) ? (errorCode == null || errorCode.intValue() != -2) ? "failed" : "invalid" : "unavailable");
    }
}
