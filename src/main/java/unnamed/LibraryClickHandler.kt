/*
 * Click listener for a library fragment: it rebuilds the content tabs, then loads a page in a
 * coroutine on the fragment's lifecycle scope. It loads page 0 when kind is 0 and page 1 for any
 * other kind.
 */
package unnamed

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.torberio.scoop.presentation.library.main.NewLibraryFragment
import kotlinx.coroutines.launch

class LibraryClickHandler(
    val fragment: NewLibraryFragment,
    val kind: Int
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // The clicked view is ignored and only kind picks the page; for example, kind 2 loads
        // position 1.
        when (kind) {
            0 -> {
                fragment.setupContentTabs()
                // The coroutine belongs to the fragment's lifecycleScope, so it is cancelled when
                // that lifecycle is destroyed.
                fragment.lifecycleScope.launch {
                    fragment.loadPageContent(
                        position = 0
                    )
                }
            }
            else -> {
                fragment.setupContentTabs()
                fragment.lifecycleScope.launch {
                    fragment.loadPageContent(
                        position = 1
                    )
                }
            }
        }
    }
}
