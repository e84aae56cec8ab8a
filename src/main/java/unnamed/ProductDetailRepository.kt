/*
 * Loads a product through PreviewRepository and maps the domain result to a UI model for the
 * detail screen. Offer packages are mapped with formatted and raw prices. A per-item package is
 * placed first for every item type except newspapers. Flags for comic and reflowable EPUB books
 * come from the category text and the item type. Errors pass through unchanged, and a success
 * without data is reported as a not-found error.
 */
package unnamed

import com.torberio.scoop.core.models.ApiErrorException
import com.torberio.scoop.domain.model.base.DomainResource
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.model.detail.DetailProductUiModel
import com.torberio.scoop.domain.model.metaitem.MetaFileType
import java.net.HttpURLConnection

import javax.inject.Inject

class ProductDetailRepository @Inject constructor(
    private val repository: PreviewRepository,
) {
    suspend fun fetchProductDetail(productKey: String): DataResult<DetailProductUiModel> =
        when (val result = repository.getProductDetail(productKey)) {
            is DomainResource.Success -> {
                val data = result.data
                // Each package keeps its raw prices next to the formatted ones. The list is made
                // mutable so the per-item offer can be inserted at the front.
                val offerPackages = data.offersPackage.map { pkg ->
                    DetailProductUiModel.OfferPackageUiModel(
                        offerId = pkg.offerId,
                        offerName = pkg.offerName,
                        offerTypeId = pkg.offerTypeId,
                        priceIdr = ProductPriceFormatter.mapCatalogPrice(pkg.priceIdr, pkg.discountPriceIdr),
                        discountPriceIdr = ProductPriceFormatter.mapCatalogDiscountPrice(pkg.priceIdr, pkg.discountPriceIdr),
                        priceRaw = pkg.priceIdr,
                        discountPriceRaw = pkg.discountPriceIdr,
                        discountPercentage = ProductPriceFormatter.mapDiscountPercentage(pkg.priceIdr, pkg.discountPriceIdr),
                        hasDiscount = ProductPriceFormatter.hasDiscount(pkg.priceIdr, pkg.discountPriceIdr)
                    )
                }.toMutableList()
                // Every item type except newspapers gets an extra offer at index 0, named "Satuan"
                // with offerTypeId 1. It is built from the product's own offerId and prices, so it
                // is listed before the package offers.
                if (data.itemType != ItemType.NEWSPAPER) {
                    offerPackages.add(
                        0,
                        DetailProductUiModel.OfferPackageUiModel(
                            offerId = data.offerId,
                            offerName = "Satuan",
                            offerTypeId = 1,
                            priceIdr = ProductPriceFormatter.mapCatalogPrice(data.priceIdr, data.discountPriceIdr),
                            discountPriceIdr = ProductPriceFormatter.mapCatalogDiscountPrice(data.priceIdr, data.discountPriceIdr),
                            priceRaw = data.priceIdr,
                            discountPriceRaw = data.discountPriceIdr,
                            discountPercentage = ProductPriceFormatter.mapDiscountPercentage(data.priceIdr, data.discountPriceIdr),
                            hasDiscount = ProductPriceFormatter.hasDiscount(data.priceIdr, data.discountPriceIdr)
                        )
                    )
                }
                val domainProductUrl = ContinueReadingMapper.getDomainProductUrl(
                    data.name, data.slug, data.itemType, data.brandSlug,
                )
                // This is a case-insensitive substring match. For example, a category "Comics &
                // Graphic Novels" or "Manga Seinen" marks the item as a comic.
                val isManga = data.category.contains(MANGA, true) ||
                        data.category.contains(COMIC_AND_GRAPHIC_NOVELS, true)
                // Only books that are not comics count as reflowable, so a book in a manga
                // category gets false.
                val isReflowableEpubBook = data.itemType == ItemType.BOOK && !isManga
                val model = DetailProductUiModel(
                    author = data.author,
                    authors = data.authors,
                    buffets = data.buffets,
                    brand = data.brand,
                    brandId = data.brandId,
                    brandSlug = data.brandSlug,
                    category = data.category,
                    categorySlug = data.categorySlug,
                    description = data.description,
                    discountPriceIdr = data.discountPriceIdr,
                    editionCode = data.editionCode,
                    format = MetaFileType.getType(data.format),
                    id = data.id,
                    imageHighRes = data.imageHighRes,
                    imageNormal = data.imageNormal,
                    issueNumber = data.issueNumber,
                    itemId = data.itemId,
                    language = data.language,
                    languageName = data.languageName,
                    name = data.name,
                    offerId = data.offerId,
                    offersPackage = offerPackages,
                    pages = data.pages.toString(),
                    previews = data.previews,
                    priceIdr = data.priceIdr,
                    publishDate = DateUtils.toFormattedDate(data.publishDate).orEmpty(),
                    slug = data.slug,
                    itemType = data.itemType,
                    vendor = data.vendor,
                    vendorSlug = data.vendorSlug,
                    domainProductUrl = domainProductUrl,
                    isComicItem = isManga,
                    isReflowableEpubBook = isReflowableEpubBook,
                    isBackDate = data.isBackDate,
                    isAdultContent = data.isAdultContent,
                    audioSummary = DetailProductUiModel.AudioSummary(data.audioSummary.available),
                )
                DataResult.Success(model)
            }

            is DomainResource.Error -> {
                // The exception from the domain layer is passed on as it is.
                DataResult.Error(result.exception)
            }

            is DomainResource.SuccessNoData -> {
                // A response with no data becomes a 404 error that carries the repository's
                // message, so callers handle it like a missing product.
                DataResult.Error(ApiErrorException(HttpURLConnection.HTTP_NOT_FOUND, result.message))
            }
        }

    companion object {
        /**
         * These are compared through contains with ignoreCase set to true, so the lowercase
         * spelling here matches any capitalisation.
         */
        const val MANGA = "manga"
        const val COMIC_AND_GRAPHIC_NOVELS = "comics & graphic novels"
    }
}
