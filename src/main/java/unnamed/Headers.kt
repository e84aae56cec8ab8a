package unnamed

import java.util.Locale
import java.util.TreeMap

/**
 * Header fields stored as a flat array of alternating names and values.
 */
class Headers internal constructor(internal val namesAndValues: Array<String>) : Iterable<Pair<String, String>> {
    /**
     * Returns the value for the specified field name, or null.
     */
    operator fun `get`(name: String): String? = HeadersCommon.commonHeadersGet(namesAndValues, name)

    /**
     * Returns a case-insensitive map from lowercased header names to all of their values.
     */
    fun toMultimap(): TreeMap<String, MutableList<String>> {
        // Keys are lowercased and also compared case-insensitively, so lookups match in any case.
        val result = TreeMap<String, MutableList<String>>(String.CASE_INSENSITIVE_ORDER)
        for (i in 0 until size()) {
            // Locale.US keeps lowercasing the same on every device locale; Turkish rules would map
            // "I" to a dotless i.
            val name = HeadersCommon.commonName(this, i).lowercase(Locale.US)
            var values = result[name]
            if (values == null) {
                // Most names carry one or two values.
                values = ArrayList(2)
                result[name] = values
            }
            // Values keep the order in which they appear in the headers.
            values.add(HeadersCommon.commonValue(this, i))
        }
        return result
    }

    override fun equals(other: Any?): Boolean = HeadersCommon.commonEquals(this, other)

    override fun hashCode(): Int = HeadersCommon.commonHashCode(this)

    override fun iterator(): Iterator<Pair<String, String>> = HeadersCommon.commonIterator(this)

    /**
     * Returns the number of header fields in this set
     */
    fun size(): Int {
        // Names and values alternate, so 6 array entries hold 3 headers.
        return namesAndValues.size / 2
    }

    override fun toString(): String = HeadersCommon.commonToString(this)

    class Builder {
        // Starts with room for 10 name/value pairs before growing.
        internal val namesAndValues = ArrayList<String>(20)

        /**
         * Adds a header with the specified name and value.
         */
        fun add(name: String, value: String) {
            HeadersCommon.commonAdd(this, name, value)
        }

        /**
         * Adds a header with the specified name and value without checking the name.
         */
        fun addLenient(name: String, value: String) = HeadersCommon.commonAddLenient(this, name, value)

        /**
         * Parses and adds a header line of the form `name:value`.
         */
        fun addLine(line: String) {
            // The search starts at index 1 so a leading colon stays in the name: ":status:200"
            // gives name ":status" and value "200".
            val index = line.indexOf(':', 1)
            if (index != -1) {
                HeadersCommon.commonAddLenient(this, line.substring(0, index), line.substring(index + 1))
            } else if (line[0] == ':') {
                // ":value" with no later colon gives an empty name and the text after the colon.
                HeadersCommon.commonAddLenient(this, "", line.substring(1))
            } else {
                HeadersCommon.commonAddLenient(this, "", line) // No colon
            }
        }

        internal fun addStrict(name: String, value: String) {
            // Only the name is checked here; the value goes in as given.
            HeadersCommon.headersCheckName(name)
            HeadersCommon.commonAddLenient(this, name, value)
        }
    }

    companion object {
        /**
         * Returns headers for the alternating header names and values.
         */
        @JvmStatic
        fun of(vararg namesAndValues: String): Headers = HeadersCommon.commonHeadersOf(*namesAndValues)

        /**
         * Returns headers for the header names and values in the [Map].
         */
        @JvmStatic
        @JvmName("of")
        fun Map<String, String>.toHeaders(): Headers {
            return HeadersCommon.commonToHeaders(this)
        }

        /** Empty headers  */
        @JvmField
        val EMPTY = Headers(arrayOf())
    }
}
