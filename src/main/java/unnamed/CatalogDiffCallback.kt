package unnamed

import androidx.fragment.app.Fragment
import com.torberio.scoop.domain.model.collection.uimodel.ItemCollectionUiModel
import com.torberio.scoop.presentation.library.catalog.CatalogItemLibraryFragment
import com.torberio.scoop.presentation.library.catalog.CatalogLibraryAdapter
import com.torberio.scoop.presentation.library.dialog.ItemChoiceCollectionBottomSheet
import com.torberio.scoop.presentation.library.dialog.ItemShareBottomSheet
import com.torberio.scoop.presentation.library.mycollection.add.AddCollectionBottomSheetDialog

/**
 * Taps on a catalog row: the row itself asks the item's status (open, download or expired), its
 * menu opens the choice sheet of the item.
 */
class CatalogDiffCallback(private val fragment: CatalogItemLibraryFragment) : CatalogLibraryAdapter.CatalogListener {
    override fun onItemClicked(item: ItemCollectionUiModel) {
        fragment.itemViewModel.select(item)
    }

    override fun onItemChoiceClicked(item: ItemCollectionUiModel) {
        showItemChoices(fragment, item) { fragment.itemViewModel.requestDeleteItem(item) }
    }
}

/**
 * The choice sheet of a library item over [fragment]: delete its download ([onDeleteDownload]), add it to a collection,
 * or share it.
 */
fun showItemChoices(fragment: Fragment, item: ItemCollectionUiModel, onDeleteDownload: () -> Unit) {
    val sheet = ItemChoiceCollectionBottomSheet.newInstance(item)
    sheet.setOnDeleteDownloadedItem {
        sheet.dismiss()
        onDeleteDownload()
    }
    sheet.setOnAddCollection {
        sheet.dismiss()
        AddCollectionBottomSheetDialog.newInstance(item.itemId)
            .show(fragment.childFragmentManager, AddCollectionBottomSheetDialog::class.java.simpleName)
    }
    sheet.setOnShareProduct {
        sheet.dismiss()
        ItemShareBottomSheet.newInstance(item)
            .show(fragment.childFragmentManager, ItemShareBottomSheet::class.java.simpleName)
    }
    sheet.show(fragment.childFragmentManager, "dialogChoice")
}
