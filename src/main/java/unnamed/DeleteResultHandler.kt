/*
 * Reports a delete result to the user: null is ignored, a DomainResource.Success refreshes the
 * fragment's adapter when there is one and shows the success text, and any other value shows the
 * failure text.
 */
package unnamed

import com.torberio.scoop.domain.model.base.DomainResource
import com.torberio.scoop.presentation.library.catalog.CatalogItemLibraryFragment
import com.torberio.scoop.presentation.uikit.extension.showCustomToast

/** Shows the outcome of deleting content and refreshes the list on success. */
class DeleteResultHandler(
    val fragment: CatalogItemLibraryFragment,
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        result ?: return
        if (result is DomainResource.Success<*>) {
            fragment.adapter?.refresh()
            val msgSuccess = fragment.getString(StringResources.delete_content_success)
            fragment.showCustomToast(msgSuccess, 1)
        } else {
            val msgSuccess = fragment.getString(StringResources.delete_content_failed)
            fragment.showCustomToast(msgSuccess, 1)
        }
    }
}
