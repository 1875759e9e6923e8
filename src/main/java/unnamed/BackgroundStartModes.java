/*
 * Static helpers that set the background activity start mode granted when a PendingIntent is sent,
 * returning whatever the ActivityOptions call returns.
 */
package unnamed;

import android.app.ActivityOptions;

public abstract class BackgroundStartModes {
	public static ActivityOptions withBackgroundStartAllowed(ActivityOptions options) {
		return options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
	}

	public static ActivityOptions withBackgroundStartAllowedAlways(ActivityOptions options) {
		return options.setPendingIntentBackgroundActivityStartMode(3);
	}
}
