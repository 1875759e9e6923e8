/*
 * Answers two permission questions: whether the app's manifest requests a permission, and whether
 * every permission in a list is currently granted.
 */
package com.pellabex.attache;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Arrays;

import unnamed.PackageInfoFlagsHelper;
import unnamed.SelfPermissions;

public final class PermissionHelper {
    /**
     * Checks the declared list from the package info, not whether the permission is granted; a
     * lookup failure, a null package info or an empty list all give false.
     */
    public static boolean hasPermission(Context context, String permission) {
        String[] requestedPermissions;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo;
            // API 33 and up pass flags built by the helper; older levels pass the GET_PERMISSIONS
            // int flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageInfo = pm.getPackageInfo(context.getPackageName(), PackageInfoFlagsHelper.permissionsFlags());
            } else {
                packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            }

            requestedPermissions = packageInfo != null ? packageInfo.requestedPermissions : null;
        } catch (Exception e) {
            requestedPermissions = null;
        }

        if (requestedPermissions != null && requestedPermissions.length != 0) {
            if (Arrays.asList(requestedPermissions).contains(permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any result but PERMISSION_GRANTED counts as missing; an empty array returns true.
     */
    public static boolean hasAllPermissions(Context context, String[] permissions) {
        // Stops at the first permission that is not granted.
        for (String p : permissions) {
            if (SelfPermissions.check(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }
}
