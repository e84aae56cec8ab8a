/*
 * Holds the value in Compose snapshot state, so reads during composition are tracked. The backup
 * starts equal to it and never changes, since setCurrentValue writes only the current state.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf

private class MutableStateHolder<T>(value: T) : WrappedNode() {
    private val stateValue = mutableStateOf(value)

    private val backupState = mutableStateOf(value)

    override fun currentValue(): T = stateValue.value

    override fun backupValue(): Any? = backupState.value

    override fun setCurrentValue(value: T) {
        stateValue.value = value
    }

    override fun updateTransition(other: AnimatableValue<*, *>) = Unit

    override fun reset() = Unit
}
