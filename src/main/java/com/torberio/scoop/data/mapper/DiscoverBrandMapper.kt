/*
 * Builds CategoryTopic values from discover category DTOs in the same way as the category mapper,
 * keeping input order, with a null list giving an empty list.
 */
package com.torberio.scoop.data.mapper

import com.torberio.scoop.core.extensions.orZero
import com.torberio.scoop.core.helper.Mapper
import com.torberio.scoop.data.response.discover.DiscoverCategoryDto
import com.torberio.scoop.domain.model.category.CategoryTopic

class DiscoverBrandMapper() : Mapper<List<DiscoverCategoryDto>?, List<CategoryTopic>> {
    override fun mapToDomainModel(dataModel: List<DiscoverCategoryDto>?): List<CategoryTopic> {
        return dataModel?.map {
            // Arguments are positional, so id, name and slug must stay in CategoryTopic's
            // constructor order.
            CategoryTopic(
                it.id.orZero(),
                it.name ?: "",
                it.slug ?: ""
            )
        }.orEmpty()
    }
}
