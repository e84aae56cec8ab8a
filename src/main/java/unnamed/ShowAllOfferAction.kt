/*
 * A single callback whose behavior is chosen by actionId. 0 opens product detail for a product id,
 * 1 plays a flip animation on the list-mode icon, and any other id opens the sort bottom sheet.
 */
package unnamed

import android.animation.ObjectAnimator
import android.view.View

import com.torberio.scoop.domain.model.discovery.type.DiscoverSectionType
import com.torberio.scoop.domain.model.filter.CatalogSortOption
import com.torberio.scoop.presentation.detailProduct.DetailProductActivity
import com.torberio.scoop.presentation.search.searchResult.bottomSheet.BottomSheetSearchSortDialogFragment
import com.torberio.scoop.presentation.store.showAllOffer.ShowAllOfferActivity

class ShowAllOfferAction(
    private val activity: ShowAllOfferActivity,
    private val actionId: Int
) : Function1<Any?, Unit> {

    /**
     * The expected type of value depends on actionId: a String id for 0 and a View otherwise. Any
     * other type throws ClassCastException.
     */
    override operator fun invoke(value: Any?) {
        when (actionId) {
            0 -> {
                val productId = value as String
                DetailProductActivity.Companion.start(activity, productId, activity.viewModel.detailSource)
            }
            1 -> {
                val view = value as View
                val scale = activity.resources.displayMetrics.density
                // Scaling by density keeps the perspective of the 3D rotation similar across
                // screens; for example, density 2.75 gives 22000.
                val cameraDistance = scale * 8000f
                activity.binding.ivListMode.cameraDistance = cameraDistance

                // The first half turns the icon edge-on, from 0 to 90 degrees; the second runs
                // from -90 back to 0 to finish the flip, 300 ms each.
                val firstAnimator = ObjectAnimator.ofFloat(activity.binding.ivListMode, "rotationY", 0f, 90f)
                val secondAnimator = ObjectAnimator.ofFloat(activity.binding.ivListMode, "rotationY", -90f, 0f)
                firstAnimator.setDuration(300L)
                secondAnimator.setDuration(300L)
                // secondAnimator is only handed to the listener here; this method never starts it.
                firstAnimator.addListener(RotationAnimatorListener(7, activity, secondAnimator))
                firstAnimator.start()
            }
            else -> {
                val view = value as View
                // The sheet opens with the current sort. selectedSort.value must be a
                // CatalogSortOption or the cast throws, and free-items mode is on only for the
                // FreeBooks section.
                val sortOption = BottomSheetSearchSortDialogFragment.Companion.newInstance(
                    filterSort = activity.viewModel.selectedSort.value as CatalogSortOption,
                    isFreeItems = activity.viewModel.sectionType.value == DiscoverSectionType.FreeBooks
                )
                // The applied-filter callback is set before show, so it is in place when the sheet
                // appears.
                sortOption.setOnFilterApplied(SwitchedLambda(15, activity, sortOption))
                sortOption.show(activity.supportFragmentManager, sortOption.getTag())
            }
        }
    }
}
