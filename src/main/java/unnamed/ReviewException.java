package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * A review request or flow that failed with a review error code.
 */
public final class ReviewException extends StatusException {
    public ReviewException(Status status) {
        super(status);
    }
}
