/*
 * A final class without members, returned by QueryResolver.findEntry.
 */
package unnamed;

public final class QueryEntry {
}
