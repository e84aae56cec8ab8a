package com.torberio.scoop.data.remote.model.realm.manager

import com.torberio.scoop.constant.Status
import com.torberio.scoop.data.local.db.RealmListener
import com.torberio.scoop.data.local.model.CloudItem
import com.torberio.scoop.data.remote.model.detail.Detail
import com.torberio.scoop.data.remote.model.mycollection.MyCollectionItemResponse
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort

class CloudItemManager{

    constructor()


    /**
     * this method will return all items that stored in non-realm variable
     */
    fun getAllItems(): List<CloudItem>{
        // Each call opens and closes its own Realm instance. copyFromRealm returns detached
        // objects that stay readable after close. Newest id comes first.
        Realm.getDefaultInstance().use {
            return it.copyFromRealm(
                it.where(CloudItem::class.java)
                    .sort("id", Sort.DESCENDING).findAll()
            )
        }
    }

    /**
     * this method to check if cloudItem is empty in realm or not,
     * this method will return boolean value
     */
    fun isAllItemEmpty(): Boolean{
        // Returns true when no CloudItem rows are stored. The sort has no effect on the result.
        Realm.getDefaultInstance().use {
            return it.copyFromRealm(
                it.where(CloudItem::class.java)
                    .sort("id", Sort.DESCENDING).findAll()
            ).isEmpty()
        }
    }

    /**
     * this method will insert or update all items that stored in non-realm variable
     */
    fun insertOrUpdateItems(cloudItems: List<CloudItem>, listener: RealmListener?){
        // The write runs asynchronously, so this returns before it finishes. The outcome reaches
        // the listener only if it is non-null.
        Realm.getDefaultInstance().use {
            it.executeTransactionAsync(
                Realm.Transaction { r -> r.insertOrUpdate(cloudItems) },
                Realm.Transaction.OnSuccess { listener?.onSuccess() },
                Realm.Transaction.OnError {listener?.onFailed() }
            )
        }
    }

    /**
     * this method will get CloudItem based on [itemId] and specific for manage and unmanaged
     * will return single CloudItem
     */
    fun getItem(itemId: Long, isManaged: Boolean = false): CloudItem?{
        // With the default isManaged false, the caller gets a detached copy. Returns null when no
        // row has this itemId.
        Realm.getDefaultInstance().use {
            val item1 = it.where(CloudItem::class.java)
                .equalTo("itemId", itemId).findFirst()
            return if (!isManaged) 
                item1?.let { item -> it.copyFromRealm(item) }
            else item1
        }
    }

    /**
     * this method to delete all [CloudItem] in realm
     */
    fun deleteAllItems(){
        Realm.getDefaultInstance().use {
            // executeTransaction runs synchronously here, so every row is gone when this returns.
            val results : RealmResults<CloudItem> = it.where(CloudItem::class.java).findAll()
            // All changes to data must happen in a transaction
            it.executeTransaction {
                results.deleteAllFromRealm()
            }
        }
    }

    /**
     * this method to transform [MyCollectionItemResponse] item to [CloudItem], coz they have
     * pretty similar properties.
     */ 
    fun parseFromResponse(response: MyCollectionItemResponse): CloudItem{
        // id is the collection entry's own key, while itemId is the item's key. getItem looks up
        // by itemId.
        val item = CloudItem()
        item.id = response.id
        // Only parentalControlId 2 counts as restricted. getDetailFromCloudItem writes 2 or 1
        // back, so 3 becomes false and then 1.
        item.isRestricted = response.item.parentalControlId == 2
        item.itemId = response.item.id
        item.brandId = response.item.brandId
        item.editionCode = response.item.editionCode
        item.name = response.item.name
        item.mediaBaseUrl = response.item.mediaBaseUrl
        item.thumbUrl = response.item.thumbHighres
        item.itemTypeId = response.item.itemType.id
        return  item
    }

    /**
     * this method to get [CloudItem] from [Detail]
     */
    fun getItemFromDetail(id: Long, detail: Detail): CloudItem{
        // itemTypeId is not set here and keeps CloudItem's default.
        val item = CloudItem()
        item.id = id
        item.itemId = detail.id
        item.brandId = detail.brandId
        item.editionCode = detail.editionCode
        item.name = detail.name
        item.mediaBaseUrl = detail.mediaBaseUrl
        item.thumbUrl = detail.thumbHighres
        item.isRestricted = detail.parentalControlId == 2
        return  item
    }

    /**
     * this method to get [Detail] from [CloudItem]
     */
    fun getDetailFromCloudItem(cloudItem: CloudItem): Detail{
        val detail = Detail()
        detail.id = cloudItem.itemId
        detail.brandId = cloudItem.brandId
        detail.editionCode = cloudItem.editionCode
        detail.name = cloudItem.name
        detail.parentalControlId = if (cloudItem.isRestricted) 2 else 1
        detail.mediaBaseUrl = cloudItem.mediaBaseUrl
        detail.thumbHighres = cloudItem.thumbUrl
        // The numeric type id is carried as text, so 4 becomes "4".
        detail.contentType = cloudItem.itemTypeId.toString()
        // This is always stored as the enum ordinal, so reordering OwnedStatus changes the stored
        // value.
        detail.ownedType = Status.OwnedStatus.OWNED_ITEM.ordinal
        return detail
    }
    

}
