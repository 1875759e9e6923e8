/*
 * Holds an Executor reference that starts null and may be reassigned; RequestTask keeps one of
 * these.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class RequestDispatcher {
    public Executor executor;
}
