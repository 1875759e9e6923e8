/*
 * Sets up system bar styling for the window and records, before the Tauri activity starts, whether
 * the app was installed from Google Play. A styler class is chosen by API level. It gets a status
 * bar style without scrims and a navigation bar style with light and dark scrims, and is then
 * asked to adjust the window layout. The install source decides the ATTACHE_STORE environment
 * variable, which the Play billing plugin checks before it will build a billing client.
 */
package com.pellabex.attache;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.system.Os;
import android.view.View;

import java.util.Arrays;
import java.util.Objects;

import unnamed.DarkModeDetector;
import unnamed.ScrimColors;
import unnamed.SystemBarsStyle;
import unnamed.SystemBarsStyler;
import unnamed.SystemBarsStylerApi26;
import unnamed.SystemBarsStylerApi28;
import unnamed.SystemBarsStylerApi29;
import unnamed.SystemBarsStylerApi30;
import unnamed.SystemBarsStylerLegacy;
import unnamed.ValuePair;

public final class MainActivity extends TauriActivity {
    static {
        // System property names paired with environment variable names.
        Arrays.asList(new ValuePair[]{new ValuePair("attache.selfTest", "ATTACHE_SELF_TEST"), new ValuePair("attache.devUser", "ATTACHE_DEV_USER"),
                new ValuePair("attache.script", "ATTACHE_DEV_SCRIPT"), new ValuePair("attache.store", "ATTACHE_STORE")});
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            var statusBarStyle = new SystemBarsStyle(0, 0, DarkModeDetector.INSTANCE);
            var navigationBarStyle = new SystemBarsStyle(ScrimColors.lightScrim, ScrimColors.darkScrim, DarkModeDetector.INSTANCE);

            View view = this.getWindow().getDecorView();
            boolean isDarkMode = DarkModeDetector.INSTANCE.apply(view.getResources());
            boolean isDarkNavigationBar = DarkModeDetector.INSTANCE.apply(view.getResources());

            // The newest match wins: API 30 and up, then 29, 28 and 26, and anything older falls
            // back to the legacy styler.
            SystemBarsStyler impl = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? new SystemBarsStylerApi30()
                : Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? new SystemBarsStylerApi29()
                : Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? new SystemBarsStylerApi28()
                : Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new SystemBarsStylerApi26() : new SystemBarsStylerLegacy();

            impl.setUp(
                statusBarStyle,
                navigationBarStyle,
                this.getWindow(),
                view,
                isDarkMode,
                isDarkNavigationBar
            );

            impl.adjustLayout(getWindow());

            String installer = null;
            try {
                // API 30 and up read the installer from the install source info; older levels use
                // the older per-package lookup.
                installer = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    ? this.getPackageManager().getInstallSourceInfo(this.getPackageName()).getInstallingPackageName()
                    : this.getPackageManager().getInstallerPackageName(this.getPackageName());
            } catch (PackageManager.NameNotFoundException | IllegalArgumentException _e) {
                // Leave the installer unspecified.
            }
            // Only the Play Store installer package yields "play"; other installers, a missing
            // installer and a failed lookup all leave store null.
            String store = Objects.equals(installer, "com.android.vending")
                ? "play"
                : null;
            if (store != null) {
                Os.setenv("ATTACHE_STORE", store, true);
            } else {
                // Clearing the variable stops any value already present in the process environment
                // from marking this install as a Play install.
                Os.unsetenv("ATTACHE_STORE");
            }

            // Runs after the variable is set, so code started by the parent's setup already sees
            // it.
            super.onCreate(savedInstanceState);
        } catch (Throwable undeclared) {
            // Checked exceptions, such as ErrnoException from Os.setenv, pass on unwrapped.
            throw rethrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
    }
}
