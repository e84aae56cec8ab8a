/*
 * Returns the host activity's default ViewModel factory, looked up anew on each call.
 */
package com.torberio.scoop.presentation.library.fragment.collection

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelProviderFactoryProducer(
        private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
	/**
	 * Throws if the fragment is not attached to an activity.
	 */
	override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
