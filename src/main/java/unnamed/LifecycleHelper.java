/*
 * Hooks an Activity into lifecycle reporting and forwards listeners. On Android 10 and later it
 * registers lifecycle callbacks, and on every version it adds a tagged headless fragment once.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;

public abstract class LifecycleHelper {
	public static void installLifecycleFragment(Activity activity) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			activity.registerActivityLifecycleCallbacks(new LifecycleFragment.LifecycleCallbacks());
		}

		FragmentManager manager = activity.getFragmentManager();
		if (manager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
			manager.beginTransaction().add(new LifecycleFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
			// Runs the add at once, so a later call finds the tag and does not add a second
			// fragment.
			manager.executePendingTransactions();
		}
	}

	public static void addLifecycleListener(Activity activity, LifecycleListener listener) {
		if (activity instanceof ActivityDispatchHost host) {
			LifecycleDispatcher dispatcher = host.getLifecycleDispatcher();
			// Nothing happens when the activity is not a host or has no dispatcher.
			if (dispatcher != null) dispatcher.dispatch(listener);
		}
	}
}
