package unnamed

/** A focus target of FocusChangeListener (kind 0) that recomputes its state and applies it. */
interface SettingsHolder {
    fun computeState(): Boolean
    fun applyState(state: Boolean)
}
