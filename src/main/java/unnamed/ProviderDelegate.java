package unnamed;

/**
 * Runs one of the owner's resolver lookups, chosen by {@code kind}.
 */
public final class ProviderDelegate {
	public final int kind;
	public final Source owner;

	public ProviderDelegate(Source owner, int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	public Object resolve(QueryKey key) {
		// kind is fixed at construction, so each delegate always takes the same branch.
		return switch (kind) {
			case 0 -> owner.resolver.query(key);
			case 1 -> owner.resolver.lookup(key);
			case 2 -> owner.resolver.fetch(key);
			default -> {
				QueryResolver resolver = owner.resolver;
				QueryEntry entry = resolver.findEntry(key);
				// A key with no entry yields null, and resolveEntry is not called.
				yield entry != null ? resolver.resolveEntry(key, entry) : entry;
			}
		};
	}

	public ModelStore store;
	public ModelFactory factory;
	public DefaultExtras extras;

	public ProviderDelegate(ModelStore store, ModelFactory factory, DefaultExtras extras) {
		this(null, -1);
		this.store = store;
		this.factory = factory;
		this.extras = extras;
	}

	// The stored model is reused when it has the class; otherwise a new one is created and stored.
	public ViewModelBase getWithKey(ClassRef ref, String key) {
		ViewModelBase model = store.models.get(key);
		if (!ref.jClass.isInstance(model)) {
			model = factory.create(ref.jClass, extras);
			store.models.put(key, model);
		}
		return model;
	}

	// No action item is handled here.
	public boolean onActionItemClicked(ActionModeBase mode, android.view.MenuItem item) {
		return false;
	}
}
