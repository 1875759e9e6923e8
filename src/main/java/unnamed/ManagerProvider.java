package unnamed;

import android.app.Activity;

/**
 * Makes the review manager an activity uses.
 */
public interface ManagerProvider {
    PlayReviewManager create(Activity activity);
}
