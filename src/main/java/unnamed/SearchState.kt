package unnamed

/** A focus target of FocusChangeListener (kind 3): a field's focus, active and pending flags. */
interface SearchState {
    var focused: Boolean
    var pending: Boolean
    fun refreshState()
    fun setActive(active: Boolean)
}
