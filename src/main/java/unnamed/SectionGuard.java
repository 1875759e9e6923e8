/*
 * Runs a Runnable while holding this object's monitor, so sections on one guard never overlap.
 */
package unnamed;

public final class SectionGuard {
    public synchronized void runCriticalSection(Runnable section) {
        section.run();
    }
}
