/*
 * Holds the favorite-category screen's data in two LiveData streams. The activity observes
 * categoriesLiveData to build its check boxes, and it writes selectionStateLiveData on each
 * checked-state change. A use case and two repositories arrive through constructor injection.
 */
package com.torberio.scoop.presentation.favoritecategory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import javax.inject.Inject

import com.torberio.scoop.domain.model.category.CategoryTopic as Category
import com.torberio.scoop.domain.repository.GeneralRepository
import com.torberio.scoop.domain.repository.local.UserRepository
import com.torberio.scoop.domain.usecase.discovery.category.GetCategoriesUseCase

class FavoriteCategoryViewModel @Inject constructor(
    private val getCategoriesUseCase: GetCategoriesUseCase,
    private val generalRepository: GeneralRepository,
    private val userRepository: UserRepository,
): ViewModel() {



    private var categories: List<Category> = emptyList()

    val categoriesLiveData = MutableLiveData<List<Category>>()

    /**
     * The activity assigns this through value from its listener, so it mirrors the checked boxes
     * in view order.
     */
    val selectionStateLiveData = MutableLiveData<List<Category>>()


}
