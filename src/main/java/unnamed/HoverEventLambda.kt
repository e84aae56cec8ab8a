/*
 * Makes the owner emit hover-enter when mode is 0 and hover-exit for any other mode, as a suspend
 * lambda.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class HoverEventLambda(
  private val mode: Int,
  private val owner: TargetOwner,
) : suspend CoroutineScope.() -> Unit {
  override suspend fun invoke(scope: CoroutineScope): Unit = when (mode) {
    0 -> owner.emitHoverEnter()
    else -> owner.emitHoverExit()
  }
}
