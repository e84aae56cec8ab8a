/*
 * Captures a reader, locator data and goto options so that invoking it later suspends on the
 * reader's goTo with them.
 */
package unnamed

import com.telnetro.core.locator.SimpleLocatorData
import com.telnetro.readingsystem.base.ReaderViewGotoOptions

internal class GoToLocatorLambda(
    private val reader: ReaderViewImpl,
    private val simple: SimpleLocatorData,
    private val options: ReaderViewGotoOptions,
) {
    suspend operator fun invoke() = reader.goTo(simple, options)
}
