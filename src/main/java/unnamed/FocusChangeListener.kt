/*
 * Routes a focus change to one of seven behaviors chosen by kind, each casting target to the type
 * that behavior expects. Kind 0 recomputes and applies a settings state, and kind 1 hides the
 * keyboard once no field in a group has focus. Kind 2 and the default open a search results screen
 * when a search field gains focus. Kind 3 updates a search state, kind 4 collapses an app bar, and
 * kind 5 hides the keyboard when a search view loses focus. Target and kind must match, or the
 * cast fails at the first focus change.
 */
package unnamed

import android.view.View
import android.widget.EditText

import androidx.core.os.bundleOf

import com.torberio.scoop.databinding.ActivityPremiumPackageBinding
import com.torberio.scoop.presentation.discovery.DiscoverMainFragment
import com.torberio.scoop.presentation.search.searchResult.SearchResultActivity
import com.torberio.scoop.presentation.store.StoreFragment
import com.torberio.scoop.presentation.uikit.extension.startActivityAnotherModule
import com.google.android.material.internal.ViewUtils
import com.google.android.material.search.SearchView

class FocusChangeListener(@JvmField val target: Any?, @JvmField val kind: Int) :
    View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (kind) {
            0 ->
                with(target as SettingsHolder) {
                    applyState(computeState())
                }
            1 -> {
                // Returning while any field still has focus keeps the keyboard up as focus moves
                // between fields of the group.
                val edits = target as Array<EditText>
                edits.forEach {
                    if (it.hasFocus()) return
                }
                ViewUtils.hideKeyboard(view!!, false)
            }
            2 ->
                with(target as DiscoverMainFragment) {
                    if (hasFocus) {
                        // Clearing focus lets a later tap refocus the field and fire this listener
                        // again; a field that kept focus would open the search screen only once.
                        binding?.searchCollection?.clearFocus()
                        startActivityAnotherModule(
                            "com.torberio.scoop.presentation.search.searchResult.SearchResultActivity",
                            bundleOf("searchActive" to true)
                        )
                    }
                }
            3 ->
                (target as SearchState).also {
                    // The flag is stored before refreshState so the refresh sees it; losing focus
                    // also deactivates the search and clears pending.
                    it.focused = hasFocus
                    it.refreshState()
                    if (!hasFocus) {
                        it.setActive(false)
                        it.pending = false
                    }
                }
            4 ->
                (target as ActivityPremiumPackageBinding).appbar.setExpanded(false, true)
            5 ->
                (target as SearchView).apply {
                    if (!hasFocus) ViewUtils.hideKeyboard(view!!, isUseWindowInsetsController)
                }
            else ->
                with(target as StoreFragment) {
                    if (hasFocus) {
                        binding?.etSearch?.clearFocus()
                        startActivity(SearchResultActivity.newIntent(requireContext(), true))
                    }
                }
        }
    }
}
