/*
 * Runs one of several actions on a catalog fragment, chosen by kind, so one Function0 class can
 * serve as different callbacks. Kinds 0 and 4 refresh or retry the paging adapter, and 1 clears
 * the view model's toggle. Kind 2 reads the section type argument, 3 computes the grid column
 * count, and any other value refreshes the adapter and shows a toast.
 */
package unnamed

import android.os.Build
import com.torberio.scoop.domain.model.collection.uimodel.type.CatalogSectionType
import com.torberio.scoop.presentation.library.catalog.CatalogItemLibraryFragment
import com.torberio.scoop.presentation.uikit.extension.calculateNumberOfGridColumn
import com.torberio.scoop.presentation.uikit.extension.showCustomToast

class CatalogFragmentAction(private val fragment: CatalogItemLibraryFragment, private val kind: Int): Function0<Any?> {
    override fun invoke(): Any? {
        // Kinds 2 and 3 return a computed value and the rest return Unit, hence the Any? result.
        return when (this.kind) {
            0 -> {
                fragment.adapter?.refresh()
                Unit
            }
            1 -> {
                fragment.itemViewModel.toggleState.value = false;
                Unit
            }
            2 -> {
                // Yields null when the fragment has no arguments or the stored value is not a
                // CatalogSectionType.
                fragment.arguments?.let { bundle ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        // On API 34 and up the typed overload is used; older levels fall back to
                        // the deprecated untyped call with a safe cast.
                        bundle.getParcelable("sectionType", CatalogSectionType::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        bundle.getParcelable("sectionType") as? CatalogSectionType
                    }
                };
            }
            3 -> {
                calculateNumberOfGridColumn(fragment.requireContext());
            }
            4 -> {
                fragment.adapter?.retry()
                Unit
            }
            else -> {
                fragment.adapter?.refresh()
                fragment.showCustomToast("Unduhan berhasil dihapus.")
                Unit
            }
        }
    }
}
