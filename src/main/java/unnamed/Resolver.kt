/*
 * Declares font resolution from a family, weight, style and synthesis, each defaulted so callers
 * pass only what differs.
 */
package unnamed

interface Resolver {
    fun resolve(
        familyId: r84? = null,
        fontWeight: ma4 = ma4.n,
        fontStyle: FontStyleValue = FontStyleValue.Normal,
        fontSynthesis: fa4 = fa4.e,
    ): x7b
}
