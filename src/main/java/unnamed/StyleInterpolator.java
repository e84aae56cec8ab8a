/*
 * Interpolates between two shadow specs, including cases where one side is absent. lerp turns a
 * missing side into a transparent copy of the other, so the shadow fades in or out. lerpNonNull
 * blends each property separately.
 */
package unnamed;

public abstract class StyleInterpolator {
   public static final ShadowSpec lerp(ShadowSpec start, ShadowSpec stop, float fraction) {
      // When both sides are null, there is no shadow to blend and null is returned.
      if (start == null && stop == null) {
         return null;
      } else if (start == null) {
         stop.getClass();
         float radius = stop.radius;
         ColorValue.Companion.getClass();
         long color = ColorValue.TRANSPARENT;
         float spread = stop.spread;
         long offset = stop.offset;
         float alpha = stop.alpha;
         int blendMode = stop.blendMode;
         // The built spec keeps the present side's radius, spread, offset, alpha and blend mode,
         // uses a transparent color and is built without a brush argument.
         return lerpNonNull(new ShadowSpec(radius, color, spread, offset, alpha, blendMode, null), stop, fraction);
      } else if (stop == null) {
         float radius = start.radius;
         ColorValue.Companion.getClass();
         long color = ColorValue.TRANSPARENT;
         float spread = start.spread;
         long offset = start.offset;
         float alpha = start.alpha;
         int blendMode = start.blendMode;
         return lerpNonNull(start, new ShadowSpec(radius, color, spread, offset, alpha, blendMode, null), fraction);
      } else {
         return lerpNonNull(start, stop, fraction);
      }
   }

   public static final ShadowSpec lerpNonNull(ShadowSpec start, ShadowSpec stop, float fraction) {
      float radius = DpInterpolation.lerp_Md_fbLM(start.radius, stop.radius, fraction);
      float spread = DpInterpolation.lerp_Md_fbLM(start.spread, stop.spread, fraction);
      long offset = DpInterpolation.lerp_xhh869w(start.offset, stop.offset, fraction);
      long color = ColorInterpolation.lerp_jxsXWHM(start.color, stop.color, fraction);
      InterpolatableCompanion companion = Interpolatable.Companion;
      ShadowBrush startBrush = start.brush;
      ShadowBrush stopBrush = stop.brush;
      companion.getClass();
      Object brushValue = InterpolatableCompanion.lerpAny(startBrush, stopBrush, fraction);
      // Any result that is not a ShadowBrush, including null, leaves the brush null.
      ShadowBrush brush = brushValue instanceof ShadowBrush ? (ShadowBrush)brushValue : null;
      float alpha = FloatInterpolation.lerp(start.alpha, stop.alpha, fraction);
      // The blend mode is not interpolated; it switches at the halfway point.
      int blendMode = (!(fraction < 0.5F) ? stop : start).blendMode;
      // For example, at fraction 0.49 the start's blend mode is kept, and at 0.5 the stop's is
      // used.
      return new ShadowSpec(radius, spread, offset, color, brush, alpha, blendMode, null);
   }
}
