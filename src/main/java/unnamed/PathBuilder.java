/*
 * Tracks a path under construction: its arc operations, shadow segments, current end point and
 * shadow angle.
 */
package unnamed;

import java.util.ArrayList;

public final class PathBuilder {
    public final ArrayList<ArcSegment> operations = new ArrayList<>();
    public final ArrayList<PathSegment> shadowOperations = new ArrayList<>();
    public float endX;
    public float endY;
    public float currentShadowAngle;

    // Starts a new path at (0, startY); the sweep is not tracked.
    public void reset(float startY, float shadowStartAngle, float shadowSweepAngle) {
        operations.clear();
        shadowOperations.clear();
        endX = 0.0F;
        endY = startY;
        currentShadowAngle = shadowStartAngle;
    }

    /**
     * Only the shadow angle moves; nothing is appended to shadowOperations, and the end point
     * stays where it was.
     */
    public void addConnectingShadow(float angle) {
        currentShadowAngle = angle;
    }
}
