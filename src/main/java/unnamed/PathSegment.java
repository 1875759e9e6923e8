/*
 * Wraps one ArcSegment, fixed at construction, as an entry in PathBuilder's shadow list.
 */
package unnamed;

public final class PathSegment {
    public final ArcSegment arc;

    public PathSegment(ArcSegment arc) {
        this.arc = arc;
    }
}
