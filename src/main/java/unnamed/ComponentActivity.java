/*
 * Each launch gets a fresh request code whose callback stays in a map until its result arrives or
 * the start fails.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.Consumer;

/**
 * The activity base: tells its observers of its creation, and hands each activity result to the
 * callback it was launched with.
 */
public abstract class ComponentActivity extends Activity implements LifecycleOwner {
    private final ArrayList<DefaultLifecycleObserver> observers = new ArrayList<>();
    private final HashMap<Integer, Consumer<ActivityResultData>> results = new HashMap<>();
    /**
     * Starts at 0, so the first request code is 1 and each launch takes the next.
     */
    private int lastRequestCode;

    public final void addObserver(DefaultLifecycleObserver observer) {
        observers.add(observer);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only observers added before this point see the creation; WryActivity adds its observer
        // before calling super.onCreate.
        for (DefaultLifecycleObserver observer : observers) {
            observer.onCreate(this);
        }
    }

    public final void launch(Intent intent, Consumer<ActivityResultData> callback) {
        int requestCode = ++lastRequestCode;
        results.put(requestCode, callback);
        try {
            startActivityForResult(intent, requestCode);
        } catch (RuntimeException e) {
            // A failed start removes the callback so no entry waits forever, then rethrows.
            results.remove(requestCode);
            throw e;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // remove rather than get, so each callback runs at most once; a code with no entry is
        // ignored.
        Consumer<ActivityResultData> callback = results.remove(requestCode);
        if (callback != null) {
            callback.accept(new ActivityResultData(resultCode, data));
        }
    }
}
