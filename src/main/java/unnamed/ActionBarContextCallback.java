package unnamed;

import androidx.appcompat.widget.ActionBarContextView;

/**
 * Follows a visibility animation of the context view. A cancelled animation does not apply
 * its final visibility.
 */
public final class ActionBarContextCallback implements ViewAnimatorListener {
	public final ActionBarContextView view;
	public int mode;

	// Set on cancel, read at end.
	public boolean finished;

	public ActionBarContextCallback(ActionBarContextView view) {
		this.view = view;
		this.finished = false;
	}

	@Override
	public void onAnimationStart() {
		ActionBarContextView.makeVisible(this.view);
		// Cleared at every start, so a cancel from an earlier run does not suppress this run's
		// end.
		this.finished = false;
	}

	@Override
	public void onAnimationEnd() {
		// A cancelled run leaves the view's fields untouched.
		if (this.finished) return;
		ActionBarContextView view = this.view;
		view.mVisibilityAnim = null;
		ActionBarContextView.applyVisibility(view, mode);
	}

	@Override
	public void onAnimationCancel() {
		this.finished = true;
	}
}
