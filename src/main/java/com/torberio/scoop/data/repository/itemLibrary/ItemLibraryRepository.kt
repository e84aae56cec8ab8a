/*
 * Declares the per-user storage operations for ItemLibrary records: suspend calls that read, save
 * and delete items keyed by item id and user id, and a Flow that emits the current state of one
 * item.
 */
package com.torberio.scoop.data.repository.itemLibrary

import com.torberio.scoop.data.local.entity.downloadItem.ItemLibrary
import kotlinx.coroutines.flow.Flow

interface ItemLibraryRepository {

    suspend fun getAllItemLibraryByUserId(userId: Int): List<ItemLibrary>

    suspend fun getSingleItemLibrary(itemId: Int, userId: Int): ItemLibrary?

    fun getSingleItemLibraryFlow(itemId: Int, userId: Int): Flow<ItemLibrary?>

    suspend fun saveItemLibrary(itemLibrary: ItemLibrary)

    suspend fun deleteSingleItemLibrary(itemId: Int, userId: Int)

    suspend fun allowDownloadItemLibrary(itemId: Int, allowed: Boolean): Int
}
