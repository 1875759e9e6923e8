/*
 * An immutable tuple of three objects, an int kind and a flag; the four-argument constructor sets
 * the flag to false.
 */
package unnamed;

public final class Holder {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;
    public final boolean flag;

    public Holder(Object first, Object second, Object third, int kind) {
        // Delegates so both constructors assign every field in one place.
        this(first, second, third, kind, false);
    }

    public Holder(Object first, Object second, Object third, int kind, boolean flag) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
        this.flag = flag;
    }
}
