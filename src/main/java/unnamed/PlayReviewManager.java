package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

/**
 * Asks Google Play for in-app reviews through its service and launches their flow.
 */
public final class PlayReviewManager {
    public final ReviewService service;

    public PlayReviewManager(ReviewService service) {
        this.service = service;
    }

    /**
     * Starts the review's dialog from the activity, when it has one; the task completes once the
     * dialog is started, or at once for a review that needs none.
     */
    public PendingTask launchReviewFlow(Activity activity, PendingIntent dialog) {
        TaskSource source = new TaskSource();
        try {
            if (dialog != null) {
                activity.startIntentSender(dialog.getIntentSender(), null, 0, 0, 0);
            }
        } catch (IntentSender.SendIntentException e) {
            source.setException(e);
            return source.task;
        }
        source.setResult(null);
        return source.task;
    }
}
