/*
 * Provides the category topics for one item type as a cold flow that runs on the IO dispatcher. It
 * calls the repository once and emits the fetched list on success. For any other result it emits a
 * bundled fallback list instead, so a collector gets one list per collection unless the repository
 * call throws.
 */
package com.torberio.scoop.domain.usecase.discovery.category

import com.torberio.scoop.core.models.DomainResource
import com.torberio.scoop.domain.model.category.CategoryData
import com.torberio.scoop.domain.model.category.CategoryTopic
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.repository.GeneralRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetCategoriesUseCase @Inject constructor(private val repository: GeneralRepository) {
    operator fun invoke(itemType: ItemType) : Flow<List<CategoryTopic>> = flow {
        // The flowOn(Dispatchers.IO) after this block moves this call off the collector's context.
        val categories = repository.getCategories(itemType)
        when(categories) {
            is DomainResource.Success -> {
                emit(categories.data)
            }
            else -> {
                // This `when` is used as a value with no else branch, so it must cover every
                // ItemType, and a new item type will not compile until a fallback is added here.
                val fallbackCategories = when (itemType) {
                    ItemType.BOOK -> CategoryData.books.second
                    ItemType.MAGAZINE -> CategoryData.magazines.second
                    ItemType.NEWSPAPER -> CategoryData.newspapers.second
                }
                emit(fallbackCategories)
            }
        }
    }.flowOn(Dispatchers.IO)
}
