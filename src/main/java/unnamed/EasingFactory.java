package unnamed;

import androidx.graphics.shapes.Cubic;

public abstract class EasingFactory {
  /**
   * Creates a cubic curve from eight values, x0 and y0 through x3 and y3, in order.
   */
  public static final Cubic Cubic(
      float x0,
      float y0,
      float x1,
      float y1,
      float x2,
      float y2,
      float x3,
      float y3) {
    return new Cubic(new float[]{x0, y0, x1, y1, x2, y2, x3, y3});
  }
}
