/*
 * Binds one view to one envelope, so that invoking the instance later, from a coroutine, passes
 * that envelope to the view's sendMessage.
 */
package com.telnetro.readingsystem.base

import com.telnetro.nativebridge.message.NativeBridgeEnvelope

internal class SendMessageCoroutine(
    val view: TelnetroReadingSystemView,
    val envelope: NativeBridgeEnvelope
) {
    suspend operator fun invoke() {
        view.sendMessage(envelope)
    }
}
