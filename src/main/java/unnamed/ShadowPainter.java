/*
 * Holds the paints and path used to draw a shadow that fades out from a base color. setBaseColor
 * derives three alpha steps from one color and primes the fill paint. The gradient color arrays
 * and stop tables are static and shared.
 */
package unnamed;
import androidx.core.graphics.ColorUtils;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

public class ShadowPainter {

  /**
   * Static and shared by every instance, so any write to these arrays affects all painters.
   */
  public final static int[] SHADOW_COLORS = new int[3];
  public final static float[]  SHADOW_STOPS = new float[] {0.0f, 0.5f, 1.0f};
  public final static int[] CORNER_COLORS = new int[4];
  /**
   * Four stops paired with the four corner colors, with the first two stops both at 0.
   */
  public final static float[] CORNER_STOPS = new float[] {0.0f, 0.0f, 0.5f, 1.0f};

  public final Path shadowPath;

  public int alphaStart, alphaMid, alphaEnd;

  public final Paint clearPaint;
  /**
   * Initialised at its declaration, so it already exists when the constructor calls setBaseColor,
   * which sets its color.
   */
  public final Paint shadowPaint = new Paint();
  public final Paint edgePaint;
  public final Paint cornerPaint;

  public ShadowPainter(int baseShadowColor) {
    shadowPath = new Path();

    setBaseColor(baseShadowColor);

    clearPaint = new Paint();
    clearPaint.setColor(Color.TRANSPARENT);

    edgePaint = new Paint(Paint.DITHER_FLAG);
    edgePaint.setStyle(Paint.Style.FILL);

    // Copies the dither flag and fill style from edgePaint.
    cornerPaint = new Paint(edgePaint);
  }

  public ShadowPainter() {
    this(Color.BLACK);
  }

  public final void setBaseColor(int baseShadowColor) {

    // Keeps the RGB and replaces the alpha with 68, 20 and 0 out of 255. For example, black
    // becomes 0x44000000, 0x14000000 and fully transparent.
    alphaStart = ColorUtils.setAlphaComponent(baseShadowColor, 68);
    alphaMid   = ColorUtils.setAlphaComponent(baseShadowColor, 20);
    alphaEnd   = ColorUtils.setAlphaComponent(baseShadowColor, 0);

    shadowPaint.setColor(alphaStart);
  }

}
