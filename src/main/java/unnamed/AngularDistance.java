/*
 * Gives the angular gap for curve parameter t: the curve point's angle around center, minus
 * startAngle, wrapped by positiveModulo, then compared with tolerance.
 */
package unnamed;

public final class AngularDistance implements Filter2 {
   public final CubicCurve transform;
   public final Point2 center;
   public final float startAngle;
   public final float tolerance;

   public AngularDistance(CubicCurve transform, Point2 center, float startAngle, float tolerance) {
      this.transform = transform;
      this.center = center;
      this.startAngle = startAngle;
      this.tolerance = tolerance;
   }

   public final float invoke(float t) {
      CubicCurve transform = this.transform;
      long d = transform.pointAt(t);
      float x = PackedVectorKt.getX_DnnuFBc(d);
      Point2 center = this.center;
      // The packed point is unpacked into x and y, and the absolute value makes overshoot and
      // undershoot of tolerance count alike.
      return Math.abs(Angles.positiveModulo(Angles.angle(x - center.x, PackedVectorKt.getY_DnnuFBc(d) - center.y) - this.startAngle,
            Angles.getTwoPi()) - this.tolerance);
   }
}
