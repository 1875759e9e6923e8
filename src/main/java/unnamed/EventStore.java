/*
 * Persists one event together with its transport context.
 */
package unnamed;

public interface EventStore {
    void persist(TransportContextInfo context, EventRecord event);
}
