/*
 * Returns the host activity's ViewModelStore on each call, and throws if the fragment has no
 * activity.
 */
package com.torberio.scoop.presentation.library.fragment.collection

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(
        private val fragment: Fragment,
) : () -> ViewModelStore {
	override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
