/*
 * Wraps a locator jump as a function value and ignores whether the navigation succeeds or fails.
 */
package com.torberio.scoop.presentation.telnetroReader

import com.telnetro.core.locator.SimpleLocatorData

class GoToLocatorHandler (
    private val activity: TelnetroReaderActivity
) : (SimpleLocatorData) -> Unit
{
    override fun invoke(locator: SimpleLocatorData) {
        activity.readerView.goTo(locator, NoOpGoToSuccess, NoOpGoToError)
    }
}
