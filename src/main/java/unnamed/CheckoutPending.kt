/*
 * A CheckoutState that carries only the id of a checkout order.
 */
package unnamed

internal data class CheckoutPending(
    val checkoutOrderId: Long,
) : CheckoutState
