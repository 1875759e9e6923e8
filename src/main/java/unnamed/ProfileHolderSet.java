/*
 * Wraps a profile set with one holder per item, each pairing the item with its metadata from the
 * data source and, when descriptors are given, the provider at the same index.
 */
package unnamed;

public final class ProfileHolderSet {
    public final int count;
    public final Holder[] holders;
    public final ProfileSet source;

    public ProfileHolderSet(DataSource dataSource, ProfileSet set, Holder[] entries, int count) {
        this.source = set;
        this.holders = entries;
        this.count = count;
    }

    public static ProfileHolderSet create(DataSource dataSource, ProfileSet set, Provider[] descriptors) {
        int size = set.itemCount();
        Holder[] entries = new Holder[size];
        for (int i = 0; i < size; i++) {
            ProfileItem entry = set.itemAt(i);
            ItemMeta meta = dataSource.metaFor(entry);
            // When descriptors is non-null it must have at least as many entries as the set has
            // items.
            entries[i] = new Holder(entry, descriptors == null ? null : descriptors[i], meta, 8);
        }

        return new ProfileHolderSet(dataSource, set, entries, size);
    }

    public final Descriptor getEntry(int i) {
        Object r = this.holders[i].first;
        return null;
    }

    public final Descriptor getValue(int i) {
        Provider provider = (Provider) this.holders[i].second;
        // A holder without a provider gives a null descriptor.
        if (provider != null) {
            return provider.getDescriptor();
        }
        return null;
    }

    public final Provider getHolder(int i) {
        return (Provider) this.holders[i].second;
    }

    @Override
    public final String toString() {
        return this.source.toString();
    }
}
