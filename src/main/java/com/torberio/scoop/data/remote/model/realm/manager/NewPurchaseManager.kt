/*
 * Reads, writes and deletes NewPurchaseItem records in the default Realm, finding them by item id,
 * payment code or order id. Each method opens its own default instance and closes it when it
 * returns. By default the lookups return a detached copy; with isManaged set they return the live
 * object instead. The update and single-record delete methods ask for the live object and change
 * it inside a transaction while their own instance is still open. The existence checks reuse the
 * copying lookups.
 */
package com.torberio.scoop.data.remote.model.realm.manager

import com.torberio.scoop.data.local.model.NewPurchaseItem
import com.torberio.scoop.data.remote.model.payment.PurchaseResponse
import io.realm.Realm

class NewPurchaseManager {

    /**
     * findFirst yields the first match or null, so null means no record has this itemId;
     * copyFromRealm gives a detached object that stays readable after the instance closes.
     */
    fun getNewPurchaseWithItemId(itemId: Long, isManaged: Boolean = false) = Realm.getDefaultInstance().use { realm ->
        realm.where(NewPurchaseItem::class.java).equalTo("itemId", itemId).findFirst()?.let {
            if (isManaged) {
                it
            } else {
                realm.copyFromRealm(it)
            }
        }
    }

    fun getNewPurchaseWithPaymentCode(paymentCode: String, isManaged: Boolean = false) = Realm.getDefaultInstance().use { realm ->
        realm.where(NewPurchaseItem::class.java).equalTo("paymentCode", paymentCode).findFirst()?.let {
            if (isManaged) {
                it
            } else {
                realm.copyFromRealm(it)
            }
        }
    }

    fun getNewPurchaseWithOrderId(orderId: Long, isManaged: Boolean = false) = Realm.getDefaultInstance().use { realm ->

        realm.where(NewPurchaseItem::class.java).equalTo("orderId", orderId).findFirst()?.let {
            if (isManaged) {
                it
            } else {
                realm.copyFromRealm(it)
            }
        }
    }

    fun insertNewPurchase(newPurchaseItem: NewPurchaseItem) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                // insertOrUpdate overwrites a stored record with the same primary key, if there is
                // one, and otherwise adds the object.
                realm.insertOrUpdate(newPurchaseItem)
            }
        }
    }

    fun updatePaymentId(purchaseResponse: PurchaseResponse, paymentId: Int) {
        Realm.getDefaultInstance().use { realm ->
            val item = getNewPurchaseWithOrderId(purchaseResponse.orderId, true)
            realm.executeTransaction {
                // When no record has the orderId, item is null and the transaction writes nothing;
                // only the first match gets the new paymentId.
                item?.paymentId = paymentId
            }
        }
    }

    fun deleteNewPurchaseWithItemId(itemId: Long) {
        Realm.getDefaultInstance().use { realm ->
            val item = getNewPurchaseWithItemId(itemId, true)
            realm.executeTransaction {
                // If no record matches, the transaction runs empty and nothing is removed.
                item?.deleteFromRealm()
            }
        }
    }

    fun deleteNewPurchaseWithPaymentCode(paymentCode: String) {
        Realm.getDefaultInstance().use { realm ->
            val item = getNewPurchaseWithPaymentCode(paymentCode, true)
            realm.executeTransaction {
                item?.deleteFromRealm()
            }
        }

    }

    fun deleteNewPurchaseWithOrderId(orderId: Long) {
        Realm.getDefaultInstance().use { realm ->
            val purchaseResponseRealmResults = realm.where(NewPurchaseItem::class.java).equalTo("orderId", orderId).findAll()
            realm.executeTransaction {
                purchaseResponseRealmResults.deleteAllFromRealm()
            }
        }

    }

    fun isNewPurchaseExistsWithItemId(itemId: Long): Boolean {
        // Only presence matters here, so the detached copy from the lookup is discarded.
        getNewPurchaseWithItemId(itemId)?.let {
            return true
        }
        return false
    }

    fun isNewPurchaseExistsWithPaymentCode(paymentCode: String): Boolean {
        getNewPurchaseWithPaymentCode(paymentCode)?.let {
            return true
        }
        return false
    }
}
