/*
 * Shared no-op () -> Unit for callbacks that must do nothing.
 */
package com.torberio.scoop.presentation.library.fragment.collection

internal object EmptyBottomSheetAction : () -> Unit {
	override fun invoke() = Unit
}
