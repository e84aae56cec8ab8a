/*
 * Holds one nullable value for a single key, matched by identity; the value starts as null.
 */
package unnamed

class StateSlot<T>(
    private val key: StateKey<T>
) : ConditionalMapper<T>() {

    private val valueState: MutableStateHolder<T?> = ComposeStateFactory.mutableStateOf(null)

    override fun matches(key: StateKey<*>): Boolean = key === this.key

    @Suppress("UNCHECKED_CAST")
    override fun <V> map(key: BaseStateKey<V>): V? {
        // Throws IllegalStateException for any other key instance, so callers must check matches
        // first.
        check(key === this.key)
        return valueState.value as? V
    }
}
