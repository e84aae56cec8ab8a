package com.torberio.scoop.constant

/**
 * States of an item in the store and the library. Realm rows keep OwnedStatus and DownloadStatus
 * by ordinal, so new constants go at the end.
 */
object Status {

    /** What the detail screen offers for an item. */
    enum class ProductStatus {
        READY_FOR_PURCHASE,
        PURCHASING,
        PURCHASED,
        BUFFET_PURCHASED,
        DOWNLOADING,
        READY_FOR_READ,
        NOT_AVAILABLE,
        NOT_AVAILABLE_COUNTRY,
        FAIL_SUBSCRIPTION_EXPIRED,
        FAIL_NO_SUBSCRIPTION,
        FAIL_SERVER_SYNC_EXPIRED,
        FAIL_INCONSISTENT_LOCAL_TIME
    }

    /** Progress of an item's file download. */
    enum class DownloadStatus {
        START,
        DOWNLOADING,
        PAUSE,
        COMPLETED,
        ERROR
    }

    /** How the user owns a library item: bought singly, or through a buffet (subscription). */
    enum class OwnedStatus {
        OWNED_ITEM,
        OWNED_ITEM_BUFFET
    }

    /** Whether a buffet item may be opened now. */
    enum class PermissionStatus {
        PERMISSION_GRANTED,
        PERMISSION_FAIL_SUBSCRIPTION_EXPIRED,
        PERMISSION_FAIL_NO_SUBSCRIPTION,
        PERMISSION_FAIL_SERVER_SYNC_EXPIRED,
        PERMISSION_FAIL_INCONSISTENT_LOCAL_TIME
    }

    /** Whether a buffet item's stored product status is one that the buffet check sets, and so is checked again. */
    @JvmStatic
    fun isItemShouldChecked(productStatus: Int): Boolean = productStatus == ProductStatus.READY_FOR_READ.ordinal ||
            productStatus in ProductStatus.FAIL_SUBSCRIPTION_EXPIRED.ordinal..ProductStatus.FAIL_INCONSISTENT_LOCAL_TIME.ordinal
}
