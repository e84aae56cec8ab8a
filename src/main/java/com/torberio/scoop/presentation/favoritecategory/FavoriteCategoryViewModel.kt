package com.torberio.scoop.presentation.favoritecategory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import javax.inject.Inject

import unnamed.si4
import unnamed.umc
import unnamed.uk4

class FavoriteCategoryViewModel @Inject constructor(
    private val getCategoriesUseCase: uk4,
    private val generalRepository: si4,
    private val userRepository: umc,
): ViewModel() {



    /**
     * Holds the last loaded list, starting empty until a load completes.
     */
    private var categories: List<Category> = emptyList()

    val categoriesLiveData = MutableLiveData<List<Category>>()

    /**
     * Holds the checked categories, replaced by the activity on each change.
     */
    val selectionStateLiveData = MutableLiveData<List<Category>>()


}
