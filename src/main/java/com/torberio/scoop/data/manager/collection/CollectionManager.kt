/*
 * Fetches a user's library entry for one item by passing both ids straight to the injected DAO.
 */
package com.torberio.scoop.data.manager.collection

import com.torberio.scoop.data.dao.ItemLibraryDao
import com.torberio.scoop.domain.entity.ItemLibrary

import javax.inject.Inject

class CollectionManager @Inject constructor(
    private val itemLibraryDao: ItemLibraryDao

) {

    /**
     * Returns the nullable record itself, not a Boolean.
     */
    suspend fun isDownloaded(userId: Int, itemId: Int): ItemLibrary? {
        return itemLibraryDao.getSingleItemWithWithUserId(userId, itemId)
    }
}
