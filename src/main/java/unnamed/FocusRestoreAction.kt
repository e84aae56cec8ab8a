package unnamed

/**
 * Focus callback of a [FocusOwner]. Mode 0 saves the focused child unless focus
 * restoration is enabled; any other mode restores the focused child and, when
 * that fails, falls back to the owner's [FocusOwner.focusedItem].
 */
class FocusRestoreAction(
    val owner: FocusOwner,
    val mode: Int,
) : (Any?) -> Any? {

    override fun invoke(param: Any?): Any? {
        // The parameter must be a FocusRestoreScope, or this throws ClassCastException.
        val scope = param as FocusRestoreScope
        when (mode) {
            0 -> if (!UiFlags.isFocusRestorationEnabled) {
                saveFocusedChild(owner)
            }
            else -> if (!restoreFocusedChild(owner)) {
                // An inactive focused item leaves a failed restore as it is.
                if (owner.focusedItem != FocusItem.Inactive) {
                    if (owner.focusedItem == FocusItem.Disabled) {
                        // A disabled focused item is not asked for focus. The scope is flagged as
                        // processing a restore event instead.
                        scope.isProcessingRestoreEvent = true
                    } else {
                        owner.focusedItem.requestFocus()
                    }
                }
            }
        }
        return Unit
    }
}
