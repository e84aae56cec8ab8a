/*
 * Keeps the user's buffet subscriptions and two stored time references in step, and sets a product
 * status on each buffet library item from them. syncBuffets fetches the user's buffets when logged
 * in and stores them in the token manager, and requestServerTimes stores the server time; both
 * paths then run the item status check. That check asks for each item's details and grants reading
 * only when a matching owned buffet passes the time checks in getBuffetPermissionForOfferID. The
 * server and latest cached timestamps live in encrypted shared-preference entries, so the order of
 * writes in requestServerTimes decides what the permission check later reads.
 */
package com.torberio.scoop.manager

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log

import com.torberio.scoop.application.AppDelegate
import com.torberio.scoop.constant.Status
import com.torberio.scoop.constant.Status.PermissionStatus
import com.torberio.scoop.constant.Status.ProductStatus
import com.torberio.scoop.cor.ApiCallbackHandler
import com.torberio.scoop.data.remote.model.buffet.Buffet
import com.torberio.scoop.data.remote.model.buffet.BuffetItemResponse
import com.torberio.scoop.data.remote.model.buffet.ServerTime
import com.torberio.scoop.data.remote.model.detail.Detail
import com.torberio.scoop.data.remote.model.realm.manager.LibraryItemManager
import com.torberio.scoop.model.util.ApiFailureMessage
import com.torberio.scoop.services.AFHTTPStatusCode
import com.torberio.scoop.services.CORService
import com.torberio.scoop.util.CryptoString
import com.torberio.scoop.util.Iso8601Converter

import java.util.Date

import org.joda.time.DateTime

import retrofit2.Call

class BuffetManager : BaseManager() {

    /**
     * Both dependencies come from their getInstance calls on first use, not at construction.
     */
    private val tokenManager: TokenManager by lazy { TokenManager.getInstance() }
    private val service: CORService by lazy { CORService.getInstance() }

    /**
     * Read from preferences and decrypted on every access; null when no server time has been
     * stored yet.
     */
    private val serverTimestamp: String?
        get() {
            val timestamp = AppDelegate.getContext().getSharedPreferences("com.torberio.scoop", Context.MODE_PRIVATE).getString(PREF_SERVER_TIMESTAMP, null)
            return timestamp?.let { CryptoString.AES256Decrypt(timestamp, keyPassword) }
        }

    /**
     * Read the same way as serverTimestamp. saveLatestCachedTimestamp only moves this value
     * forward, except after deleteLatestCachedTimestamp has cleared it.
     */
    private val latestCachedTimestamp: String?
        get() {
            val prefs = AppDelegate.getContext().getSharedPreferences("com.torberio.scoop", Context.MODE_PRIVATE)
            val latestCache = prefs.getString(PREF_LATESTCACHED_TIMESTAMP, null)
            latestCache?.let {
                return CryptoString.AES256Decrypt(latestCache, keyPassword)
            }
            return null
        }

    @JvmOverloads
    fun syncBuffets(callback: ApiCallbackHandler<BuffetItemResponse>? = null) {
        if (tokenManager.isLogin()){
            requestUserBuffets(callback)
        }else{
            checkAndUpdateStatusItemBuffets()
            callback?.onResponseSuccess(AFHTTPStatusCode.OK.value, BuffetItemResponse())
        }

    }

    fun cancelAllRequest() {
        service.cancelRequestUserBuffet()
    }

    /**
     * Only items that Status.isItemShouldChecked accepts are rechecked, and a null item list means
     * no work. Each item starts its own detail request, so statuses update asynchronously and in
     * no set order. A request failure leaves that item's stored status unchanged.
     */
    private fun checkAndUpdateStatusItemBuffets() {
        val libraryManager = LibraryItemManager()
        val itemBuffets = libraryManager.getAllBuffetsItems()?.filter {
            Status.isItemShouldChecked(it.productStatus)
        }

        itemBuffets?.forEach { item ->
            service.requestItemDetails(item.id, object : ApiCallbackHandler<Detail>{
                override fun onPreExecute() {
                }

                // Login is checked again here because the response arrives after the request was
                // started.
                override fun onResponseSuccess(responseCode: Int, response: Detail?) {
                    if (!tokenManager.isLogin()){
                        libraryManager.updateItemProductStatus(item.id, ProductStatus.FAIL_NO_SUBSCRIPTION.ordinal)
                        return
                    }
                    // offers is null only when the response or its displayOffers is null. An empty
                    // filtered list instead falls through to the buffet lookup and fails there.
                    val offers = response?.displayOffers?.filter { it.offerTypeId == 4 }
                    if (offers == null){
                        libraryManager.updateItemProductStatus(item.id, ProductStatus.FAIL_NO_SUBSCRIPTION.ordinal)
                        return
                    }
                    // Picks the first owned buffet whose id equals the offerId of any filtered
                    // offer; offerId is widened to Long to match the buffet id.
                    val buffet = tokenManager.getAllUserBuffets()?.toList()?.firstOrNull { userBuffet -> offers.any { it.offerId.toLong() == userBuffet.id } }
                    if (buffet == null){
                        libraryManager.updateItemProductStatus(item.id, ProductStatus.FAIL_NO_SUBSCRIPTION.ordinal)
                        return
                    }
                    val permission = getBuffetPermissionForOfferID(buffet)
                    // A granted or any other permission keeps READY_FOR_READ, and each failure
                    // permission maps to the ProductStatus of the same meaning. Statuses are
                    // stored by ordinal, so reordering ProductStatus changes what stored values
                    // mean.
                    var status = ProductStatus.READY_FOR_READ
                    when(permission){
                        PermissionStatus.PERMISSION_FAIL_SUBSCRIPTION_EXPIRED -> status = ProductStatus.FAIL_SUBSCRIPTION_EXPIRED
                        PermissionStatus.PERMISSION_FAIL_NO_SUBSCRIPTION -> status = ProductStatus.FAIL_NO_SUBSCRIPTION
                        PermissionStatus.PERMISSION_FAIL_SERVER_SYNC_EXPIRED -> status = ProductStatus.FAIL_SERVER_SYNC_EXPIRED
                        PermissionStatus.PERMISSION_FAIL_INCONSISTENT_LOCAL_TIME -> status = ProductStatus.FAIL_INCONSISTENT_LOCAL_TIME
                        else -> {
                        }
                    }
                    libraryManager.updateItemProductStatus(item.id, status.ordinal)
                }

                override fun onResponseFailure(responseCode: Int, response: ApiFailureMessage?) {
                }

                override fun onFailure(call: Call<*>?, throwable: Throwable?) {
                }

            })
        }
    }

    /**
     * Checks run in a fixed order and the first failing one wins: server sync too old, then local
     * clock behind, then subscription expired. A user without a buffet plan gets
     * PERMISSION_FAIL_NO_SUBSCRIPTION. Any exception while parsing or comparing the stored times
     * also falls through to that result.
     */
    private fun getBuffetPermissionForOfferID(buffet: Buffet): PermissionStatus {
        if (tokenManager.isUserHasBuffetPlan()) {
            try {
                val latestCache = latestCachedTimestamp
                val lastCachedDate = Iso8601Converter.jodaDateFromString(latestCache)

                val serverTimestamp = serverTimestamp
                val lastServerTimestampDate = Iso8601Converter.jodaDateFromString(serverTimestamp)

                val tolerance = TOLERANCE_SERVER_TIME_EXPIRED

                // Fails when the interval the converter reports between the stored server time and
                // the latest cached time reaches the tolerance constant.
                if (Iso8601Converter.timeIntervalSinceDate(lastServerTimestampDate, lastCachedDate) >= tolerance) {
                    return PermissionStatus.PERMISSION_FAIL_SERVER_SYNC_EXPIRED
                }
                // Local clock is more than 15 minutes behind the last cached time
                val today = DateTime().plusMinutes(15)
                // Example: a cached time of 12:00 and a device time of 11:50 give 12:05, which is
                // not before 12:00, so the check passes. A device time of 11:40 gives 11:55 and
                // fails.
                if (today.toDate().before(lastCachedDate)) {
                    return PermissionStatus.PERMISSION_FAIL_INCONSISTENT_LOCAL_TIME
                }
                // Expiry is measured against the latest cached time, not the device clock. An
                // expiry of 10:00 with a cached 11:00 counts as expired even if the device shows
                // 09:00.
                if (Iso8601Converter.jodaDateFromString(buffet.expiredDate).before(lastCachedDate))
                    return PermissionStatus.PERMISSION_FAIL_SUBSCRIPTION_EXPIRED
                return PermissionStatus.PERMISSION_GRANTED
            }catch (ex: Exception){
                ex.printStackTrace()
            }
        }
        return PermissionStatus.PERMISSION_FAIL_NO_SUBSCRIPTION
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so
     * later reads in this process already see the new value.
     */
    private fun saveServerTimestamp(serverTimestamp: String) {
        val encrypted = CryptoString.AES256Encrypt(serverTimestamp, keyPassword)
        @SuppressLint("CommitPrefEdits")
        val e = AppDelegate.getContext().getSharedPreferences("com.torberio.scoop", Context.MODE_PRIVATE)
                .edit()
        e.putString(PREF_SERVER_TIMESTAMP, encrypted)
        e.apply()
    }
    /**
     * A null argument uses the device's current time. The value is written when nothing is stored
     * or when it is later than the stored one. For example, stored 10:00 and new 09:00 leaves
     * 10:00 in place, while new 11:00 replaces it.
     */
    private fun saveLatestCachedTimestamp(newTimestamp: String?) {
        val current = newTimestamp ?: DateTime().toString()
        @SuppressLint("CommitPrefEdits")
        val e = AppDelegate.getContext().getSharedPreferences("com.torberio.scoop", Context.MODE_PRIVATE)
                .edit()
        val encrypted = CryptoString.AES256Encrypt(current, keyPassword)
        val latestCachedTimestampStr = latestCachedTimestamp
        if (latestCachedTimestampStr == null) {
            e.putString(PREF_LATESTCACHED_TIMESTAMP, encrypted)
            e.apply()
        } else {
            val newTimestampDate: Date = Iso8601Converter.jodaDateFromString(current)
            val latestCachedTimestampDate: Date = Iso8601Converter.jodaDateFromString(latestCachedTimestampStr)
            if (latestCachedTimestampDate.before(newTimestampDate)) {
                e.putString(PREF_LATESTCACHED_TIMESTAMP, encrypted)
            }
            e.apply()
        }
    }

    /**
     * Clearing the entry lets the next saveLatestCachedTimestamp write unconditionally, even an
     * earlier time.
     */
    private fun deleteLatestCachedTimestamp() {
        val e = AppDelegate.getContext().getSharedPreferences("com.torberio.scoop", Context.MODE_PRIVATE)
                .edit()
        e.remove(PREF_LATESTCACHED_TIMESTAMP)
        e.apply()
    }

    /**
     * Forwards each phase to the optional callback only after its own work. The caller therefore
     * hears of success after the new buffets are stored and the item recheck has started.
     */
    private fun requestUserBuffets(callback: ApiCallbackHandler<BuffetItemResponse>?) {
        service.requestUserBuffet(tokenManager.getUserId().toLong(), object : ApiCallbackHandler<BuffetItemResponse> {
            override fun onPreExecute() {
                callback?.onPreExecute()
            }

            override fun onResponseSuccess(responseCode: Int, response: BuffetItemResponse) {
                val list = generateOwnedBuffetsFromResponse(response)
                // Stored before the recheck, because the status check reads owned buffets from the
                // token manager.
                tokenManager.setUserBuffets(list)
                checkAndUpdateStatusItemBuffets()
                callback?.onResponseSuccess(responseCode, response)
            }

            override fun onResponseFailure(responseCode: Int, response: ApiFailureMessage) {
                // Failures still recheck statuses, using whatever buffets the token manager
                // already holds.
                checkAndUpdateStatusItemBuffets()
                callback?.onResponseFailure(responseCode, response)
            }

            override fun onFailure(call: Call<*>, throwable: Throwable) {
                checkAndUpdateStatusItemBuffets()
                callback?.onFailure(call, throwable)
            }

        })
    }

    /**
     * Refreshes the time references the permission check depends on, then rechecks item statuses.
     * A null response or a null serverTime does nothing at all.
     */
    fun requestServerTimes() {
        service.requestServerTimes(object : ApiCallbackHandler<ServerTime> {
            override fun onPreExecute() {
            }

            override fun onResponseSuccess(responseCode: Int, response: ServerTime?) {
                response?.let {
                    if (it.serverTime != null){
                        try {
                            saveServerTimestamp(it.serverTime)
                            // Deleting first makes the server time replace the latest cached time
                            // even when the stored one is later, because saveLatestCachedTimestamp
                            // only moves an existing value forward.
                            deleteLatestCachedTimestamp()
                            saveLatestCachedTimestamp(it.serverTime)
                            checkAndUpdateStatusItemBuffets()
                        }catch (ex: Exception){
                            // If storing fails, the device time is used instead. It is kept only
                            // if later than whatever latest cached time is still stored.
                            ex.printStackTrace()
                            saveLatestCachedTimestamp(null)
                            checkAndUpdateStatusItemBuffets()
                        }
                    }
                }
            }

            override fun onResponseFailure(responseCode: Int, response: ApiFailureMessage) {
                // Without a server time, the device clock advances the latest cached time instead.
                saveLatestCachedTimestamp(null)
                checkAndUpdateStatusItemBuffets()
            }

            override fun onFailure(call: Call<*>, throwable: Throwable) {
                saveLatestCachedTimestamp(null)
                checkAndUpdateStatusItemBuffets()
            }
        })
    }

    /**
     * Maps each response item to a Buffet with the offer id, the offer name and the item's expiry
     * time. A null item list is logged and gives an empty list. An exception part way through
     * keeps only the buffets mapped before it.
     */
    private fun generateOwnedBuffetsFromResponse(buffetItemResponse: BuffetItemResponse): List<Buffet>? {
        val buffetItemLit = buffetItemResponse.buffetItems
        val buffetMapped = mutableListOf<Buffet>()
        try {
            if (buffetItemLit != null){
                buffetItemLit.forEach {
                    val offerBuffet = it.offerBuffet.offer
                    val buffet = Buffet().also { buffet ->
                        buffet.id = offerBuffet.id.toLong()
                        buffet.name = offerBuffet.name
                        buffet.expiredDate = it.expiredTime
                    }
                    buffetMapped.add(buffet)
                }
            }else{
                Log.e("Buffet", "Buffet is null")
            }
        }catch (ex: Exception){
            ex.printStackTrace()
        }
        return buffetMapped
    }

    companion object {
        /**
         * Tolerance compared against timeIntervalSinceDate in getBuffetPermissionForOfferID; the
         * two keys name the encrypted preference entries.
         */
        private const val TOLERANCE_SERVER_TIME_EXPIRED: Long = 604800
        private const val PREF_SERVER_TIMESTAMP = "pref.server.timestamp"
        private const val PREF_LATESTCACHED_TIMESTAMP = "pref.latestcached.timestamp"
    }
}
