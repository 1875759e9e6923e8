package unnamed;

/**
 * A lifecycle owner: what its DefaultLifecycleObserver observers are told about.
 */
public interface LifecycleOwner {
}
