/*
 * Declares the icon loading call that CategoryIconViewModel implements per item type.
 */
package com.torberio.scoop.presentation.category.icon

interface CategoryIconViewModelContract {
    suspend fun getCategoryIcon(itemType:String)
}
