package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's side of Google Play's review service: the app's package, and the connector to the
 * service, which exists only when the Play Store app is installed.
 */
public final class ReviewService {
    public static final PlayCoreLogger LOGGER = new PlayCoreLogger("ReviewService");
    public final String packageName;
    public final ServiceConnector connector;

    public ReviewService(Context context) {
        this.packageName = context.getPackageName();
        ServiceConnector connector = null;
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            connector = new ServiceConnector(context);
        } catch (PackageManager.NameNotFoundException e) {
            // No Play Store app: no service to connect to.
        }
        this.connector = connector;
    }
}
