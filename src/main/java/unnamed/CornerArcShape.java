package unnamed;

/**
 * A rounded corner: a quarter arc that starts at 180 degrees and sweeps 90 degrees.
 */
public final class CornerArcShape extends ShapeBase {
	public CornerArcShape() {
		super(0);
	}

	@Override
	public void addCorner(PathBuilder path, float interpolation, float radius) {
		// With radius 10 and interpolation 0.5: offset is 5, right is 10, the centre is 5 and the
		// half-width is 5. The end point is then (5, 0), the top of the arc.
		float offset = radius * interpolation;
		path.reset(offset, 180.0F, 90.0F);
		float right = radius * 2.0F * interpolation;
		ArcSegment frame = new ArcSegment(0.0F, 0.0F, right, right);
		frame.startAngle = 180.0F;
		frame.sweepAngle = 90.0F;
		path.operations.add(frame);
		PathSegment liveArc = new PathSegment(frame);
		// The connector must precede the shadow arc. The angle is then set to 270, which is 180
		// plus the 90 sweep.
		path.addConnectingShadow(180.0F);
		path.shadowOperations.add(liveArc);
		path.currentShadowAngle = 270.0F;
		// The arc's bounds are square, so one center serves both axes.
		float centerX = (0.0F + right) * 0.5F;
		float halfWidth = (right - 0.0F) / 2.0F;
		path.endX = ((float) Math.cos(Math.toRadians(270.0))) * halfWidth + centerX;
		path.endY = halfWidth * ((float) Math.sin(Math.toRadians(270.0))) + centerX;
	}
}
