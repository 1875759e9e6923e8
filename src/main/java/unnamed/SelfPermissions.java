package unnamed;

import android.content.Context;
import android.os.Process;

public abstract class SelfPermissions {
    /**
     * PackageManager.PERMISSION_GRANTED (0) when this process holds the permission.
     */
    public static int check(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
