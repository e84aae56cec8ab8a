/*
 * Runs one of four author-detail actions, chosen by the fixed actionId given at construction: the
 * filter bottom sheet, the store search screen, a flip animation on the list-mode icon, or the
 * product detail screen for the id passed in. Each call to invoke reads or updates the activity's
 * view model and binding directly.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import com.torberio.scoop.domain.model.catalog.CatalogViewSource
import com.torberio.scoop.domain.model.filter.CatalogSortOption
import com.torberio.scoop.domain.model.filter.SearchFilterParam
import com.torberio.scoop.presentation.author.AuthorDetailActivity
import com.torberio.scoop.presentation.detailProduct.DetailProductActivity
import com.torberio.scoop.presentation.filter.NewSearchFilterBottomSheetDialog
import com.torberio.scoop.presentation.search.searchResult.SearchResultActivity
import com.torberio.scoop.presentation.uikit.extension.hideDialog

class AuthorDetailClickHandler(
    private val activity: AuthorDetailActivity,
    private val actionId: Int
) : Function1<Any?, Unit> {

    override fun invoke(param: Any?) {
        when (actionId) {
            0 -> {
                // The starting filter falls back in order: the current filter, then the default
                // filter, then a new param sorted by newest. The view source depends on whether
                // the screen shows an author or a vendor.
                val dialog = NewSearchFilterBottomSheetDialog.newInstance(
                    activity.viewModel.filterParam.value
                        ?: activity.viewModel.defaultFilterParam.value
                        ?: SearchFilterParam(sortBy = CatalogSortOption.NEWEST),
                    CatalogSortOption.NEWEST,
                    if (activity.viewModel.isAuthorSource.value) CatalogViewSource.AuthorDetail else CatalogViewSource.VendorDetail
                )
                dialog.setOnFilterApplied { filterParam ->
                    activity.viewModel.applyFilter(filterParam)
                    
                    // For example, no category and a sort equal to defaultSortBy gives false,
                    // while any non-empty category gives true whatever the sort.
                    val hasFilter = !filterParam.category.isNullOrEmpty() || 
                                   filterParam.sortBy != activity.viewModel.defaultSortBy
                    activity.setFilterState(hasFilter)
                }
                dialog.show(activity.hideDialog("filterDialog"), "filterDialog")
            }
            1 -> {
                activity.startActivity(SearchResultActivity.newIntent(activity, isStoreFlow = true))
            }
            2 -> {
                // The camera distance is scaled by screen density so the rotation's perspective
                // looks alike across screens; a density of 2 gives 16000.
                val scale = activity.resources.displayMetrics.density
                activity.binding.ivListMode.cameraDistance = 8000 * scale

                // The 600 ms flip is split into two 300 ms halves. The first turns the icon
                // edge-on at 90 degrees, and the second starts from -90 degrees so the icon turns
                // back into view from the other side.
                val firstHalf =
                    ObjectAnimator.ofFloat(activity.binding.ivListMode, "rotationY", 0f, 90f)
                val secondHalf =
                    ObjectAnimator.ofFloat(activity.binding.ivListMode, "rotationY", -90f, 0f)

                firstHalf.duration = 300
                secondHalf.duration = 300

                firstHalf.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    // The second half starts only when the first half ends, so the two halves
                    // never overlap.
                    override fun onAnimationEnd(animation: Animator) { secondHalf.start() }
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })

                firstHalf.start()
            }
            else -> {
                // Any actionId other than 0 to 2 ends up here, and param must be a String, or the
                // cast throws ClassCastException.
                val productId = param as String
                DetailProductActivity.start(activity, productId)
            }
        }
    }
}
