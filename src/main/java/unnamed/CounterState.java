/*
 * Mutable holder for an attempt count, a delay in milliseconds and an attempt limit.
 */
package unnamed;

public final class CounterState {
    public int attempts;
    public long delayMillis;
    public int maxAttempts;
}
