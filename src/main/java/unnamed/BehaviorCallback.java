/*
 * Pairs an int kind with a target object, both fixed at construction.
 */
package unnamed;

public class BehaviorCallback {
    public final int kind;
    public final Object target;

    public BehaviorCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
