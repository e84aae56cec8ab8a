/*
 * Maps a nullable list of discover category DTOs to CategoryTopic values with named id, name and
 * slug arguments; a null list yields an empty list and a null name or slug becomes an empty
 * string.
 */
package com.torberio.scoop.data.mapper

import com.torberio.scoop.core.extensions.orZero
import com.torberio.scoop.core.helper.Mapper
import com.torberio.scoop.data.response.discover.DiscoverCategoryDto
import com.torberio.scoop.domain.model.category.CategoryTopic

class CategoryMapper : Mapper<List<DiscoverCategoryDto>?, List<CategoryTopic>> {
    override fun mapToDomainModel(dataModel: List<DiscoverCategoryDto>?): List<CategoryTopic> {
        return dataModel?.map {
            CategoryTopic(
               id = it.id.orZero(),
               name = it.name ?: "",
               slug = it.slug ?: ""
            )
        }.orEmpty()
    }

}
