/*
 * Indexed access to ProfileItem entries: a count, and an item for each index.
 */
package unnamed;

public interface ProfileSet {
    int itemCount();

    ProfileItem itemAt(int index);
}
