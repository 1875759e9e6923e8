/*
 * A member-less final class that serves as the key for every QueryResolver call.
 */
package unnamed;

public final class QueryKey {
}
