/*
 * Receives the broadcast sent after the user picks a share target, and logs that share to
 * analytics. For each extra key it reads the chosen component and resolves that app's label. It
 * then sends the label together with the item id and item type from the same intent. A failure on
 * one key is printed and the loop moves on to the next key.
 */
package com.torberio.scoop.receiver

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.torberio.scoop.manager.FirebaseAnalyticsManager

class ShareAppReceiver : BroadcastReceiver() {
    private val firebaseAnalyticsManager: FirebaseAnalyticsManager by lazy {
        FirebaseAnalyticsManager()
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        val bundle = intent?.extras!!.keySet() ?: listOf<String>()
        for (key in bundle) {
            try {
                // Each extra is expected to hold the component chosen as share target
                val target = intent.extras!!.get(key) as ComponentName
                val packageManager = context?.packageManager
                val name = packageManager?.getApplicationInfo(
                    target.packageName,
                    PackageManager.GET_META_DATA
                )?.let {
                    packageManager.getApplicationLabel(it)
                }.toString()
                // A missing item_id reads as 0, so the share is logged with id "0".
                val id = intent.getLongExtra("item_id", 0).toString()
                val type = intent.getStringExtra("item_type")
                // Without an item_type, nothing is sent for this key.
                type?.let {
                    firebaseAnalyticsManager.sendShareItem(it, id, name)
                }
            } catch (e: Exception) {
                // Extras that are not a ComponentName, such as the item_id Long, throw
                // ClassCastException at the cast and end up here, so only the target extra
                // produces an event.
                e.printStackTrace()
            }
        }
    }
}
