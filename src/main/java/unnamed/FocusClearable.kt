package unnamed

/**
 * Interface for a component that can clear its own focus.
 */
interface FocusClearable {
    /**
     * force defaults to false, so calling clearFocus() with no argument is the non-forced call.
     */
    fun clearFocus(force: Boolean = false)
}
