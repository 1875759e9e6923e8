/*
 * A single-method source that returns an untyped Object from get.
 */
package unnamed;

public interface InstanceProvider {
    Object get();
}
