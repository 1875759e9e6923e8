/*
 * Receives a ConnectionStatus through its single onProfileResult method.
 */
package unnamed;

public interface ConnectionReportCallback {
    void onProfileResult(ConnectionStatus result);
}
