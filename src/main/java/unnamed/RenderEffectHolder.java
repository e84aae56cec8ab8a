/*
 * Abstract holder of a platform RenderEffect, with a public field and an abstract getter for
 * subclasses.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.graphics.RenderEffect;

public abstract class RenderEffectHolder {
   public static final int $stable = 0;
   public RenderEffect renderEffect;

   public RenderEffectHolder(DefaultConstructorMarker constructorMarker) {
   }

   public abstract RenderEffect getRenderEffect();
}
