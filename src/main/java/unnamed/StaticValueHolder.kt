/*
 * Supplies a fixed value: create wraps it in a ComputedValueState, flagging whether it is null,
 * and read returns it.
 */
package unnamed

data class StaticValueHolder(val value: Any?) : ValueHolderFactory {
    override fun create(source: StateSource): ComputedValueState =
        ComputedValueState(source, value, value == null, null, null, null, false)

    override fun read(readable: Readable): Any? = value
}
