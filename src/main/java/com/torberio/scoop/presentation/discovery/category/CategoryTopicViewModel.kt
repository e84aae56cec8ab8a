/*
 * Loads category, brand or publisher topics for the topic list screen and publishes them through
 * LiveData. Each loader sets loading to true, takes the first emission of its use case, merges it
 * into the shared list and then sets loading to false. All three loaders feed the same accumulated
 * list.
 */
package com.torberio.scoop.presentation.discovery.category

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torberio.scoop.domain.model.category.CategoryTopic
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.presentation.uikit.extension.Event
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import com.torberio.scoop.domain.usecase.discovery.category.GetCategoriesUseCase
import com.torberio.scoop.domain.usecase.discovery.category.GetDiscoverBrandUseCase
import com.torberio.scoop.domain.usecase.discovery.category.GetVendorPublisherUseCase

class CategoryTopicViewModel @Inject constructor(
    private val getCategoriesUseCase: GetCategoriesUseCase,

    private val getDiscoverBrandUseCase: GetDiscoverBrandUseCase,

    private val vendorPublisherUseCase: GetVendorPublisherUseCase
) : ViewModel() {

    val loading = MutableLiveData<Event<Boolean>>()

    val categories = MutableLiveData<List<CategoryTopic>>()

    /**
     * Grows across pages and loaders and is never cleared here; categories receives a copy of it.
     */
    val loadedTopics = ArrayList<CategoryTopic>()

    fun getCategories(itemType: ItemType) {
        viewModelScope.launch {
            loading.value = Event(true)
            // If the use case throws, the coroutine ends before loading is reset to false.
            handleItems(getCategoriesUseCase(itemType).first())
            loading.value = Event(false)
        }
    }

    fun getBrands(itemType: ItemType, page: Int = 1) {
        viewModelScope.launch {
            loading.value = Event(true)
            handleItems(getDiscoverBrandUseCase(itemType, page).first())
            loading.value = Event(false)
        }
    }

    fun getVendorPublisher(page: Int = 1) {
        viewModelScope.launch {
            loading.value = Event(true)
            handleItems(vendorPublisherUseCase(page).first())
            loading.value = Event(false)
        }
    }

    // Appends only topics whose slug is not loaded yet and publishes the whole list.
    private fun handleItems(items: List<CategoryTopic>) {
        if (items.isEmpty()) return
        // Example: with slugs a and b loaded, a page of b and c appends only c and publishes a, b,
        // c, while a page holding only known slugs publishes nothing.
        val newItems = items.filter { item -> loadedTopics.none { it.slug == item.slug } }
        if (newItems.isNotEmpty()) {
            loadedTopics.addAll(newItems)
            categories.value = loadedTopics.toList()
        }
    }

}
