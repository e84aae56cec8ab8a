/*
 * Converts owned-collection item DTOs into ItemOwnedCollection models, one per DTO in order, with
 * a null list giving an empty list. Most fields are copied with empty-string or helper defaults,
 * while the author slot, category lists, audio summary and last-read time are derived.
 * convertLastReadTime reshapes the server timestamp and falls back to an empty string when parsing
 * fails.
 */
package com.torberio.scoop.data.mapper

import com.torberio.scoop.core.extensions.orFalse
import com.torberio.scoop.core.extensions.orTrue
import com.torberio.scoop.core.extensions.orZero
import com.torberio.scoop.core.helper.Mapper
import com.torberio.scoop.data.response.collection.ItemOwnedCollectionDto
import com.torberio.scoop.domain.model.collection.ItemOwnedCollection
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import javax.inject.Inject

class ItemOwnedCollectionMapper @Inject constructor() :
    Mapper<List<ItemOwnedCollectionDto>?, List<ItemOwnedCollection>> {
    override fun mapToDomainModel(dataModel: List<ItemOwnedCollectionDto>?): List<ItemOwnedCollection> {
        return dataModel?.map {
            // categoriesName and categoriesSlug both map the same category list in order, so index
            // i of each refers to one category; a null list gives two empty lists. author prefers
            // a non-empty issueNumber, for example issueNumber "7" wins, while null or "" falls
            // back to author. audioSummary stays null when the DTO has none.
            ItemOwnedCollection(
                contentType = it.contentType.orEmpty(),
                image = it.image?.href.orEmpty(),
                thumbnail = it.thumbnail?.href.orEmpty(),
                isAllowDownload = it.isAllowDownload.orFalse(),
                isPremium = it.isPremium.orFalse(),
                isActive = it.isActive.orTrue(),
                itemId = it.itemId.orZero(),
                name = it.itemName.orEmpty(),
                itemType = it.itemType.orEmpty(),
                slug = it.slug.orEmpty(),
                brandSlug = it.brandSlug.orEmpty(),
                userId = it.userId.orZero(),
                categoriesName = it.category?.map { itCategory -> itCategory.name.orEmpty() }
                    .orEmpty(),
                categoriesSlug = it.category?.map { itCategorySlug -> itCategorySlug.slug.orEmpty() }
                    .orEmpty(),
                editionCode = it.editionCode.orEmpty(),
                brandId = it.brandId.orZero(),
                author = it.issueNumber.takeIf { issueNumber -> issueNumber.isNullOrEmpty().not() } ?: it.author.orEmpty(),
                lastReadPage = it.lastReadPage.orZero(),
                lastReadTime = it.lastReadTime?.let { time -> convertLastReadTime(time) }.orEmpty(),
                selector = it.selector.orEmpty(),
                isAdultContent = it.isAdultContent.orFalse(),
                audioSummary = it.audioSummary?.let { summary -> ItemOwnedCollection.AudioSummary(summary.available.orFalse()) }
            )
        }.orEmpty()
    }

    private fun convertLastReadTime(lastReadTime: String): String {
        return try {
            // Square brackets make the six-digit fraction optional, and 'Z' is matched as literal
            // text, so withZone(UTC) supplies the zone that Instant.from needs.
            val formatterInput = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss[.SSSSSS]'Z'")
                .withZone(ZoneOffset.UTC)
            val formatterOutput = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
            val instant = Instant.from(formatterInput.parse(lastReadTime))
            val localDateTime = LocalDateTime.ofInstant(instant, ZoneOffset.UTC)
            // The output drops the fraction and the trailing Z; input that does not match the
            // pattern returns an empty string instead of throwing.
            formatterOutput.format(localDateTime)
        } catch (e: DateTimeParseException) {
            ""
        }
    }
}
