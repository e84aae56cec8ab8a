/*
 * Turns a styled string into a CharSequence for Android text layout and measures its intrinsic
 * widths. Construction runs in declaration order: emoji support and the direction heuristic are
 * resolved first, then the styled CharSequence is built. TextMetricsProvider wraps that sequence
 * with the paint and direction. maxIntrinsicWidth delegates to the provider, while
 * minIntrinsicWidth computes the widest line-break segment and caches it on the provider.
 * hasStaleState reports true when the emoji tracker is stale, or when emoji support was off at
 * construction but the shared state now yields true.
 */
package unnamed

import android.text.Layout
import java.text.BreakIterator
import java.util.PriorityQueue

class StaticTextLayout(
    val text: String,
    val textStyle: TextStyle,
    val spans: List<TextValue.SpanEntry>,
    val placeholders: List<TextValue.SpanEntry>,
    val fontFamilyResolver: Resolver,
    val density: Density,
    val includePadding: Boolean
) : ScoreProvider {

    var cachedEmojiState: ResolvedStateTracker? = null

    val paint: DecoratedTextPaint = DecoratedTextPaint(1, density.density)

    /**
     * Reads the shared registry's cached state. If none is cached, it creates and stores one when
     * EmojiCompat is configured, and otherwise uses EmojiFallback; the state's value is cast to
     * Boolean.
     */
    val emojiCompatEnabled: Boolean =
        if (textStyle.hasEmojiCompat()) {
            val cache = ComposeSingletons.sharedRegistry.cached ?: if (EmojiCompat.isConfigured()) {
                val created = ComposeSingletons.sharedRegistry.createState()
                ComposeSingletons.sharedRegistry.cached = created
                created
            } else {
                EmojiFallback.value
            }
            val value = cache.value as Boolean
            value
        } else {
            false
        }

    val textDirection: Int = run {
        val resolved = textStyle.stateSnapshot
        val full = textStyle.fullState
        resolveTextDirectionHeuristics(resolved.textDirection, full.locale)
    }

    // -1 until computed, then 1 for multi-paragraph text and 0 otherwise
    var multiParagraphState: Int = -1

    /**
     * Declared after emojiCompatEnabled and multiParagraphState because createCharSequence reads
     * both. Declared earlier, multiParagraphState would still hold the JVM default 0 rather than
     * -1, so isMultiParagraph would return false for every text.
     */
    val charSequence: CharSequence = run {
        val fontCallback = DispatchingQueryFunction(this, 0)
        val paint = this@StaticTextLayout.paint
        val textStyle = textStyle
        val density = density
        val fontFamilyResolver = fontCallback
        TextPaintUtils.setTextMotion(paint, textStyle.stateSnapshot.textMotion)

        val localTextStyle = textStyle.fullState
        val hasGenericFontSpan = spans.firstOrNull { it.style is FullState } != null
        val extraSpan = TextPaintUtils.applySpanStyle(
            paint,
            localTextStyle,
            fontFamilyResolver,
            density,
            hasGenericFontSpan
        )

        var spans = spans
        // An extra span from applySpanStyle goes first and covers the whole text, ahead of the
        // caller's spans; three spans become four, with the new one at index 0.
        if (extraSpan != null) {
            val list = ArrayList<TextValue.SpanEntry>(spans.size + 1)
            repeat(spans.size + 1) { index ->
                list.add(
                    if (index == 0) {
                        TextValue.SpanEntry(extraSpan, 0, this@StaticTextLayout.text.length)
                    } else {
                        spans[index - 1]
                    }
                )
            }
            spans = list
        }

        TextSpannableFactory.createCharSequence(
            this@StaticTextLayout.text,
            paint.textSize,
            textStyle,
            spans,
            placeholders,
            density,
            fontCallback,
            emojiCompatEnabled,
            includePadding,
            isMultiParagraph()
        )
    }

    val layoutIntrinsics: TextMetricsProvider = TextMetricsProvider(charSequence, paint, textDirection)

    override fun hasStaleState(): Boolean {
        val tracker = cachedEmojiState
        if (tracker != null && tracker.isStale()) {
            return true
        }
        // Applies only when emoji support was off at construction but the style asks for it. The
        // current shared value then decides, so an EmojiCompat configured later makes this return
        // true.
        if (!emojiCompatEnabled && textStyle.hasEmojiCompat()) {
            val fallback =
                ComposeSingletons.sharedRegistry.cached
                    ?: if (EmojiCompat.isConfigured()) {
                        val state = ComposeSingletons.sharedRegistry.createState()
                        ComposeSingletons.sharedRegistry.cached = state
                        state
                    } else {
                        EmojiFallback.value
                    }
            return fallback.value as Boolean
        }
        return false
    }

    override fun maxIntrinsicWidth(): Float {
        return layoutIntrinsics.maxIntrinsicWidth()
    }

    /**
     * Returns the provider's cached width when it is set; NaN means it has not been computed yet.
     */
    override fun minIntrinsicWidth(): Float {
        val provider = layoutIntrinsics
        var maxLineWidth = provider.cachedWidth
        val charSeq = provider.charSequence
        val textPaint = provider.textPaint

        if (!maxLineWidth.isNaN()) {
            return maxLineWidth
        }

        val breakIterator = BreakIterator.getLineInstance(textPaint.textLocale)
        breakIterator.setText(CharSequenceWindow(charSeq, 0, charSeq.length))

        // Holds at most 10 segments between consecutive break opportunities. Once the queue is
        // full, a new segment replaces the head only if it is longer than the head.
        val topKLines = PriorityQueue<LineRange>(10, LineWidthUtils.intRangeComparator)
        var currentStart = 0
        var currentEnd = breakIterator.next()

        // For "a bc" the boundaries are 2 and 4, giving segments [0,2) and [2,4); empty text
        // yields -1 at once.
        while (currentEnd != -1) {
            if (topKLines.size < 10) {
                topKLines.add(LineRange(currentStart, currentEnd))
            } else {
                val longestLine = topKLines.peek()
                if (longestLine != null && longestLine.end - longestLine.start < currentEnd - currentStart) {
                    topKLines.poll()
                    topKLines.add(LineRange(currentStart, currentEnd))
                }
            }
            currentStart = currentEnd
            currentEnd = breakIterator.next()
        }

        var width = 0.0f
        // The width is the largest desired width over the kept segments, measured on the text with
        // non-metric-affecting spans stripped. The stripped copy is built once and stored on the
        // provider; with no segments the width stays 0.
        if (!topKLines.isEmpty()) {
            val iterator = topKLines.iterator()
            if (iterator.hasNext()) {
                val range = iterator.next()
                val start = range.start
                val end = range.end
                var stripped = provider.strippedText
                if (stripped == null) {
                    stripped = LineWidthUtils.stripNonMetricAffectingCharacterStyleSpans(charSeq)
                    provider.strippedText = stripped
                }
                width = Layout.getDesiredWidth(stripped, start, end, textPaint)
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    val nStart = next.start
                    val nEnd = next.end
                    var nStripped = provider.strippedText
                    if (nStripped == null) {
                        nStripped = LineWidthUtils.stripNonMetricAffectingCharacterStyleSpans(charSeq)
                        provider.strippedText = nStripped
                    }
                    width = maxOf(width, Layout.getDesiredWidth(nStripped, nStart, nEnd, textPaint))
                }
            } else {
                XChaCha20Poly1305KeyManager.throwNoSuchElement()
            }
        }
        maxLineWidth = width

        // Caching here makes later calls, including those on an empty result of 0, return without
        // iterating again.
        provider.cachedWidth = maxLineWidth
        return maxLineWidth
    }

    fun isMultiParagraph(): Boolean {
        var state = multiParagraphState
        if (state == -1) {
            val textLen = text.length
            // Computed once. Text longer than 512 characters or containing a newline counts as
            // multi-paragraph, so 600 characters with no newline gives 1 and "a\nb" gives 1.
            state = if (textLen > 512 || text.indexOf('\n') != -1) 1 else 0
            multiParagraphState = state
        }
        return state == 1
    }
}
