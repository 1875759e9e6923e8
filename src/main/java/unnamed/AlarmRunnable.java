/*
 * A Runnable whose run does nothing in every case; kind only records which constructor built it.
 */
package unnamed;

public final class AlarmRunnable implements Runnable {
	public final int kind;

	public AlarmRunnable() {
		this.kind = 0;
	}

	private void doNothing() {
	}

	@Override
	public void run() {
		switch (kind) {
			case 0 -> {}
			default -> {}
		}
	}

	public AlarmRunnable(TaskOwner owner) {
		this.kind = 1;
	}
}
