/*
 * A BehaviorCallback subclass that passes its kind and target straight to super.
 */
package unnamed;

public final class SheetCallback extends BehaviorCallback {
    public SheetCallback(int kind, Object target) {
        super(kind, target);
    }
}
