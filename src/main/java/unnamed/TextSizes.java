/*
 * Holds two fixed text sizes in scaled pixels, 12 and 112, stored as packed TextUnit longs and
 * computed once when the class loads.
 */
package unnamed;
import androidx.compose.ui.unit.TextUnitKt;

public final class TextSizes {

  public static final int $stable = 0;

  public static final TextSizes INSTANCE = new TextSizes();
  
  public static final long smallTextSize = TextUnitKt.getSp(12);

  public static final long largeTextSize = TextUnitKt.getSp(112);
}
