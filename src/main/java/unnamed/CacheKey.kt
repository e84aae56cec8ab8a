/*
 * Value key made of a string plus string extras, compared on both. The extras are copied into a
 * LinkedHashMap and wrapped read-only, so later edits to the caller's map never change the key.
 */
package unnamed

class CacheKey @JvmOverloads constructor(
	val key: String,
	extras: Map<String, String> = emptyMap()
) {
	val extras: Map<String, String> = java.util.Collections.unmodifiableMap(LinkedHashMap(extras))

	fun copy(key: String = this.key, extras: Map<String, String> = this.extras): CacheKey {
		return CacheKey(key, extras)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		return other is CacheKey && key == other.key && extras == other.extras
	}

	override fun hashCode(): Int {
		// Map equality ignores order, so keys with the same pairs in any order are equal and hash
		// alike.
		return extras.hashCode() + key.hashCode() * 31
	}

	override fun toString(): String {
		return "Key(key=$key, extras=$extras)"
	}
}
