/*
 * Holds two inverse multimaps linking observer entries and keys; removeObserver unlinks a key from
 * both.
 */
package unnamed

internal class CallbackRegistry {
    val observers = MultiValueMap<ObserverEntry, ObserverKey>()
    val keys = MultiValueMap<ObserverKey, ObserverEntry>()

    fun removeObserver(key: ObserverKey) {
        // A key maps to one entry or a MultiValue of entries, and each linked entry drops the key
        // by identity.
        val valueRef = keys.map.remove(key) ?: return
        if (valueRef is MultiValue<*>) {
            valueRef.forEach { value -> observers.removeValueIf(value as ObserverEntry) { it === key } }
            return
        }
        observers.removeValueIf(valueRef as ObserverEntry) { it === key }
    }
}
