/*
 * Wraps one call to fetchNavigationItemReferences with the stored location and options as a
 * parameterless suspend function that returns its result untyped.
 */
package unnamed

import com.telnetro.readingsystem.base.FetchNavigationItemReferencesOptions

internal class FetchReferencesLambda(
    private val location: WebContentLocation,
    private val options: FetchNavigationItemReferencesOptions,
) : suspend () -> Any? {
    override suspend operator fun invoke(): Any? {
        return location.fetchNavigationItemReferences(options)
    }
}
