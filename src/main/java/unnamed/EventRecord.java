/*
 * An empty class; BackendImpl.decorate passes instances through unchanged.
 */
package unnamed;

public final class EventRecord {
}
