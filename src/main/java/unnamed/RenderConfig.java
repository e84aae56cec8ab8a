package unnamed;

import org.jetbrains.annotations.NotNull;

public final class RenderConfig {

    public RenderConfig(@NotNull ImmutableElementList elements, boolean isLazy) {
    }

}
