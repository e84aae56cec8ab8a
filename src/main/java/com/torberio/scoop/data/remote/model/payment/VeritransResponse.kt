package com.torberio.scoop.data.remote.model.payment

import java.io.Serializable

/**
 * The card token that the card screens get from Midtrans and hand back to their caller in the
 * result intent.
 */
class VeritransResponse : Serializable {
    var token: String? = null
    var tokenId: String? = null
}
