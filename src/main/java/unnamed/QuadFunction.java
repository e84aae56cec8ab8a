/*
 * Function type taking four nullable arguments and returning a nullable result.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public interface QuadFunction extends ComponentBase {
    @Nullable
    Object invoke(@Nullable Object p0, @Nullable Object p1, @Nullable Object p2, @Nullable Object p3);
}
