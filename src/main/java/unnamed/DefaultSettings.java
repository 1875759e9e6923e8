/*
 * An empty final class; it has no fields or methods to configure.
 */
package unnamed;

public final class DefaultSettings {
}
