/*
 * Packages a deferred action as a Runnable, where kind picks one of eight behaviours and target
 * and argument are cast to the types that branch expects. The branches drive a serial task queue,
 * forward requests to a dispatcher's executor, finish scheduler jobs, deliver typefaces, load
 * WebView URLs, and settle plugin calls. For those calls the branches resolve a Tauri Invoke or
 * notify queued billing callbacks.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.graphics.Typeface;
import android.webkit.WebView;

import app.tauri.plugin.Invoke;
import app.tauri.plugin.JSObject;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.pellabex.attache.HostPlugin;
import com.pellabex.attache.PlayBillingPlugin;
import com.pellabex.attache.webauth.WebAuthPlugin;

import java.util.ArrayList;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        Invoke invoke;
        switch (kind) {
            case 0: {
                SerialTaskQueue queue = (SerialTaskQueue) target;
                Runnable op = (Runnable) argument;
                try {
                    // The finally block calls scheduleNext even if op throws, so one failing task
                    // cannot stall the rest of the queue.
                    op.run();
                } finally {
                    queue.scheduleNext();
                }
                return;
            }
            case 1: {
                RequestDispatcher dispatcher = (RequestDispatcher) target;
                PendingRequest request = (PendingRequest) argument;
                // The request is handed to the dispatcher's executor inside a RequestTask, so this
                // runnable returns without doing the work itself.
                dispatcher.executor.execute(new RequestTask(request, dispatcher));
                return;
            }
            case 2: {
                ((HostPlugin) target).activity.moveTaskToBack(true);
                ((Invoke) argument).resolve();
                return;
            }
            case 3: {
                JobService jobService = (JobInfoSchedulerService) target;
                JobParameters jobParameters = (JobParameters) argument;
                // Passing false tells the scheduler that the job is complete and should not be
                // rescheduled.
                jobService.jobFinished(jobParameters, false);
                return;
            }
            case 4: {
                UpdateOutcome purchaseOutcome = (UpdateOutcome) target;
                invoke = (Invoke) argument;
                // Only status 1 counts as updated. For example, status 0 gives {"updated": false},
                // and purchaseToken is added only when it is non-null.
                boolean updated = purchaseOutcome.status == 1;
                JSObject dict = new JSObject().put("updated", updated);
                String purchaseToken = purchaseOutcome.value;
                if (purchaseToken != null) {
                    dict.put("purchaseToken", purchaseToken);
                }
                invoke.resolve(dict);
                return;
            }
            case 5: {
                PlayBillingPlugin plugin = (PlayBillingPlugin) target;
                BillingResponse billingResult = (BillingResponse) argument;
                // isConnecting is cleared before the callbacks run, so they see the connection
                // attempt as finished.
                plugin.isConnecting = false;
                ArrayList pendingCalls = plugin.pendingCalls;
                // Snapshot the callbacks so the pending list can be cleared before they run
                Iterable<?> snapshot = CollectionUtils.toList(pendingCalls);
                // Callbacks queued while the snapshot is being delivered go into the now-empty
                // list and wait for the next result.
                pendingCalls.clear();
                for (Object callback : snapshot) {
                    ((ResultCallback) callback).invoke(billingResult);
                }
                return;
            }
            case 6: {
                ((TypefaceCallback) target).deliver((Typeface) argument);
                return;
            }
            case 7: {
                ((WebView) target).loadUrl((String) argument);
                return;
            }
            // Handles kind 7's neighbours and every other value. Any sign-in still waiting is
            // rejected with code "cancelled" and cleared before the call resolves, so a later
            // result cannot settle it twice.
            default: {
                WebAuthPlugin plugin = (WebAuthPlugin) target;
                invoke = (Invoke) argument;
                AuthSession pendingSignIn = plugin.pendingSignIn;
                if (pendingSignIn != null) {
                    pendingSignIn.reject("Sign-in was cancelled.", "cancelled");
                }
                plugin.pendingSignIn = null;
                invoke.resolve();
                return;
            }
        }
    }
}
