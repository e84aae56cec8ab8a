/*
 * Converts a nullable list of collection DTOs into UserCollection domain objects, filling null
 * fields with defaults through orZero, orEmpty and orFalse, and fixing covers at exactly three.
 */
package com.torberio.scoop.data.mapper

import com.torberio.scoop.core.extensions.orFalse
import com.torberio.scoop.core.extensions.orZero
import com.torberio.scoop.core.helper.Mapper
import com.torberio.scoop.data.response.collection.UserCollectionDto
import com.torberio.scoop.domain.model.collection.user.UserCollection

class UserCollectionMapper : Mapper<List<UserCollectionDto>?, List<UserCollection>> {
    override fun mapToDomainModel(dataModel: List<UserCollectionDto>?): List<UserCollection> {
        // A null input gives an empty list; otherwise each DTO maps to one entry in the same
        // order.
        return dataModel?.map { dto ->
            UserCollection(
                id = dto.id.orZero(),
                userId = dto.userId.orZero(),
                name = dto.name.orEmpty(),
                itemCovers = mapThumbnails(dto.itemCovers),
                count = dto.count.orZero(),
                isChecked = dto.itemIncluded.orFalse()
            )
        } ?: emptyList()
    }

    // Always yields three entries, padding missing covers with empty strings
    private fun mapThumbnails(itemCovers: List<String>?): List<String> {
        // Extra covers are dropped; for example, two covers give both plus one empty string, and
        // null gives three empty strings.
        return (0..2).map { index ->
            itemCovers?.getOrNull(index).orEmpty()
        }
    }
}
