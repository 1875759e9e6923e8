package unnamed;

import android.app.PendingIntent;

import com.pellabex.attache.ReviewPlugin;

/**
 * kind 0 follows a review request: on success it launches the review flow, else it ends the call.
 * kind 1 follows the launch and ends the call.
 */
public final class ReviewFlowListener {
    public final int kind;
    public final PlayReviewManager manager;
    public final ReviewPlugin plugin;

    public ReviewFlowListener(int kind, PlayReviewManager manager, ReviewPlugin plugin) {
        this.kind = kind;
        this.manager = manager;
        this.plugin = plugin;
    }

    public void onComplete(PendingTask task) {
        if (kind == 0 && task.isSuccessful()) {
            manager.launchReviewFlow(plugin.activity, (PendingIntent) task.result)
                    .addListener(new ReviewFlowListener(1, manager, plugin));
        } else {
            plugin.finishReview(kind == 0 ? "request" : "launch", task);
        }
    }
}
