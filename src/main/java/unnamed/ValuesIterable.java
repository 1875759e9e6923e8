package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Iterates the current values of the backing map; a missing map yields an empty iterator.
 */
public final class ValuesIterable implements Iterable {
	public LinkedHashMap entries;

	@Override
	public Iterator iterator() {
		LinkedHashMap entries = this.entries;
		if (entries == null) return Collections.emptyIterator();
		// Values come in the map's iteration order. Changing the map while iterating fails fast.
		return entries.values().iterator();
	}
}
