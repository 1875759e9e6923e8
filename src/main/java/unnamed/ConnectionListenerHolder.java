/*
 * A mutable slot holding one listener of any type, null until set.
 */
package unnamed;

public final class ConnectionListenerHolder {
    public Object listener;
}
