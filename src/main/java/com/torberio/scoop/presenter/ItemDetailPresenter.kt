/*
 * Declares the presenter contract for an item detail screen: loading the Detail, checking owned
 * items and buffets, offering purchase choices, and building order lines that checkout then sends
 * through a chosen payment gateway.
 */
package com.torberio.scoop.presenter

import com.torberio.scoop.data.remote.model.detail.Detail
import com.torberio.scoop.data.remote.model.payment.Offers
import com.torberio.scoop.data.remote.model.payment.OrderLine

interface ItemDetailPresenter {
    fun onClickBuyItem()
    fun onClickBuyOffersDialog(isFree: Boolean, offer: Offers)
    fun getShareItemHref(): String
    fun getTitle(): String
    fun getDetailItem(): Detail
    fun requestItemDetail()
    fun onCreate()
    fun onDestroy()
    fun requestOwnedBuffets()
    fun requestOwnedItems()
    fun generateOrderLines(offerId: Int, itemName: String, discountCode: String): List<OrderLine>
    fun checkout(paymentGatewayId: Int, orderLines: List<OrderLine>)
    fun createDefaultProperties()
    fun cancelPaymentMethod()
}
