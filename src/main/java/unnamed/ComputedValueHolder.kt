/*
 * Wraps a compute function: createState seeds a new ComputedValueState with it, and computeValue
 * simply applies it to the readable.
 */
package unnamed

data class ComputedValueHolder(
    val compute: Function1<Readable, Any?>,
) : ValueHolderFactory {

    override fun createState(source: StateSource): ComputedValueState {
        return ComputedValueState(source, null, false, null, null, compute, false)
    }

    override fun computeValue(readable: Readable): Any? {
        return compute.invoke(readable)
    }
}
