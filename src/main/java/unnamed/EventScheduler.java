/*
 * Bundles a class-wide logger, a backend registry, a section guard and an event store that stays
 * null until assigned.
 */
package unnamed;

import java.util.logging.Logger;

public final class EventScheduler {
    public static final Logger logger = Logger.getLogger(EventScheduler.class.getName());
    public final BackendRegistry backendRegistry = new BackendRegistry();
    public final SectionGuard guard = new SectionGuard();
    public EventStore store;
}
