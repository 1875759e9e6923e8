/*
 * Keeps a single FontLoader reference that starts null and may be reassigned.
 */
package unnamed;

public final class MetadataLoaderRef {
    public FontLoader loader;
}
