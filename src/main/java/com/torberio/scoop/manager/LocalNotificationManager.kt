/*
 * Posts and updates the app's local Android notifications: download progress and results, expiry
 * notices, pending transactions, promo banners, send-to-device messages and payment status. The
 * object holds one lazily built NotificationCompat.Builder per channel and reuses it for every
 * post on that channel, so whatever one call sets stays on the builder for the next build unless
 * overwritten. The init block registers every channel on API 26 and above the first time the
 * object is touched, before any of its notify calls can run. Download outcomes share two counters
 * that build up across calls and are merged into one summary notification under a fixed id. Most
 * notices open an activity through a PendingIntent, and all of them use the same request code.
 */
package com.torberio.scoop.manager

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.torberio.scoop.R
import com.torberio.scoop.application.AppDelegate
import com.torberio.scoop.data.remote.model.content.Promo
import com.torberio.scoop.presentation.mycollection.MyCollectionActivity
import com.torberio.scoop.presentation.pendingTransaction.PendingTransactionActivity
import com.torberio.scoop.presentation.premiumOfferList.PremiumOfferListActivity
import com.torberio.scoop.presentation.promo.PromoActivity
import com.torberio.scoop.presentation.store.StoreActivity
import com.torberio.scoop.presentation.webView.WebViewActivity
import com.torberio.scoop.util.PromoBannerType

object LocalNotificationManager {

    /**
     * Each constant is both the channel id passed to the builders and, in init, the channel's
     * user-visible name. Renaming one creates a separate channel rather than renaming the old one.
     */
    private const val COMPLETE_CHANNEL = "Download Complete"
    private const val PROGRESS_CHANNEL = "Download Progress"
    private const val PROMO_BANNER_CHANNEL = "Promo Banner"
    private const val PREMIUM_EXPIRED_CHANNEL = "Premium Expired"
    private const val SUBSCRIPTIONS_EXPIRED_CHANNEL = "Subscriptions Expired"
    private const val PENDING_TRANSACTION_CHANNEL = "Pending Transaction"
    private const val SEND_TO_DEVICE_CHANNEL = "Send to Device"
    private const val PENDING_PAYMENT_CHANNEL = "Pending Payment"
    private const val COMPLETE_PAYMENT_CHANNEL = "Order Complete Payment"

    /**
     * Fixed notification ids. Posting again with the same id replaces the earlier notification
     * instead of adding a new one. Download progress, expiry and send-to-device notices use
     * caller-supplied ids instead.
     */
    private const val DOWNLOADED_ID = 0
    private const val PENDING_TRANSACTION_ID = 1
    private const val SEND_TO_DEVICE_ID = 2
    private const val PENDING_PAYMENT_ID = 3
    private const val COMPLETE_PAYMENT_ID = 4

    /**
     * Resolved from AppDelegate on first use, so the object must not be accessed before
     * AppDelegate can return a context.
     */
    private val context by lazy { AppDelegate.getContext() }
    private val notificationManager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
    /**
     * Shared by every PendingIntent built here. Intents for different activities still yield
     * separate PendingIntents because their components differ. With FLAG_UPDATE_CURRENT, a repeat
     * for the same activity replaces the extras of the earlier one.
     */
    private const val REQUEST_CODE = 100
    /**
     * Running totals shown by downloadComplete and downloadError. Only this object changes them,
     * and only clearDownloadedNotification resets one of them, downloadedCounter.
     */
    private var downloadedCounter = 0
    private var errorDownloadedCounter = 0
    /**
     * Shared by showPrepareDownload, downloadProgress, savingFile and
     * getForegroundServiceNotification. Values set by one of them, such as the progress bar,
     * remain until another call overwrites them.
     */
    private val progressBuilder by lazy {
        NotificationCompat.Builder(context,PROGRESS_CHANNEL)
    }
    private val downloadedBuilder by lazy {
        NotificationCompat.Builder(context, COMPLETE_CHANNEL)
    }
    private val premiumExpiredBuilder by lazy {
        NotificationCompat.Builder(context, PREMIUM_EXPIRED_CHANNEL)
    }
    private val subscriptionsExpired by lazy {
        NotificationCompat.Builder(context, SUBSCRIPTIONS_EXPIRED_CHANNEL)
    }
    private val pendingTransactionBuilder by lazy {
        NotificationCompat.Builder(context, PENDING_TRANSACTION_CHANNEL)
    }
    private val promoBannerBuilder by lazy {
        NotificationCompat.Builder(context, PROMO_BANNER_CHANNEL)
    }
    private val sendToDeviceDownloadBuilder by lazy {
        NotificationCompat.Builder(context, SEND_TO_DEVICE_CHANNEL)
    }
    private val pendingPaymentBuilder by lazy {
        NotificationCompat.Builder(context, PENDING_PAYMENT_CHANNEL)
    }
    private val completePaymentBuilder by lazy {
        NotificationCompat.Builder(context, COMPLETE_PAYMENT_CHANNEL)
    }


    /**
     * Channels must exist before notifications are posted on API 26 and above. Below that level,
     * the channel ids passed to the builders are ignored by the platform.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channels = mutableListOf<NotificationChannel>()
            // Uses a literal name that matches PROGRESS_CHANNEL, so this channel's id and name are
            // the same string like the rest.
            channels.add(initChannel(PROGRESS_CHANNEL, "Download Progress", true))
            channels.add(initChannel(COMPLETE_CHANNEL, COMPLETE_CHANNEL, true))
            channels.add(initChannel(PREMIUM_EXPIRED_CHANNEL, PREMIUM_EXPIRED_CHANNEL, false))
            channels.add(initChannel(SUBSCRIPTIONS_EXPIRED_CHANNEL, SUBSCRIPTIONS_EXPIRED_CHANNEL, false))
            channels.add(initChannel(PENDING_TRANSACTION_CHANNEL, PENDING_TRANSACTION_CHANNEL, false))
            channels.add(initChannel(PROMO_BANNER_CHANNEL, PROMO_BANNER_CHANNEL, false))
            channels.add(initChannel(SEND_TO_DEVICE_CHANNEL, SEND_TO_DEVICE_CHANNEL, false))
            channels.add(initChannel(PENDING_PAYMENT_CHANNEL, PENDING_PAYMENT_CHANNEL, true))
            channels.add(initChannel(COMPLETE_PAYMENT_CHANNEL, COMPLETE_PAYMENT_CHANNEL, true))
            notificationManager.createNotificationChannels(channels)
        }
    }

    /**
     * Download progress, download complete, pending payment and complete payment get
     * IMPORTANCE_HIGH, so they may interrupt the user. The rest get IMPORTANCE_LOW and arrive
     * silently.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun initChannel(
        id: String,
        name: String,
        isImportantChannel: Boolean
    ): NotificationChannel {
        return if (isImportantChannel) {
            NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH)
        } else {
            NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW)
        }
    }

    /**
     * With the default flags, the PendingIntent can be sent only once (FLAG_ONE_SHOT), refreshes
     * the extras of a matching earlier one (FLAG_UPDATE_CURRENT) and cannot be altered by the
     * receiver (FLAG_IMMUTABLE). Callers that pass flags replace this whole set.
     */
    private fun getPendingIntentFromIntent(
        intent: Intent,
        flags: Int = PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE):
            PendingIntent {
        return PendingIntent.getActivity(context,
            REQUEST_CODE,
            intent,
            flags)
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing instance of the target and
     * brings it forward, rather than stacking a second copy.
     */
    private fun defaultIntent(activity: Class<*>): Intent {
        return Intent(context, activity).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
    }

    /**
     * The extra tells MyCollectionActivity that it was opened from a download result.
     */
    private fun downloadIntent(): Intent {
        return defaultIntent(MyCollectionActivity::class.java)
            .apply { putExtra("viewDownloadedFile", true) }
    }

    /**
     * Chooses the screen from promo.type, compared with the absolute value of each PromoBannerType
     * id, so a type equal to an id's magnitude matches. A null promo or type, or any other value,
     * falls through to StoreActivity.
     */
    private fun promoBannerIntent(promo: Promo?): Intent {
        return when (promo?.type) {
            Math.abs(PromoBannerType.LANDING_PAGE.id),
            Math.abs(PromoBannerType.BANNER_ONLY.id) -> {
                defaultIntent(PromoActivity::class.java)
                    .apply {
                        putExtra("open_notification", true)
                        putExtra("pref.store.requestPromoList.bannerName", promo.name)
                        // Plain string concatenation. No separator is inserted, so mediaBaseUrl
                        // must already end where imagePhone begins.
                        putExtra("pref.store.requestPromoList.bannerUrl", promo.mediaBaseUrl + promo.imagePhone)
                        putExtra("pref.store.requestPromoList.banner", promo)
                    }
            }
            Math.abs(PromoBannerType.OPEN_URL.id) -> {
                defaultIntent(WebViewActivity::class.java)
                    .apply {
                        putExtra("pref.webview.activitytitle", promo.name)
                        // The payload string is handed to WebViewActivity as the page address,
                        // with the promo name as its title.
                        putExtra("pref.webview.payloadurl", promo.payload)
                    }
            }
            else -> {
                defaultIntent(StoreActivity::class.java)
            }
        }
    }

    /**
     * Posted under the caller's id, so a later downloadProgress, savingFile or cancel with the
     * same id replaces or removes this notice.
     */
    fun showPrepareDownload(id: Int,
                            title: String) {
        progressBuilder
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(ContextCompat.getColor(AppDelegate.getContext(), R.color.blue))
            .setContentTitle(title)
            .setContentText(
                context.getString(
                    R.string.scoop_general_connecting
                )
            )
            .setAutoCancel(true)
        notificationManager.notify(id, progressBuilder.build())
    }

    fun downloadProgress(
        id: Int,
        itemTitle: String,
        currentBytes: Int,
        totalBytes: Int
    ) {
        // Integer division runs before toFloat, so sizes are truncated to whole thousands of
        // bytes. For example, 2,500,400 total bytes and 999 loaded bytes give max 2500 and
        // progress 0, and totals under 1000 bytes give a max of 0.
        val totalSize = (totalBytes / 1000).toFloat()
        val loadedSize = (currentBytes / 1000).toFloat()
        // The percentage in the text comes from the raw byte counts rather than the truncated
        // sizes. With totalBytes 0, it is NaN (shown as 0) when nothing is loaded, or Infinity
        // (shown as Int.MAX_VALUE) otherwise.
        progressBuilder
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(ContextCompat.getColor(AppDelegate.getContext(), R.color.blue))
            .setProgress(totalSize.toInt(), loadedSize.toInt(), false)
            .setContentTitle(itemTitle)
            .setContentText(
                String.format(
                    context.getString(
                        R.string.eperpus_notif_downloading
                    ), ((currentBytes.toFloat() / totalBytes) * 100).toInt()
                )
            )
            .setAutoCancel(true)
        notificationManager.notify(id, progressBuilder.build())
    }

    /**
     * setProgress(0, 0, false) removes the bar that downloadProgress left on the shared builder,
     * and the text switches to the saving message.
     */
    fun savingFile( id: Int, itemTitle: String) {
        progressBuilder
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(ContextCompat.getColor(AppDelegate.getContext(), R.color.blue))
            .setProgress(0, 0, false)
            .setContentTitle(itemTitle)
            .setContentText(context.getString(R.string.eperpus_notif_saving_item))
            .setAutoCancel(true)
            .build()
        notificationManager.notify(id, progressBuilder.build())
    }

    /*
        Show Download Complete or Download Failed Notification
        If Download more than one item, this will counting downloaded item and
        counting failed downloaded item to show
     */
    fun downloadComplete(id: Int) {
        // Removes the per-item progress notification before posting the shared summary under
        // DOWNLOADED_ID. Every download therefore ends up in one summary, not one notice per item.
        clearNotification(id)
        downloadedBuilder
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(ContextCompat.getColor(AppDelegate.getContext(), R.color.blue))
            .setContentTitle(context.getString(R.string.scoop_notif_download_title))
            .setAutoCancel(true)
            .setContentIntent(getPendingIntentFromIntent(downloadIntent()))

        // Pre-increment counts this success before it is shown. For example, after two earlier
        // successes and one failure, the text reads the success string with 3, then the failure
        // string with 1.
        var messages = context.getString(R.string.scoop_notif_item_download_success, ++downloadedCounter)
        if (errorDownloadedCounter > 0) {
            val errorMessage = context.getString(R.string.scoop_notif_item_download_failed, errorDownloadedCounter)
            messages = "$messages. $errorMessage."
        }
        downloadedBuilder.setContentText(messages)
        notificationManager.notify(DOWNLOADED_ID, downloadedBuilder.build())
    }

    /*
        Show Download Failed Notification
        If Download more than one item, this will counting downloaded item and
        counting failed downloaded item to show
     */
    fun downloadError(id: Int) {
        clearNotification(id)
        downloadedBuilder
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(ContextCompat.getColor(AppDelegate.getContext(), R.color.blue))
            .setContentTitle(context.getString(R.string.scoop_notif_download_title))
            .setAutoCancel(true)
            .setContentIntent(getPendingIntentFromIntent(downloadIntent()))

        // Mirrors downloadComplete but counts a failure, and still puts the success count first.
        // For example, one failure after two successes gives the success string with 2, then the
        // failure string with 1.
        var messages = context.getString(R.string.scoop_notif_item_download_failed, ++errorDownloadedCounter)
        if (downloadedCounter > 0) {
            val downloadMessage = context.getString(R.string.scoop_notif_item_download_success, downloadedCounter)
            messages = "$downloadMessage. $messages."
        }
        downloadedBuilder.setContentText(messages)
        notificationManager.notify(DOWNLOADED_ID, downloadedBuilder.build())
    }

    /**
     Show Premium Expire
     **/
    fun showPremiumExpired(offerId: Int, title: String, content: String) {
        // Uses offerId as the notification id, so notices for different offers stack while a
        // repeat for the same offer replaces the earlier one. Tapping opens
        // PremiumOfferListActivity.
        premiumExpiredBuilder
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(ContextCompat.getColor(AppDelegate.getContext(), R.color.blue))
            .setContentTitle(title)
            .setContentText(content)
            .setStyle(NotificationCompat.BigTextStyle().bigText(content))
            .setAutoCancel(true)
            .setContentIntent(getPendingIntentFromIntent(defaultIntent(PremiumOfferListActivity::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT))
        notificationManager.notify(offerId, premiumExpiredBuilder.build())
    }

    /**
     Show Subscriptions Expire
     **/
    fun showSubscriptionsExpired(offerId: Int, title: String, content: String) {
        // Same pattern as showPremiumExpired, but tapping opens StoreActivity.
        subscriptionsExpired
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(ContextCompat.getColor(AppDelegate.getContext(), R.color.blue))
            .setContentTitle(title)
            .setContentText(content)
            .setStyle(NotificationCompat.BigTextStyle().bigText(content))
            .setAutoCancel(true)
            .setContentIntent(getPendingIntentFromIntent(defaultIntent(StoreActivity::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT))
        notificationManager.notify(offerId, subscriptionsExpired.build())
    }

    /**
     Show Pending Transactions
     **/
    fun showPendingTransactions(title: String, content: String) {
        // Always posted under PENDING_TRANSACTION_ID, so only the latest pending-transaction
        // notice is visible at a time.
        pendingTransactionBuilder
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(ContextCompat.getColor(AppDelegate.getContext(), R.color.blue))
            .setContentTitle(title)
            .setContentText(content)
            .setStyle(NotificationCompat.BigTextStyle().bigText(content))
            .setAutoCancel(true)
            .setContentIntent(getPendingIntentFromIntent(defaultIntent(PendingTransactionActivity::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT))
        notificationManager.notify(PENDING_TRANSACTION_ID, pendingTransactionBuilder.build())
    }

    /**
     Show Promo Banner Notification
     **/
    fun showPromoBanner(title: String, content: String, promo: Promo? = null) {
        // A null promo is replaced by a default Promo() for the intent, so its default type
        // decides the target screen. The notification id falls back to 0.
        promoBannerBuilder
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(ContextCompat.getColor(AppDelegate.getContext(), R.color.blue))
            .setContentTitle(title)
            .setContentText(content)
            .setStyle(NotificationCompat.BigTextStyle().bigText(content))
            .setAutoCancel(true)
            .setContentIntent(getPendingIntentFromIntent(
                promoBannerIntent(promo ?: Promo()),
                PendingIntent.FLAG_UPDATE_CURRENT))
        notificationManager.notify(promo?.id ?: 0, promoBannerBuilder.build())
    }

    /**
     Show Send to Device Notification
     **/
    fun showSendToDeviceDownloadDialog(itemId: Int, message: String) {
        // The title is always the app name, and the message serves as both the short and the
        // expanded text. No content intent is set in this method.
        sendToDeviceDownloadBuilder
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(ContextCompat.getColor(AppDelegate.getContext(), R.color.blue))
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setAutoCancel(true)
        notificationManager.notify(itemId, sendToDeviceDownloadBuilder.build())
    }

    /**
     Show Complete Payment Notification
     **/
    fun showCompletePayment(title: String, content: String) {
        // No content intent is set here, and each call replaces the previous notice under
        // COMPLETE_PAYMENT_ID.
        completePaymentBuilder
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(ContextCompat.getColor(AppDelegate.getContext(), R.color.blue))
            .setContentTitle(title)
            .setContentText(content)
            .setStyle(NotificationCompat.BigTextStyle().bigText(content))
            .setAutoCancel(true)
        notificationManager.notify(COMPLETE_PAYMENT_ID, completePaymentBuilder.build())
    }

    /**
     Show Pending Payment Notification
     **/
    fun showPendingPayment(title: String, content: String) {
        // Opens PendingTransactionActivity, the same screen as showPendingTransactions, but under
        // its own id and a high-importance channel.
        pendingPaymentBuilder
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(ContextCompat.getColor(AppDelegate.getContext(), R.color.blue))
            .setContentTitle(title)
            .setContentText(content)
            .setStyle(NotificationCompat.BigTextStyle().bigText(content))
            .setAutoCancel(true)
            .setContentIntent(getPendingIntentFromIntent(defaultIntent(PendingTransactionActivity::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
        notificationManager.notify(PENDING_PAYMENT_ID, pendingPaymentBuilder.build())
    }

    /**
     * On API 23 and above, this cancels only when an active notification of this app has the given
     * id. An empty or null list returns early. Any exception is printed and swallowed, so callers
     * such as downloadComplete go on to post their summary.
     */
    fun clearNotification(id: Int) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val notifications = notificationManager.activeNotifications
                if (notifications.isNullOrEmpty()) return
                notifications.forEach {
                    if (it.id == id) {
                        notificationManager.cancel(id)
                    }
                }
            } else {
                notificationManager.cancel(id)
            }
        } catch (exception : Exception){
            exception.printStackTrace()
        }
    }

    /**
     * Removes the download summary and restarts the success count from zero.
     * errorDownloadedCounter is left unchanged.
     */
    private fun clearDownloadedNotification() {
        clearNotification(DOWNLOADED_ID)
        downloadedCounter = 0
    }

    /**
     * Steps the success count down by one and reposts the summary. At 1 or less, the summary is
     * removed and the counter is left as it is. At 2, it becomes 1 with the singular string. Above
     * 2, for example 5 becomes 4 with the plural string.
     */
    private fun decreaseDownloadedNotification() {
        downloadedBuilder
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(ContextCompat.getColor(AppDelegate.getContext(), R.color.blue))
            .setContentTitle(context.getString(R.string.eperpus_notif_download_complete))
            .setAutoCancel(true)
            .setContentIntent(getPendingIntentFromIntent(downloadIntent()))
        if (downloadedCounter <= 1) {
            clearNotification(DOWNLOADED_ID)
        } else if (downloadedCounter == 2) {
            downloadedBuilder.setContentText(
                context.getString(R.string.eperpus_notif_item_downloaded, --downloadedCounter)
            )
            notificationManager.notify(DOWNLOADED_ID, downloadedBuilder.build())
        } else if (downloadedCounter > 2) {
            downloadedBuilder.setContentText(
                context.getString(R.string.eperpus_notif_items_downloaded, --downloadedCounter)
            )
            notificationManager.notify(DOWNLOADED_ID, downloadedBuilder.build())
        }
    }

    /**
     * Builds the same progress content as downloadProgress but returns it instead of posting, so
     * the caller decides where and under which id it is shown. It shares progressBuilder, so it
     * also changes what the next progress post starts from.
     */
    fun getForegroundServiceNotification(
        id: Long,
        itemTitle: String,
        currentBytes: Int,
        totalBytes: Int
    ): Notification {
        // Same truncation to whole thousands of bytes and same zero-total behaviour as in
        // downloadProgress.
        val totalSize = (totalBytes / 1000).toFloat()
        val loadedSize = (currentBytes / 1000).toFloat()
        progressBuilder
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(ContextCompat.getColor(AppDelegate.getContext(), R.color.blue))
            .setProgress(totalSize.toInt(), loadedSize.toInt(), false)
            .setContentTitle(itemTitle)
            .setContentText(
                context.getString(
                    R.string.eperpus_notif_downloading,
                    ((currentBytes.toFloat() / totalBytes) * 100).toInt()
                )
            )
            .setAutoCancel(true)
        return progressBuilder.build()
    }

}
