/*
 * Saves RequestOwnedItem records in the default Realm and reads values from them: a total item
 * count, and ETags found by offset or by user id plus href. Each method opens its own default
 * instance and closes it before returning, and the reads return plain values. Missing records give
 * fallbacks: 0 for the count, and for ETags the default of a new RequestOwnedItem or "".
 */
package com.torberio.scoop.data.remote.model.realm.manager

import com.torberio.scoop.data.local.model.RequestOwnedItem
import io.realm.Realm

class RequestOwnedItemManager {


    /**
     * The count comes from whichever record findFirst returns first; an empty table gives 0.
     */
    fun getTotalItemCount(): Int {
        Realm.getDefaultInstance().use { realm ->
            (realm.where(RequestOwnedItem::class.java).findFirst()?.let { realm.copyFromRealm(it) }).let {
                return it?.totalItemCount ?: 0
            }
        }
    }

    fun insertOrUpdateRequest(requestOwnedItem: RequestOwnedItem) {
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction {
                it.insertOrUpdate(requestOwnedItem)
            }
        }
    }


    fun getETagByOffset(offset: Int): String {
        Realm.getDefaultInstance().use { realm ->
            (realm.where(RequestOwnedItem::class.java).equalTo("offset", offset).findFirst()?.let { realm.copyFromRealm(it) } ?: RequestOwnedItem()).let {
                return it.eTag
            }
        }
    }

    fun getETagByUserIdAndHref(userId: Long, href: String): String {
        Realm.getDefaultInstance().use { realm ->
            (realm.where(RequestOwnedItem::class.java).equalTo("userId", userId).equalTo("href", href).findFirst()
                    ?: RequestOwnedItem()).let {
                        if (it.eTag.isNullOrBlank()) {
                            return ""
                        } else {
                            return realm.copyFromRealm(it).eTag
                        }
                    }
        }
    }

    fun deleteAllRequestOwnedItems() {
        Realm.getDefaultInstance().use { realm ->
            realm.where(RequestOwnedItem::class.java).findAll().let { results ->
                realm.executeTransaction {
                    // All records are removed in one transaction, so the count afterwards falls
                    // back to 0.
                    results.deleteAllFromRealm()
                }
            }
        }
    }

}
