/*
 * Acts as a callback for the full category list, passed as an untyped value. A non-null list stops
 * the loading shimmer, adds one chip per category with its checked state, and is stored as a
 * mutable copy in the activity's selected categories.
 */
package unnamed

import com.torberio.scoop.domain.model.category.CategoryTopic
import com.torberio.scoop.presentation.favoritecategory.FavoriteCategoryActivity
import com.torberio.scoop.presentation.uikit.extension.addChipChildren

internal class FavoriteCategoryChipsUpdater(
    private val activity: FavoriteCategoryActivity,
) : (Any?) -> Unit {

    override fun invoke(categoriesAll: Any?) {
        // A null value leaves the shimmer, chips and selection unchanged.
        if (categoriesAll != null) {
            categoriesAll as List<CategoryTopic>
            activity.binding.shimmerView.stopShimmer()
            for (category in categoriesAll) {
                activity.binding.groupCategory.addChipChildren(
                    id = category.id,
                    title = category.name,
                    isCheck = category.isChecked
                )
            }

            activity.selectedCategories = categoriesAll.toMutableList()
        }
    }
}
