/*
 * Kotlin suspending contract that transforms an item of a given kind between nullable initial and
 * target float values.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ItemTransform {
    Object transform(
            ItemKind itemKind,
            Float initialValue,
            Float targetValue,
            Function1 block,
            Continuation continuation
    );
}
