package com.torberio.scoop.presentation.deeplink

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import unnamed.DeepLinkRouter

/**
 * Opens the screen that a link names (a smart pin's QR code scanned by the camera, a password
 * reset, an offer, ...) through [DeepLinkRouter], then closes.
 */
@AndroidEntryPoint
class DeeplinkActivity : Hilt_DeeplinkActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DeepLinkRouter.routeUri(this, intent?.data)
        finish()
    }
}
