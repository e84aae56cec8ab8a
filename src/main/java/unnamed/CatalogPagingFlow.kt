/*
 * Turns paged search results into catalogue list items. CatalogPagingFlow delegates all collection
 * to the source flow, mapped page by page, and each item goes through toCatalogItemUiModel. The
 * mapping holds no state, so it runs again for every item of every page the source emits.
 */
package unnamed

import androidx.paging.PagingData
import androidx.paging.map
import com.torberio.scoop.core.extensions.hasDiscount
import com.torberio.scoop.core.extensions.mapCatalogDiscountPrice
import com.torberio.scoop.core.extensions.mapCatalogPrice
import com.torberio.scoop.core.extensions.mapDiscountPercentage
import com.torberio.scoop.core.extensions.orFalse
import com.torberio.scoop.data.remote.responses.detailProduct.DetailProductResponse
import com.torberio.scoop.domain.model.catalog.CatalogItem
import com.torberio.scoop.domain.model.catalog.CatalogItemUiModel
import com.torberio.scoop.domain.model.metaitem.MetaFileType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Search result pages as the catalogue lists show them. */
class CatalogPagingFlow(
    source: Flow<PagingData<DetailProductResponse>>
) : Flow<PagingData<CatalogItemUiModel>> by source.map({ page -> page.map { it.toCatalogItemUiModel() } })

/**
 * The catalog extensions derive each price field from both the normal and the discount price. A
 * missing adult flag becomes false and a missing audio summary stays null. A present audio summary
 * whose availability is missing counts as unavailable.
 */
fun DetailProductResponse.toCatalogItemUiModel(): CatalogItemUiModel = CatalogItemUiModel(
    name = name,
    slug = slug,
    author = author,
    image = imageNormal,
    priceIdr = mapCatalogPrice(priceIdr, discountPriceIdr),
    discountPriceIdr = mapCatalogDiscountPrice(priceIdr, discountPriceIdr),
    discountPercentage = mapDiscountPercentage(priceIdr, discountPriceIdr),
    hasDiscount = hasDiscount(priceIdr, discountPriceIdr),
    fileType = MetaFileType.getType(format),
    isAdultContent = isAdultContent.orFalse(),
    audioSummary = audioSummary?.let { CatalogItem.AudioSummary(available = it.available.orFalse()) }
)
