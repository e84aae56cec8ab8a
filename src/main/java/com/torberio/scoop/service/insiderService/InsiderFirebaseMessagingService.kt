/*
 * Receives Firebase Cloud Messaging pushes, keeps only those whose data map has source exactly
 * "Insider", and turns those carrying one of four known keys into a local notification.
 * onMessageReceived picks the first matching key and copies title, message, the optional image URL
 * and a key-specific value into a NotificationMessage, which it hands to createNotification.
 * createNotification asks openIntentNotification for the activity to launch, downloads the image
 * through getBitmapFromURL when one is given, registers the channel on Oreo and later, then posts.
 * Insider pushes without any of the four keys go to the Insider SDK's own handler instead.
 */
package com.torberio.scoop.service.insiderService

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.torberio.scoop.R
import com.torberio.scoop.application.isValidUrl
import com.torberio.scoop.presentation.itemDetail.ItemDetailActivity
import com.torberio.scoop.presentation.premiumOfferList.PremiumOfferListActivity
import com.torberio.scoop.presentation.promo.PromoActivity
import com.torberio.scoop.presentation.store.StoreActivity
import com.torberio.scoop.presentation.webView.WebViewActivity
import com.torberio.scoop.service.insiderService.model.NotificationMessage
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.pelteno.insider.Insider
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class InsiderFirebaseMessagingService : FirebaseMessagingService() {

  override fun onMessageReceived(remoteMessage: RemoteMessage) {
    super.onMessageReceived(remoteMessage)
    Log.d(TAG, remoteMessage.data.toString())
    // contains INSIDER Data ?
    if (!remoteMessage.data.containsKey("source")) return
    // The match is exact and case-sensitive, so a source of "insider" is dropped here and never
    // reaches the Insider handler either.
    if (!"Insider".equals(remoteMessage.data["source"], ignoreCase = false)) return
    // is an internal url ?
    when {
      // Branches are tried in the order internal URL, detail, promo, premium, so a payload holding
      // several keys takes the first one. For example, {source=Insider, detail=42, promo=7} yields
      // a detail notification with bookId 42, and the promo id is ignored.
      remoteMessage.data.containsKey(TYPE_INTERNAL_URL) -> {
        // Title and message call toString on a nullable map value, so an absent key gives the text
        // "null" rather than an empty string.
        NotificationMessage(
          type = TYPE_INTERNAL_URL,
          imageUrl = remoteMessage.data
            .let { 
              if(it?.containsKey(DATA_IMAGE_URL) == true) {
                it[DATA_IMAGE_URL].toString() 
              } else ""
            },
          title = remoteMessage.data.get(DATA_TITLE).toString(),
          message = remoteMessage.data.get(DATA_MESSAGE).toString(),
          internalUrl = remoteMessage.data
            .let {
              if(it.containsKey(TYPE_INTERNAL_URL)) {
                it[TYPE_INTERNAL_URL].toString()
              } else ""
            }
        ).run {
          createNotification(this)
        }
      }
      // is an detail notification ?
      remoteMessage.data.containsKey(TYPE_DETAIL) -> {
        // The detail value is parsed with toLong. A missing key gives null, which later routes to
        // the store, while a non-numeric value throws NumberFormatException out of
        // onMessageReceived.
        NotificationMessage(
          type = TYPE_DETAIL,
          imageUrl = remoteMessage.data
            .let {
              if(it.containsKey(DATA_IMAGE_URL)) {
                it[DATA_IMAGE_URL].toString()
              } else ""
            },
          title = remoteMessage.data.get(DATA_TITLE).toString(),
          message = remoteMessage.data.get(DATA_MESSAGE).toString(),
          bookId = remoteMessage.data[TYPE_DETAIL]?.toLong()
        ).run {
          createNotification(this)
        }
      }
      // is a promo notification ?
      remoteMessage.data.containsKey(TYPE_PROMO) -> {
        // This works like the detail branch, but the banner id is parsed as an Int.
        NotificationMessage(
          type = TYPE_PROMO,
          imageUrl = remoteMessage.data
            .let {
              if(it.containsKey(DATA_IMAGE_URL)) {
                it[DATA_IMAGE_URL].toString()
              } else ""
            },
          title = remoteMessage.data.get(DATA_TITLE).toString(),
          message = remoteMessage.data.get(DATA_MESSAGE).toString(),
          bannerId = remoteMessage.data[TYPE_PROMO]?.toInt()
        ).run {
          createNotification(this)
        }
      }
      // is a premium page notification ?
      remoteMessage.data.containsKey(TYPE_PREMIUM) -> {
        // isPremium is set to true here unconditionally, so openIntentNotification sends this type
        // to the premium offer list.
        NotificationMessage(
          type = TYPE_PREMIUM,
          imageUrl = remoteMessage.data
            .let {
              if(it.containsKey(DATA_IMAGE_URL)) {
                it[DATA_IMAGE_URL].toString()
              } else ""
            },
          title = remoteMessage.data.get(DATA_TITLE).toString(),
          message = remoteMessage.data.get(DATA_MESSAGE).toString(),
          isPremium = true
        ).run {
          createNotification(this)
        }
      }
      else -> {
        // Insider pushes whose data has none of the four keys are passed to the Insider SDK's
        // handler together with the application context.
        Insider.Instance.handleFCMNotification(applicationContext, remoteMessage)
      }
    }
  }

  private fun createNotification(notificationBody: NotificationMessage) {
    val intent = openIntentNotification(notificationBody)
    // Every notification uses the same request code with FLAG_UPDATE_CURRENT, so a newer push
    // overwrites the extras of a pending intent still held by an older notification.
    // FLAG_IMMUTABLE satisfies the explicit mutability flag that Android 12 and later require.
    val pendingIntent = PendingIntent.getActivity(
      this, RC_NOTIFICATION, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    val channelId = ""
    val builder = NotificationCompat.Builder(this, channelId)
      .setSmallIcon(R.drawable.ic_notification)
      .setColor(ContextCompat.getColor(this, R.color.blue))
      .setContentTitle(notificationBody.title)
      .setContentText(notificationBody.message)
      .setContentIntent(pendingIntent)
      .setWhen(System.currentTimeMillis())
      .setPriority(NotificationCompat.PRIORITY_DEFAULT)
      .setAutoCancel(true)

    // if imageUrl is not empty then create a Big Style notification with an imageUrl
    if(!notificationBody.imageUrl.isNullOrBlank()) {
      // The download finishes before the notification is posted. If it returns null, the builder
      // still takes the big-picture style, just with no bitmap.
      val bitmap = getBitmapFromURL(notificationBody.imageUrl!!)
      // bigLargeIcon(null) hides the large icon while the notification is expanded, so the bitmap
      // shows only once, as the big picture. The cast selects the Bitmap overload.
      builder.setLargeIcon(bitmap)
        .setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap).bigLargeIcon(null as Bitmap?))
    } else {
      builder.setStyle(NotificationCompat.BigTextStyle().bigText(notificationBody.message))
    }

    val notificationManager =
      getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    // Since android Oreo notification channel is needed.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val channel = NotificationChannel(
        channelId, DEFAULT_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT
      )
      // Calling this on every push is allowed: for an existing channel id the system keeps the
      // importance and may only update the name.
      notificationManager.createNotificationChannel(channel)
    }

    // The fixed id 0 means each new push replaces the previous notification from this service
    // instead of stacking beside it.
    notificationManager.notify(0, builder.build())
  }

  private fun openIntentNotification(notificationMessage: NotificationMessage): Intent {
    // create intent that will change based on event
    return when (notificationMessage.type) {
      TYPE_INTERNAL_URL -> {
        // A blank URL, or one rejected by isValidUrl, falls back to the store screen. Otherwise
        // the web view receives the title and URL under its extra keys.
        if(notificationMessage.internalUrl.isNullOrBlank() || !notificationMessage.internalUrl!!.isValidUrl())
          defaultIntent(StoreActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        else {
          defaultIntent(WebViewActivity::class.java).apply {
            putExtra("pref.webview.activitytitle", notificationMessage.title)
            putExtra("pref.webview.payloadurl", notificationMessage.internalUrl)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
          }
        }
      }
      TYPE_DETAIL -> {
        // A missing book id falls back to the store screen.
        if(notificationMessage.bookId == null) defaultIntent(StoreActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        else {
          defaultIntent(ItemDetailActivity::class.java).apply {
            putExtra("pref.detail.itemId", notificationMessage.bookId)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
          }
        }
      }
      TYPE_PROMO -> {
        if(notificationMessage.bannerId == null) defaultIntent(StoreActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        else {
          // The promo intent adds no flag itself, but it still carries FLAG_ACTIVITY_CLEAR_TOP,
          // which defaultIntent sets.
          defaultIntent(PromoActivity::class.java).apply {
            putExtra("pref.store.requestPromoList.bannerId", notificationMessage.bannerId)
          }
        }
      }
      TYPE_PREMIUM -> {
        if(notificationMessage.isPremium != true) defaultIntent(StoreActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        else {
          defaultIntent(PremiumOfferListActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
      }
      else -> defaultIntent(StoreActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
  }

  private fun defaultIntent(destination: Class<out Any>): android.content.Intent {
    return android.content.Intent(applicationContext, destination).apply {
      // The flags are assigned rather than added, so FLAG_ACTIVITY_CLEAR_TOP is the only flag on
      // the new intent. Callers may add more afterwards.
      flags = android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
    }
  }

  /**
   * This only defers to the base class; the token is not stored or sent anywhere in this service.
   */
  override fun onNewToken(token: String) {
    super.onNewToken(token)
  }

  private fun getBitmapFromURL(src: String): Bitmap? {
    return try {
      val url = URL(src)
      // The connection is wrapped by Firebase Performance Monitoring, so the image fetch is
      // recorded as a network trace.
      val connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
      try {
        connection.doInput = true
        connection.connect()
        val input: InputStream = connection.inputStream
        // use closes the stream before the finally block disconnects. decodeStream returns null
        // for data it cannot decode.
        input.use { BitmapFactory.decodeStream(it) }
      } finally {
        connection.disconnect()
      }
    } catch (e: IOException) {
      e.printStackTrace()
      null
    }
  }

  private companion object {
    val TAG = InsiderFirebaseMessagingService::class.simpleName
    /**
     * Each TYPE_ value serves both as a data-map key checked in onMessageReceived and as the type
     * tag matched in openIntentNotification.
     */
    const val TYPE_INTERNAL_URL = "ins_dl_internal"
    const val TYPE_PROMO = "promo"
    const val TYPE_DETAIL = "detail"
    const val TYPE_PREMIUM = "premium"
    const val DEFAULT_CHANNEL_NAME = "Default Channel"
    const val DATA_TITLE = "title"
    const val DATA_MESSAGE = "message"
    const val DATA_IMAGE_URL = "image_url"
    /**
     * This request code is shared by every pending intent built in createNotification.
     */
    const val RC_NOTIFICATION = 110
  }

}
