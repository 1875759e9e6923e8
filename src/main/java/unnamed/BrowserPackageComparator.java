/*
 * Sorts package names by their application labels, ignoring case; a package the manager can't find
 * is labelled by its own package name.
 */
package unnamed;

import android.content.pm.PackageManager;

import com.pellabex.attache.webauth.WebAuthPlugin;

import java.util.Comparator;

/**
 * Orders browser packages by the names the user sees for them, then by package name.
 */
public final class BrowserPackageComparator implements Comparator<String> {
    public final WebAuthPlugin plugin;

    public BrowserPackageComparator(WebAuthPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public int compare(String first, String second) {
        int byLabel = label(first).compareToIgnoreCase(label(second));
        // A tie on labels falls back to the exact package name, so two distinct packages with the
        // same label still order consistently and never compare equal.
        return byLabel != 0 ? byLabel : first.compareTo(second);
    }

    private String label(String packageName) {
        // Each comparison asks the package manager for both labels afresh; nothing is cached
        // between calls.
        PackageManager packageManager = plugin.activity.getPackageManager();
        try {
            return packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }
}
