/*
 * Holds the key used for a sync item's id.
 */
package com.torberio.scoop.core

object SyncConstant {
    const val KEY_SYNC_ITEM_ID = "syncItemId"
}
