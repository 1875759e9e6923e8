/*
 * Static pass-through wrappers for framework calls that build WindowInsets, bind services with an
 * executor and set system bar contrast enforcement. Each method makes one call and returns its
 * result, if it has one.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Insets;
import android.view.Window;
import android.view.WindowInsets;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public abstract class WindowCompatApi {
	public static WindowInsets.Builder newWindowInsetsBuilder() {
		return new WindowInsets.Builder();
	}

	public static WindowInsets.Builder newWindowInsetsBuilderFrom(WindowInsets insets) {
		return new WindowInsets.Builder(insets);
	}

	public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
		builder.setSystemWindowInsets(insets);
	}

	public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
		builder.setStableInsets(insets);
	}

	public static boolean bindServiceWithExecutor(Context context, Intent intent, Executor executor, ServiceConnectionCompat connection) {
		// Auto-create starts the service if it is not running. Its importance follows the
		// activity's visibility, and capabilities are passed on to it. Connection callbacks run on
		// the executor.
		return context.bindService(intent, Context.BIND_AUTO_CREATE | Context.BIND_ADJUST_WITH_ACTIVITY | Context.BIND_INCLUDE_CAPABILITIES,
				executor, connection);
	}

	public static boolean bindServiceWithService(Context context, Intent intent, ExecutorService executor, ServiceConnection connection) {
		// Only auto-create is requested here, with no importance or capability flags.
		return context.bindService(intent, Context.BIND_AUTO_CREATE, executor, connection);
	}

	public static void enableNavigationBarContrast(Window window) {
		window.setNavigationBarContrastEnforced(true);
	}

	/**
	 * Unlike the navigation bar above, the status bar is left without enforced contrast.
	 */
	public static void disableStatusBarContrast(Window window) {
		window.setStatusBarContrastEnforced(false);
	}
}
