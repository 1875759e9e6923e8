package unnamed;

import android.app.PendingIntent;

/**
 * Asks the review service for a review of the app. A refused request fails source; answer
 * completes with the review's dialog (null: it needs none). The one caller passes one source for
 * both.
 */
public final class ReviewRequestCall implements Runnable {
    public final ReviewService service;
    public final TaskSource source;
    public final TaskSource answer;

    public ReviewRequestCall(ReviewService service, TaskSource source, TaskSource answer) {
        this.service = service;
        this.source = source;
        this.answer = answer;
    }

    @Override
    public void run() {
        PendingIntent dialog;
        try {
            dialog = service.connector.requestInAppReview(service.packageName);
        } catch (RuntimeException e) {
            source.setException(e);
            return;
        }
        answer.setResult(dialog);
    }
}
