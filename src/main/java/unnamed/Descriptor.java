/*
 * A mutable holder for one name, null until set.
 */
package unnamed;

public final class Descriptor {
    public String name;
}
