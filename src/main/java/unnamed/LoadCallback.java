/*
 * Reports a load failure through onFailed, with the Throwable that caused it.
 */
package unnamed;

public interface LoadCallback {
    void onFailed(Throwable error);
}
