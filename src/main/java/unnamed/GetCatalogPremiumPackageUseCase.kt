package unnamed

import androidx.paging.PagingData
import androidx.paging.filter
import com.torberio.scoop.data.remote.responses.category.premium.catalog.ItemCatalogResponse
import com.torberio.scoop.data.utils.state.common.ResultState
import com.torberio.scoop.data.repository.premium.PremiumRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.single

/**
 * Pages the catalog of the package named [packageName]; its slug is looked up among all premium
 * packages. A non-empty [searchQuery] keeps only the items whose name contains it, ignoring case.
 */
class GetCatalogPremiumPackageUseCase @Inject constructor(
    private val repository: PremiumRepository,
    private val getAllPremiumPackages: GetAllPremiumPackagesUseCase
) {

    operator fun invoke(packageName: String, searchQuery: String): Flow<PagingData<ItemCatalogResponse>> = flow {
        val packages = getAllPremiumPackages().single()
        val slug = (packages as? ResultState.Success)?.data
            ?.firstOrNull { it.name == packageName }?.slug
        // An unknown package or a failed lookup pages nothing.
        if (slug == null) emit(PagingData.empty()) else emitAll(repository.getItemPremiumCatalog(slug).map { data ->
            if (searchQuery.isEmpty()) data
            else data.filter { it.name.contains(searchQuery, ignoreCase = true) }
        })
    }
}
