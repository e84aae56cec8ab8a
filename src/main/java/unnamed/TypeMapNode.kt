/*
 * Stores class-to-value entries as an immutable linked chain. `get` walks the chain until a key
 * matches and casts that value. `with` first drops any existing entry for the key, copying nodes
 * only where the rest changed and otherwise reusing them, then prepends the new value; a null
 * value only removes. `toString` lists entries oldest first.
 */
package unnamed

import kotlin.reflect.KClass

class TypeMapNode(
    private val keyClass: KClass<Any>,
    private val value: Any,
    private val next: TypeMap
) : TypeMap() {

    override fun get(kc: KClass<Any>): Any? {
        return if (kc == keyClass) kc.java.cast(value) else next.get(kc)
    }

    override fun with(kc: KClass<Any>, value: Any?): TypeMap {
        var newNext: TypeMap = next
        if (kc != keyClass) {
            val withoutKey = next.with(kc, null)
            newNext = if (withoutKey !== next) {
                TypeMapNode(keyClass, this.value, withoutKey)
            } else {
                this
            }
        }
        if (value != null) {
            newNext = TypeMapNode(kc, value, newNext)
        }
        return newNext
    }

    override fun toString(): String = generateSequence(this) {
        it.next as? TypeMapNode
    }.toList().reversed().joinToString(
        separator = ", ",
        prefix = "{",
        postfix = "}"
    ) {
        "${it.keyClass.simpleName}=${it.value}"
    }
}
