/*
 * Suspend callable asking whether the navigator's location is after the given item, returning
 * Any?.
 */
package unnamed

import com.telnetro.readingsystem.base.ReaderPublicationNavigationItem

internal class ReaderNavigationCheckLambda(
    private val navigator: WebContentLocation,
    private val item: ReaderPublicationNavigationItem
) {
    suspend operator fun invoke(): Any? = navigator.isAfter(item)
}
