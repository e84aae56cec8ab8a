/*
 * Handles a tap on a collection row by branching on the mode fixed at construction. Mode 0 starts
 * a screen effect on the content view model and selects the collection. Any other mode opens a
 * choice bottom sheet whose delete, add and share callbacks are wired to the collection and
 * fragment. Both branches do nothing when the view holder has no listener.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.torberio.scoop.domain.model.collection.uimodel.ItemCollectionUiModel
import com.torberio.scoop.presentation.library.dialog.ItemChoiceCollectionBottomSheet
import com.torberio.scoop.presentation.uikit.extension.hideDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CollectionClickHandler(
    private val owner: CollectionAdapter.ViewHolder,
    private val mode: Int,
) : (ItemCollectionUiModel) -> Unit {
    override fun invoke(collection: ItemCollectionUiModel) {
        when (mode) {
            0 -> owner.listener?.let {
                // The listener is cast without a check, so a listener that is not a
                // FragmentCollectionListener throws ClassCastException.
                val fragment = (it as FragmentCollectionListener).fragment
                val vm = fragment.contentViewModel
                // launch returns without waiting for its block, so the select call below does not
                // wait for the effect to finish.
                vm.viewModelScope.launch(
                    Dispatchers.Main,
                    block = ScreenEffectLambda(vm, true, null, 1)
                )
                fragment.collectionItemViewModel.select(collection)
            }
            else -> owner.listener?.let {
                val listener = it as FragmentCollectionListener
                val sheet = ItemChoiceCollectionBottomSheet.newInstance(collection)
                val fragment = listener.fragment
                sheet.onDeleteDownloadedItem = CollectionActionHandler(sheet, fragment, collection)
                sheet.onAddCollection = CollectionActionHandler(sheet, collection, fragment, 1)
                sheet.onShareProduct = CollectionActionHandler(sheet, collection, fragment, 2)
                // Both calls use the "dialogChoice" tag, so they must keep the same value.
                sheet.show(hideDialog(fragment, "dialogChoice"), "dialogChoice")
            }
        }
    }
}
