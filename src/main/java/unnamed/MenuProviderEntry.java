/*
 * Holds one reassignable MenuProvider reference, which is null until something sets it.
 */
package unnamed;

public final class MenuProviderEntry {
    public MenuProvider provider;
}
