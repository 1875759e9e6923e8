/*
 * Keeps MenuProviderEntry items in a copy-on-write list, so iterating tolerates concurrent
 * changes.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class MenuHostHelper {
    public final CopyOnWriteArrayList<MenuProviderEntry> menuProviders = new CopyOnWriteArrayList<>();
}
