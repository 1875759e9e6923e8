/*
 * An abstract shape tagged by kind; subclasses add a corner to a PathBuilder.
 */
package unnamed;

public abstract class ShapeBase {
    public final int kind;

    public ShapeBase(int kind) {
        this.kind = kind;
    }

    public abstract void addCorner(PathBuilder path, float interpolation, float radius);
}
