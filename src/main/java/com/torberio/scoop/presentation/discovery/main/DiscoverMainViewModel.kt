/*
 * Loads discover packages from a use case flow on the IO dispatcher, replaces each package's
 * thumbnail with a local drawable chosen by its slug, and publishes the mapped list through
 * LiveData. Every emission replaces the whole published list.
 */
package com.torberio.scoop.presentation.discovery.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torberio.scoop.domain.model.discovery.DiscoverPackage
import com.torberio.scoop.domain.usecase.discovery.GetDiscoverPackagesUseCase
import com.torberio.scoop.presentation.R
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DiscoverMainViewModel @Inject constructor(
    private val getDiscoverPackagesUseCase: GetDiscoverPackagesUseCase
) : ViewModel() {

    private val _packages = MutableLiveData<List<DiscoverPackage>>()
    val packages: LiveData<List<DiscoverPackage>> = _packages

    /**
     * Slug-to-drawable lookup; slugs must match the backend values exactly.
     */
    private val imagePackagesMap = mapOf(
        "full-premium-package" to R.drawable.ic_full_premium,
        "fiction-premium-package" to R.drawable.ic_fiction_premium,
        "kids-premium-package" to R.drawable.ic_kids_premium,
        "full-premium-package-1-year" to R.drawable.ic_full_premium_one_year,
        "non-fiction-premium-package" to R.drawable.ic_non_fiction_premium
    )

    /**
     * postValue is required because collection runs off the main thread; each call starts a new
     * collector.
     */
    fun getDiscoverPackages() = viewModelScope.launch(Dispatchers.IO) {
        getDiscoverPackagesUseCase().collect {
            _packages.postValue(mapWithImageResource(it))
        }
    }

    private fun mapWithImageResource(list: List<DiscoverPackage>): List<DiscoverPackage> {
        return list.map {
            it.copy(
                imageThumbnail = imagePackagesMap[it.slug] ?: R.drawable.ic_full_premium
            )
        }
    }

}
