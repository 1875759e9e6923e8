/*
 * Resolves a QueryKey several ways: by query, lookup or fetch, or through a QueryEntry it finds.
 */
package unnamed;

public interface QueryResolver {
    Object query(QueryKey key);

    Object lookup(QueryKey key);

    Object fetch(QueryKey key);

    QueryEntry findEntry(QueryKey key);

    Object resolveEntry(QueryKey key, QueryEntry entry);
}
