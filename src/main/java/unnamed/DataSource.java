/*
 * Supplies the ItemMeta for a given ProfileItem.
 */
package unnamed;

public interface DataSource {
    ItemMeta metaFor(ProfileItem item);
}
