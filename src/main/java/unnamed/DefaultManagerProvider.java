package unnamed;

import android.app.Activity;

/**
 * Makes a manager that asks Google Play for reviews. kind 0 is the only kind.
 */
public final class DefaultManagerProvider implements ManagerProvider {
    public DefaultManagerProvider(int kind) {
    }

    @Override
    public PlayReviewManager create(Activity activity) {
        return new PlayReviewManager(new ReviewService(activity));
    }
}
