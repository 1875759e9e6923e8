/*
 * A final class with no members; every instance holds identical, empty state.
 */
package unnamed;

public final class KeyType {
}
