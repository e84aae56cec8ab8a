/*
 * Reacts to each collection result pushed to the store screen by updating its continue-reading
 * section; null values are ignored. On success it shows the section, using a 1000 ms fade and a
 * configuration load only while the fragment's needsInitialLoad flag is set. It then deletes
 * downloaded files for inactive items and submits up to ten active items to the adapter, scrolling
 * to the top when the first item changes. On error the section fades out.
 */
package unnamed

import com.torberio.scoop.domain.model.collection.uimodel.ItemCollectionUiModel
import com.torberio.scoop.presentation.store.StoreFragment
import com.torberio.scoop.presentation.uikit.extension.setGoneWithFade
import com.torberio.scoop.presentation.uikit.extension.setVisible
import com.torberio.scoop.presentation.uikit.extension.setVisibleWithFade

class StoreCollectionObserver(fragment: StoreFragment) : (Any?) -> Unit {
  private val fragment: StoreFragment

  init {
    this.fragment = fragment
  }

  override fun invoke(value: Any?) {
    if (value != null) {
      val currentData = value as DataResult<List<ItemCollectionUiModel>>
      when(currentData){
          is DataResult.Success ->  {
            if (fragment.needsInitialLoad) {
              fragment.binding.llContinueReading.setVisibleWithFade(1000L)
              fragment.configViewModel.loadConfiguration()
              // The flag is cleared after loadConfiguration is called, so every later success
              // takes the plain setVisible branch.
              fragment.needsInitialLoad = false
            } else {
              fragment.binding.llContinueReading.setVisible()
            }
            val items: Iterable<ItemCollectionUiModel> = currentData.data
            val activeItems = ArrayList<ItemCollectionUiModel>()
            val expiredItems = ArrayList<ItemCollectionUiModel>()
            for (element in items) {
              if (element.isActive) {
                activeItems.add(element)
              } else {
                expiredItems.add(element)
              }
            }
            for (element: ItemCollectionUiModel in expiredItems) {
              fragment.collectionItemViewModel.deleteDownloadedFile(fragment.requireContext(), element.itemId) { }
            }
            // Items keep their incoming order, so 15 active items become the first 10 of them.
            val limit: List<ItemCollectionUiModel> = activeItems.take(10)
            // This is captured before submitList, because the callback runs after the new list has
            // replaced currentList.
            val firstItemId = fragment.continueReadingAdapter?.currentList?.firstOrNull()?.itemId
            fragment.continueReadingAdapter?.submitList(limit) {
              if (firstItemId != limit.firstOrNull()?.itemId) {
                fragment.binding.rvContinueReading.scrollToPosition(0)
              }
            }
          }
          is DataResult.Error -> fragment.binding.llContinueReading.setGoneWithFade(1000L)
      }
    }
  }
}
