/*
 * A final class without members that ProfileSet hands out by index.
 */
package unnamed;

public final class ProfileItem {
}
