package unnamed

import com.torberio.scoop.domain.model.smartpin.SmartPinSession

/** An order for an offer of an item reached through a smart pin session. */
data class AnalyticsItem(
    val session: SmartPinSession,
    val itemId: Int,
    val offerId: Int,
    val orderId: Long,
)
