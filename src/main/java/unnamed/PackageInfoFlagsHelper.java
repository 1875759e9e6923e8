package unnamed;

import android.content.pm.PackageManager;

public abstract class PackageInfoFlagsHelper {
    /**
     * API 33: the package info with the permissions it requests.
     */
    public static PackageManager.PackageInfoFlags permissionsFlags() {
        return PackageManager.PackageInfoFlags.of(PackageManager.GET_PERMISSIONS);
    }
}
