/*
 * Suspends until DeviceInfoUtils.getPublicIpAsync() completes and returns its result unchanged as
 * the checkout body string.
 */
package com.torberio.scoop.presentation.checkout.viewModel

import com.torberio.scoop.presentation.utils.utility.device.DeviceInfoUtils

suspend fun generateCheckoutBody() : String {
    val publicIpAddress = DeviceInfoUtils.getPublicIpAsync().await()

    return publicIpAddress
}
