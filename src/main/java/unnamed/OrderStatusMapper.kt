package unnamed

import com.torberio.scoop.R
import com.torberio.scoop.domain.model.order.OrderStatusType

/**
 * The status badge of an order: its label and the text and background colours, in the same
 * colours as the history list (yellow for pending, green for complete, red for failed).
 */
object OrderStatusMapper {

    fun toDisplayInfo(status: OrderStatusType): DisplayInfo = when (status) {
        OrderStatusType.ALL_STATUS ->
            DisplayInfo(R.string.all_status, R.color.status_yellow_txt, R.color.status_yellow_bg)
        OrderStatusType.ORDER_NEW_ORDER ->
            DisplayInfo(R.string.new_order, R.color.blue_primary, R.color.white)
        OrderStatusType.ORDER_WAITING_FOR_PAYMENT ->
            DisplayInfo(R.string.waiting_for_payment, R.color.status_yellow_txt, R.color.status_yellow_bg)
        OrderStatusType.ORDER_IN_PROCESS ->
            DisplayInfo(R.string.payment_in_process, R.color.status_yellow_txt, R.color.status_yellow_bg)
        OrderStatusType.ORDER_SUCCESS ->
            DisplayInfo(R.string.success_transaction, R.color.status_green_txt, R.color.status_green_bg)
        OrderStatusType.FAILED_TRANSACTION ->
            DisplayInfo(R.string.failed_transaction, R.color.status_red_txt, R.color.status_red_bg)
    }
}
