/*
 * A read-only, Compose-immutable collection of LocaleWrapper values, built from a list, from
 * varargs or from a comma-separated string. Every collection query, equality check and hash
 * delegates to the wrapped list, so two instances are equal when they hold the same locales in the
 * same order. The companion provides an empty instance and the current locales taken from the
 * Android platform delegate.
 */
package unnamed

import androidx.compose.runtime.Immutable

@Immutable
class LocaleList(private val localeList: List<LocaleWrapper>) : Collection<LocaleWrapper> {
    constructor(s: String) : this(parseLocales(s))

    constructor(vararg sis: LocaleWrapper) : this(sis.toList())

    /**
     * Throws IndexOutOfBoundsException when the list is empty, as it is for EMPTY.
     */
    fun getPrimary(): LocaleWrapper {
        return localeList[0]
    }

    override fun contains(element: LocaleWrapper): Boolean {
        return localeList.contains(element)
    }

    override fun containsAll(elements: Collection<LocaleWrapper>): Boolean {
        return localeList.containsAll(elements)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocaleList) return false
        return localeList == other.localeList
    }

    override fun hashCode(): Int {
        return localeList.hashCode()
    }

    override val size = localeList.size
    override fun isEmpty(): Boolean {
        return localeList.isEmpty()
    }

    override fun iterator(): Iterator<LocaleWrapper> {
        return localeList.iterator()
    }

    override fun toString(): String {
        return "LocaleList(localeList=$localeList)"
    }

    companion object {
        val EMPTY = LocaleList(emptyList())
        fun getCurrent(): LocaleList {
            return (getPlatformLocaleDelegate() as AndroidPlatformLocaleDelegate).getCurrentLocaleList()
        }

        /**
         * Splits the string on commas and trims each part, so "en-US, fr" yields wrappers for
         * "en-US" and "fr".
         */
        private fun parseLocales(s: String): MutableList<LocaleWrapper> {
            val split = s.split(",")
            val strings = ArrayList<String>(split.size)
            for (element in split) {
                strings.add(element.trim())
            }
            val wrappers: MutableList<LocaleWrapper> = ArrayList(strings.size)
            for (string in strings) {
                wrappers.add(LocaleWrapper(string))
            }
            return wrappers
        }
    }
}
