/*
 * Loads one discover section through the view model's repository and picks the call by an integer
 * code. The codes 0, 1 and 2 select fixed sections, and any other value loads the editor's choice
 * books.
 */
package unnamed

import com.torberio.scoop.domain.model.discovery.type.DiscoverSectionType
import com.torberio.scoop.presentation.discovery.item.book.NewDiscoverBookViewModel

class DiscoverSectionLoader(
    private val sectionType: Int,
    private val viewModel: NewDiscoverBookViewModel
) {
    suspend operator fun invoke() = viewModel.run {
        when (sectionType) {
            0 -> repository.loadSectionItems(DiscoverSectionType.MostPurchasedMagazine)
            1 -> repository.topVendorPublisherSection()
            2 -> repository.similarToProductSection()
            else -> repository.loadSectionItems(DiscoverSectionType.EditorChoicePickBook)
        }
    }

}
