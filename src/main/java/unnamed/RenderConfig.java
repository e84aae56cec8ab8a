/*
 * The constructor accepts an element list and a lazy flag but stores neither.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import org.jetbrains.annotations.NotNull;

public final class RenderConfig {

    public RenderConfig(@NotNull ImmutableList elements, boolean isLazy) {
    }

}
