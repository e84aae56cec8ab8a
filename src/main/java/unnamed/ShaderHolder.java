/*
 * Mutable holder for one Shader reference, null until a caller assigns it.
 */
package unnamed;

import android.graphics.Shader;

public final class ShaderHolder {

   public static final int $stable = 8;

   public Shader shader;
}
