/*
 * Interpolates a text indent by lerping the first-line and rest-line text units separately by
 * fraction and building a new TextIndentSpec from the two results.
 */
package unnamed;

public abstract class TextStyleInterpolator {
  public static final TextIndentSpec lerp(TextIndentSpec start, TextIndentSpec stop,
      float fraction) {
    long lerpTextUnit = TextUnitLerp.lerpTextUnitInheritable_C3pnCVY(start.firstLine,
        stop.firstLine, fraction);
    long lerpTextUnit2 = TextUnitLerp.lerpTextUnitInheritable_C3pnCVY(start.restLine,
        stop.restLine, fraction);
    return new TextIndentSpec(lerpTextUnit, lerpTextUnit2, null);
  }
}
