/*
 * Sends the reader view to the locator carried in a navigation intent event, ignoring its other
 * fields.
 */
package com.torberio.scoop.presentation.telnetroReader

import com.telnetro.readingsystem.base.NavigationIntentEngineEventData

suspend fun TelnetroReaderActivity.navigationIntentFootnote(navigationIntentEvent: NavigationIntentEngineEventData) {
    readerView.goTo(
        locator = navigationIntentEvent.locator
    )
}
