/*
 * An immutable holder for one connection status code.
 */
package unnamed;

public final class ConnectionStatus {
    public final int statusCode;

    public ConnectionStatus(int statusCode) {
        this.statusCode = statusCode;
    }
}
