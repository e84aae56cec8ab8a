/*
 * Calls endAnimation on the given animatable from a suspending function.
 */
package unnamed

private suspend fun EndAnimationCoroutine(s: Animatable3) {
    s.endAnimation()
}
