/*
 * Animates position from its current value to targetValue, passing an IndexedCallback block.
 */
package unnamed

suspend fun ConnectionState.animatePosition(targetValue: Float) {
    animate(position, targetValue, block = IndexedCallback(this, 15))
}
