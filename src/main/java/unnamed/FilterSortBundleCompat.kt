package unnamed

import android.os.Bundle
import com.torberio.scoop.domain.model.filter.CatalogSortOption

/**
 * Reads the sort option that BottomSheetSearchSortDialogFragment stores under "filterSort", with
 * the typed getParcelable of API 33 and later.
 */
object FilterSortBundleCompat {
    @JvmStatic
    fun getFilterSort(bundle: Bundle): CatalogSortOption? =
        bundle.getParcelable("filterSort", CatalogSortOption::class.java)
}
