/*
 * Keeps a single QueryResolver reference that starts null and may be reassigned.
 */
package unnamed;

public final class Source {
    public QueryResolver resolver;
}
