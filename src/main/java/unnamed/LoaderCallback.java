/*
 * Pairs a LoadCallback with a ThreadPoolExecutor; the constructor sets both fields once.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class LoaderCallback {
    public final LoadCallback callback;
    public final ThreadPoolExecutor executor;

    public LoaderCallback(LoadCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }
}
