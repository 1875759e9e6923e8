package unnamed;

/**
 * Observes a lifecycle owner: its creation and the later events.
 */
public interface DefaultLifecycleObserver {
    void onStart(LifecycleOwner owner);

    void onResume(LifecycleOwner owner);

    void onPause(LifecycleOwner owner);

    void onStop(LifecycleOwner owner);

    void onDestroy(LifecycleOwner owner);

    void onCreate(LifecycleOwner owner);
}
