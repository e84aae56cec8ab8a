/*
 * Supplies ViewModel creation extras, preferring the given producer and falling back to the host
 * activity's defaults.
 */
package com.torberio.scoop.presentation.library.fragment.collection

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(
        private val extrasProducer: (() -> CreationExtras)?,
        private val fragment: Fragment,
) : () -> CreationExtras {
	/**
	 * The fallback calls requireActivity, which throws when the fragment is detached.
	 */
	override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
