/*
 * Handles incoming Firebase data messages by their type field, compared case-insensitively. A
 * send-to-device message carries a JSON Detail, which is stored in the shared detail field. It is
 * rejected with a local notification if parental control blocks it or the library already holds
 * it. Otherwise it triggers a storage permission check, and that callback hands the same detail to
 * PurchaseManager for download. Other message types are dropped while this app is in the
 * foreground, and otherwise become local notifications for expired premium, expired subscription,
 * pending transactions or promo banners.
 */
package com.torberio.scoop.service

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import com.torberio.scoop.R
import com.torberio.scoop.constant.Status
import com.torberio.scoop.data.remote.model.content.Promo
import com.torberio.scoop.data.remote.model.detail.Detail
import com.torberio.scoop.data.remote.model.realm.manager.LibraryItemManager
import com.torberio.scoop.listener.DownloaderListener
import com.torberio.scoop.manager.LocalNotificationManager
import com.torberio.scoop.manager.PermissionManager
import com.torberio.scoop.manager.PurchaseManager
import com.torberio.scoop.manager.TokenManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import org.jetbrains.anko.runOnUiThread
import java.util.Locale

class PushNotificationService : FirebaseMessagingService() {

    private val libraryItemManager: LibraryItemManager by lazy {
        LibraryItemManager()
    }

    private val tokenManager: TokenManager by lazy {
        TokenManager.getInstance()
    }

    private val permissionManager: PermissionManager by lazy {
        PermissionManager.getInstance()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // A missing type matches none of the type constants, so such a message passes through
        // every branch and shows nothing.
        val type = remoteMessage.data[KEY_TYPE]?.lowercase(Locale.US) ?: ""

        // The constants are lowercased as well, so a payload type of "SEND TO DEVICE" or "send to
        // device" both match "Send to Device".
        if (type == TYPE_SEND_TO_DEVICE.lowercase(Locale.US)) {
            val detail = remoteMessage.data[KEY_ITEM_DETAIL]?: ""
            if (detail.isBlank()) return

            // The detail is kept in a field because permissionCallback reads it later; if Gson
            // returns null, an empty Detail is used instead.
            this.detail = Gson().fromJson(detail, Detail::class.java) ?: Detail()
            val id = this.detail.id
            // The parental check runs first, so an item that is both blocked and already in the
            // library reports only the parental message.
            if (tokenManager.isParentalControlEnabled && this.detail.parentalControlId == 2) {
                val errorMessage = getString(R.string.send_to_device_parental_active, this.detail.name)
                showErrorDownload(id.toInt(), errorMessage)
            } else if (isItemExist(id)) {
                val errorMessage = getString(R.string.send_to_device_item_exist, this.detail.name)
                showErrorDownload(id.toInt(), errorMessage)
            } else {
                // The download itself starts only from permissionCallback, after this check
                // reports back.
                permissionManager.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, permissionCallback)
            }

        } else {
            // Only the notification types are suppressed in the foreground; send-to-device
            // messages are handled either way.
            if (isForeground()) return
            val title = remoteMessage.data[KEY_TITLE] ?: ""
            val body = remoteMessage.data[KEY_BODY] ?: ""

            if (type == TYPE_PREMIUM.lowercase(Locale.US)) {
                // A missing offer_id becomes 0.
                val offerId = remoteMessage.data[KEY_OFFER_ID]?.toInt() ?: 0
                LocalNotificationManager.showPremiumExpired(offerId, title, body)
            } else if (type == TYPE_SUBSCRIPTION.lowercase(Locale.US)) {
                val offerId = remoteMessage.data[KEY_OFFER_ID]?.toInt() ?: 0
                LocalNotificationManager.showSubscriptionsExpired(offerId, title, body)
            } else if (type == TYPE_PENDING_TRANSACTION.lowercase(Locale.US)) {
                LocalNotificationManager.showPendingTransactions(title, body)
            } else if (type == TYPE_PROMO_BANNER.lowercase(Locale.US)) {
                val promo = Gson().fromJson(remoteMessage.data[KEY_BANNERS], Promo::class.java)
                LocalNotificationManager.showPromoBanner(title, body, promo)
            }
        }
    }

    @Suppress("DEPRECATION")
    fun isForeground(): Boolean {
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningTaskInfo = activityManager.getRunningTasks(1)
        val componentInfo = runningTaskInfo.firstOrNull()?.topActivity
        return componentInfo?.packageName == "com.torberio.scoop"
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }
    /**
     * Denied storage permission posts an error notification. Otherwise the download runs on the
     * main thread using the detail field as it is when the callback fires, so a newer
     * send-to-device message stored before then is the one downloaded.
     */
    private val permissionCallback = PermissionManager.OnCheckPermissionCallback { _, deniedPermission ->
        if (deniedPermission.isNotEmpty() &&
                deniedPermission.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            val id = detail.id.toInt()
            val message = getString(R.string.send_to_device_permission_denied, detail.name)
            showErrorDownload(id, message)
        } else runOnUiThread {
            // The listener and the detail are set on the shared PurchaseManager instance before
            // downloadItem is called.
            PurchaseManager.getInstance().run {
                setDownloaderListener(downloadListener)
                setDetail(this@PushNotificationService.detail)
                downloadItem()
            }
        }
    }

    /**
     * All four events are ignored, so download progress and results are not reported from this
     * service.
     */
    private val downloadListener = object : DownloaderListener {
        override fun onDownloadComplete(key: String, status: Boolean) {
            //ignore
        }

        override fun onDownloadPause(key: String) {
            //ignore
        }

        override fun onDownloadStart(key: String) {
            //ignore
        }

        override fun onDownloadProgress(key: String, progress: Int, status: Status.DownloadStatus) {
            //ignore
        }
    }

    /**
     * Starts as an empty Detail and holds the most recent send-to-device item, shared between
     * onMessageReceived and permissionCallback.
     */
    private var detail: Detail = Detail()

    /**
     * Scans every stored library item for a matching id; a null list or null entries count as no
     * match.
     */
    private fun isItemExist(id: Long) = libraryItemManager.getAllItems()?.any {
        it?.id == id
    } ?: false

    /**
     * Errors for send-to-device go out as a local notification keyed by the item id.
     */
    private fun showErrorDownload(itemId: Int, errorMessage: String) {
        LocalNotificationManager.showSendToDeviceDownloadDialog(itemId, errorMessage)
    }

    /**
     * The TYPE_ values are matched case-insensitively against the payload's type field, and the
     * KEY_ values name the data payload entries read above.
     */
    companion object {
        const val TYPE_SEND_TO_DEVICE = "Send to Device"
        const val TYPE_PENDING_TRANSACTION = "Pending Transaction"
        const val TYPE_PREMIUM = "Premium Expired"
        const val TYPE_PROMO_BANNER = "Promo"
        const val TYPE_SUBSCRIPTION = "Subscription Expired"

        private const val KEY_TYPE = "type"
        private const val KEY_OFFER_ID = "offer_id"
        private const val KEY_BANNERS = "banners"
        private const val KEY_TITLE = "title"
        private const val KEY_BODY = "body"
        private const val KEY_ITEM_DETAIL = "item_detail"
    }
}
