/*
 * Turns a nullable list of catalog recommendation DTOs into domain recommendations, one per DTO in
 * the same order, with a null list giving an empty list. Missing text fields become empty strings,
 * numbers and the free flag go through the project's orZero and orFalse helpers, and isPremium is
 * derived rather than copied.
 */
package com.torberio.scoop.data.mapper

import com.torberio.scoop.core.extensions.orFalse
import com.torberio.scoop.core.extensions.orZero
import com.torberio.scoop.core.helper.Mapper
import com.torberio.scoop.data.response.discover.CatalogRecommendationDto
import com.torberio.scoop.domain.model.discovery.CatalogRecommendation
import javax.inject.Inject

class CatalogRecommendationMapper @Inject constructor(): Mapper<List<CatalogRecommendationDto>?, List<CatalogRecommendation>> {
    override fun mapToDomainModel(dataModel: List<CatalogRecommendationDto>?): List<CatalogRecommendation> {
        return dataModel?.map {
            // isPremium is true only when buffets holds at least one entry: null or an empty list
            // gives false, while a one-element list gives true. The image field is filled from
            // imageNormal, not from a field of the same name.
            CatalogRecommendation(
                author = it.author ?: "",
                buffets = it.buffets ?: listOf(),
                isPremium = it.buffets.isNullOrEmpty().not(),
                category = it.category?: "",
                categorySlug = it.categorySlug ?:"",
                description = it.description ?:"",
                discountPriceIdr = it.discountPriceIdr.orZero(),
                discountPriceUsd = it.discountPriceUsd.orZero(),
                editionCode = it.editionCode ?:"",
                format = it.format ?:"",
                id = it.id.orZero(),
                image = it.imageNormal ?:"",
                isFree = it.isFree.orFalse(),
                issueNumber = it.issueNumber ?: "",
                itemId = it.itemId.orZero(),
                name = it.name ?: "",
                pages = it.pages.orZero(),
                priceIdr = it.priceIdr.orZero(),
                priceUsd = it.priceUsd.orZero(),
                publishDate = it.publishDate ?:"",
                rating = it.rating.orZero(),
                slug = it.slug ?: "",
                type = it.type ?: ""
            )
        }.orEmpty()
    }
}
