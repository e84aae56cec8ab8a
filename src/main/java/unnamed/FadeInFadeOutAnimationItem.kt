/*
 * Pairs a key with the transition to run for it.
 */
package unnamed

data class FadeInFadeOutAnimationItem<Key>(
    val key: Key,
    val transition: TriFunction
)
