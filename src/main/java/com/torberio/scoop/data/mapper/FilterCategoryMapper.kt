/*
 * Converts a nullable list of filter category DTOs into FilterCategory items holding only id and
 * name; null input gives an empty list and a null name becomes an empty string.
 */
package com.torberio.scoop.data.mapper

import com.torberio.scoop.core.extensions.orZero
import com.torberio.scoop.core.helper.Mapper
import com.torberio.scoop.data.response.collection.FilterCategoryDto
import com.torberio.scoop.domain.model.collection.FilterCategory
import javax.inject.Inject

class FilterCategoryMapper @Inject constructor(): Mapper<List<FilterCategoryDto>?, List<FilterCategory>> {
    override fun mapToDomainModel(dataModel: List<FilterCategoryDto>?): List<FilterCategory> {
        return dataModel?.map {
            FilterCategory(
                id = it.id.orZero(),
                name = it.name.orEmpty()
            )
        }.orEmpty()
    }
}
