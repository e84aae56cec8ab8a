/*
 * Suspending predicate, true only for floats strictly greater than zero.
 */
package unnamed

class IsPositiveLambda : suspend (Float) -> Boolean {
  override suspend operator fun invoke(value: Float): Boolean = value > 0f
}
