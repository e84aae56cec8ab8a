/*
 * Builds a SearchProduct from a product detail response, copying most fields unchanged and
 * deriving display values. The four price values all come from the same priceIdr and
 * discountPriceIdr pair, each through its own catalog helper. The publish date is parsed from a
 * server timestamp and reformatted as text. Any buffets entry marks the product as a premium
 * collection.
 */
package com.torberio.scoop.data.mapper.search

import com.torberio.scoop.core.extensions.hasDiscount
import com.torberio.scoop.core.extensions.mapCatalogDiscountPrice
import com.torberio.scoop.core.extensions.mapCatalogPrice
import com.torberio.scoop.core.extensions.mapDiscountPercentage
import com.torberio.scoop.data.remote.responses.detailProduct.DetailProductResponse
import com.torberio.scoop.data.utils.helper.DomainMapper
import com.torberio.scoop.domain.model.search.SearchProduct
import com.torberio.scoop.presentation.uikit.extension.capitalizeEachLetter
import com.torberio.scoop.presentation.utils.appextensions.getDateWithServerTimeStamp
import com.torberio.scoop.presentation.utils.appextensions.getStringTimeStampWithDate
import javax.inject.Inject

class SearchProductMapper @Inject constructor(): DomainMapper<DetailProductResponse, SearchProduct> {

    override fun mapToDomainModel(dataModel: DetailProductResponse): SearchProduct {
        val id = dataModel.id
        val itemId = dataModel.itemId
        val author = dataModel.author
        val name = dataModel.name.capitalizeEachLetter()
        val slug = dataModel.slug
        val categorySlug = dataModel.categorySlug
        // A null or empty buffets list means not premium.
        val hasBuffets = !dataModel.buffets.isNullOrEmpty()
        // All four price helpers take the same two inputs, so the list price, discount price,
        // percentage and flag can be changed together by editing only these calls.
        val priceIdr = mapCatalogPrice(dataModel.priceIdr, dataModel.discountPriceIdr)
        val discountPriceIdr = mapCatalogDiscountPrice(dataModel.priceIdr, dataModel.discountPriceIdr)
        val discountPercentage = mapDiscountPercentage(dataModel.priceIdr, dataModel.discountPriceIdr)
        val hasDiscountFlag = hasDiscount(dataModel.priceIdr, dataModel.discountPriceIdr)
        val imageNormal = dataModel.imageNormal
        // The pattern expects a timestamp with milliseconds and a literal Z suffix; a null parse
        // result gives an empty publishDate.
        val dateWithServerTimeStamp = dataModel.publishDate.getDateWithServerTimeStamp("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        val publishDate = dateWithServerTimeStamp?.getStringTimeStampWithDate() ?: ""
        val rating = dataModel.rating.toString()
        val brand = dataModel.brand
        val type = dataModel.type
        val vendor = dataModel.vendor

        return SearchProduct(
            id = id,
            itemId = itemId?.toString().orEmpty(),
            author = author,
            name = name,
            slug = slug,
            categorySlug = categorySlug,
            isPremiumCollection = hasBuffets,
            priceIdr = priceIdr,
            discountPrice = discountPriceIdr,
            discountPercentage = discountPercentage,
            hasDiscount = hasDiscountFlag,
            imageNormal = imageNormal,
            publishDate = publishDate,
            rating = rating,
            brand = brand,
            type = type,
            vendor = vendor
        )
    }
}
