/*
 * Packs a line break strategy, strictness and word break into one Int, and the getters unpack each
 * part again. The secondary constructor, copy and presets all build that Int with packBytes, so
 * its argument order must match the unpack calls: strategy first, strictness second, word break
 * third.
 */
package unnamed

@JvmInline
value class LineBreak(val value: Int) {

    constructor(
        strategy: LineBreakStrategy,
        strictness: LineBreakStrictness,
        wordBreak: WordBreak
    ) : this(packBytes(strategy.value, strictness.value, wordBreak.value))

    val strategy: LineBreakStrategy
        get() = LineBreakStrategy(unpackByte1(value))

    val strictness: LineBreakStrictness
        get() = LineBreakStrictness(unpackByte2(value))

    val wordBreak: WordBreak
        get() = WordBreak(unpackByte3(value))

    override fun toString(): String =
        "LineBreak(strategy=$strategy, strictness=$strictness, wordBreak=$wordBreak)"

    /**
     * Changes any subset of the three parts and repacks, e.g. copy(wordBreak = WordBreak.Phrase)
     * keeps the current strategy and strictness.
     */
    fun copy(
        strategy: LineBreakStrategy = this.strategy,
        strictness: LineBreakStrictness = this.strictness,
        wordBreak: WordBreak = this.wordBreak
    ): LineBreak =
        LineBreak(packBytes(strategy.value, strictness.value, wordBreak.value))

    companion object {
        val Default = LineBreak(
            packBytes(
                LineBreakStrategy.Default.value,
                LineBreakStrictness.Default.value,
                WordBreak.None.value
            )
        )
        val Heading = LineBreak(
            packBytes(
                LineBreakStrategy.High.value,
                LineBreakStrictness.Strict.value,
                WordBreak.Phrase.value
            )
        )
        val None = LineBreak(0)
        val Paragraph = LineBreak(
            packBytes(
                LineBreakStrategy.Balanced.value,
                LineBreakStrictness.Loose.value,
                WordBreak.None.value
            )
        )
    }
}
