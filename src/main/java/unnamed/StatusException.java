package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * A failure that carries a Play services Status.
 */
public class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        super(status.message);
        this.status = status;
    }
}
