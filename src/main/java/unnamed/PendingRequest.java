/*
 * A Runnable subtype that RequestTask runs; it adds no methods of its own.
 */
package unnamed;

public interface PendingRequest extends Runnable {
}
