/*
 * Called with a ConnectionStatus when a connection attempt fails.
 */
package unnamed;

public interface ConnectionFailedListener {
    void onConnectionFailed(ConnectionStatus result);
}
