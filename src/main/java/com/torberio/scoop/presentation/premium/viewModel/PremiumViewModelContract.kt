/*
 * Declares the premium screen's operations: loading owned premiums, loading packages, and building
 * a paged catalog flow for one slug.
 */
package com.torberio.scoop.presentation.premium.viewModel

import androidx.paging.PagingData
import com.torberio.scoop.data.remote.responses.category.premium.catalog.ItemCatalogResponse
import kotlinx.coroutines.flow.Flow

interface PremiumViewModelContract{
    fun getPremiumPackage()
    fun getOwnedPremiumActive()
    suspend fun getItemPremiumCatalog(slug: String): Flow<PagingData<ItemCatalogResponse>>
}
