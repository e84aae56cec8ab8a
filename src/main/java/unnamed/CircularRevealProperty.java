/*
 * Exposes a widget's reveal info as an animatable Property, so that property animators can read it
 * with get and write it with set through the CIRCULAR_REVEAL instance.
 */
package unnamed;

import android.util.Property;
import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.circularreveal.CircularRevealWidget.RevealInfo;

public final class CircularRevealProperty extends Property {
   public static final Property<CircularRevealWidget, RevealInfo> CIRCULAR_REVEAL = new CircularRevealProperty(RevealInfo.class, "circularReveal");

   @Override
   public final Object get(Object widget) {
      return ((CircularRevealWidget)widget).getRevealInfo();
   }

   @Override
   public final void set(Object widget, Object revealInfo) {
      ((CircularRevealWidget)widget).setRevealInfo((RevealInfo)revealInfo);
   }

   public CircularRevealProperty(Class type, String name) {
      super(type, name);
   }
}
