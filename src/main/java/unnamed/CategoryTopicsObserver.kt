package unnamed

import androidx.lifecycle.Observer
import com.torberio.scoop.domain.model.category.CategoryTopic
import com.torberio.scoop.presentation.discovery.category.CategoryTopicActivity

/**
 * Shows each published topic list in the activity's list.
 */
class CategoryTopicsObserver(private val activity: CategoryTopicActivity) : Observer<List<CategoryTopic>> {
    override fun onChanged(value: List<CategoryTopic>) {
        activity.adapter.submitList(value)
    }
}
