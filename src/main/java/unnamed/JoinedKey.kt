/*
 * Pairs two values as a key; equality comes from the data class, and the hash uses enum ordinals.
 */
package unnamed

data class JoinedKey(val left: Any?, val right: Any?) {
    // Enum values hash by their ordinal
    override fun hashCode(): Int {
        val leftHash = when (left) {
            is Enum<*> -> left.ordinal
            null -> 0
            else -> left.hashCode()
        }
        val rightHash = when (right) {
            is Enum<*> -> right.ordinal
            null -> 0
            else -> right.hashCode()
        }
        // With an enum of ordinal 2 on the left and null on the right, the hash is 0 + 2 * 31 =
        // 62.
        return rightHash + leftHash * 31
    }
}
