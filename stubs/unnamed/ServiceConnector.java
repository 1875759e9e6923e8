// Stand-in for the connection to the Play Store's in-app review service (not on this machine).
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class ServiceConnector {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ServiceConnector(Context context) {
        this.context = context;
    }

    /** The handler that runs the calls posted to the service. */
    public Handler handler() {
        return handler;
    }

    /**
     * Answers a review request with the review's dialog. Only the app itself may ask for its
     * package; like Play once the app's review quota is used, the review needs no dialog (null).
     */
    public PendingIntent requestInAppReview(String packageName) {
        if (!packageName.equals(context.getPackageName())) {
            throw new SecurityException(packageName + " is not the calling app");
        }
        return null;
    }
}
