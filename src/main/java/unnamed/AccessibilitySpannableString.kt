/*
 * Builds a SpannableString from this annotated text so that its styling and links carry over into
 * platform text. Each style range becomes platform spans for color, size, weight and style, font
 * family, decorations, horizontal scale, locale and background. Link and URL annotations that
 * overlap the text become link spans, and link entries become URL or clickable spans. URL and
 * clickable span objects come from the shared spanCaches maps, so repeated calls with the same
 * keys reuse the same span instances. Every span uses exclusive-exclusive flags, so text inserted
 * at a range edge does not extend it.
 */
package unnamed

import android.graphics.Typeface
import android.os.Build
import android.text.Spanned
import android.text.SpannableString
import android.text.style.ScaleXSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan

fun AnnotatedText.toAccessibilitySpannableString(
    density: Density,
    fontFamilyResolver: FontFamilyResolver,
    spanCaches: SpanCaches,
): SpannableString {
    val text = text
    val linkAnnotations = annotations

    val spannableString = SpannableString(text)

    // A null spanStyles list adds no style spans; the family is taken from the original item
    // because the copy below clears it.
    spanStyles?.fastForEach { (item: FullState, start, end) ->
        val spanStyle = item.copy(fontFamily = null)
        val brush = spanStyle.foreground
        val fontFamily = item.fontFamily
        val baselineShift = spanStyle.textGeometry
        val textDecoration = spanStyle.textDecoration
        val fontStyle = spanStyle.fontStyle

        setColor(spannableString, brush.color(), start, end)
        setFontSize(spannableString, spanStyle.fontSize, density, start, end)
        // A StyleSpan is added when either weight or style is set, and the missing one defaults to
        // Normal; an italic-only range gets FontWeight.Normal with the italic style.
        if (spanStyle.fontWeight != null || fontStyle != null) {
            val fontWeight = spanStyle.fontWeight ?: FontWeight.Normal
            val resolvedFontStyle = fontStyle ?: FontStyle.Normal
            val spanStyleInt = TypefaceUtil.getAndroidTypefaceStyle(
                fontWeight,
                resolvedFontStyle
            )
            spannableString.setSpan(
                StyleSpan(spanStyleInt),
                start, end,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if (fontFamily != null) {
            // Typeface families map to a TypefaceSpan by name; other families are resolved to a
            // Typeface and attached only on API 28 and above, so on older versions such ranges get
            // no family span.
            if (fontFamily is TypefaceFontFamily) {
                spannableString.setSpan(
                    TypefaceSpan(fontFamily.name),
                    start,
                    end,
                    SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {
                if (Build.VERSION.SDK_INT >= 28) {
                    // Synthesis defaults to All when the style leaves it unset.
                    val typeface = fontFamilyResolver.resolve(
                        fontFamily = fontFamily,
                        fontSynthesis = spanStyle.fontSynthesis ?: FontSynthesis.All
                    ).value as Typeface
                    spannableString.setSpan(
                        TypefaceAdapter.adapt(typeface),
                        start,
                        end,
                        SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        if (textDecoration != null) {
            // Underline and line-through are checked separately, so a combined decoration puts
            // both spans on the same range.
            if (textDecoration.contains(TextDecoration.Underline)) {
                spannableString.setSpan(UnderlineSpan(), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            if (textDecoration.contains(TextDecoration.LineThrough)) {
                spannableString.setSpan(StrikethroughSpan(), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        // Only the scaleX part of the geometry is applied; a null geometry adds no span.
        if (baselineShift != null) {
            spannableString.setSpan(ScaleXSpan(baselineShift.scaleX), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        setLocaleList(spannableString, spanStyle.localeList, start, end)
        setBackground(spannableString, spanStyle.background, start, end)
    }

    // Keeps only LinkAnnotation items whose range intersects 0 to text length; a null annotations
    // list yields no link spans.
    val linkAnnotationRanges = linkAnnotations?.fastFilter {
        it.item is LinkAnnotation && RangeUtil.intersect(0, text.length, it.start, it.end)
    } ?: emptyList()
    for (range in linkAnnotationRanges) {
        val link = range.item as LinkAnnotation
        spannableString.setSpan(
            link.toSpan(),
            range.start, 
            range.end, 
            SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    val urlRanges = linkAnnotations?.fastFilter {
        it.item is UrlAnnotation && RangeUtil.intersect(0, text.length, it.start, it.end)
    } ?: emptyList()
    for (range in urlRanges) {
        val urlAnnotation = range.item as UrlAnnotation
        val spanKey = urlAnnotation
        // The span is cached per annotation key, so later calls with the same annotation attach
        // the same URLSpan instance.
        val span = spanCaches.urlSpans.getOrPut(spanKey) { URLSpan(urlAnnotation.url) }
        spannableString.setSpan(span, range.start, range.end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    getLinkEntries(length = text.length).fastForEach { range ->
        val start = range.start
        val end = range.end
        if (start == end) {
            return@fastForEach // don't add an empty span by accident
        }
        // Create a span for the link annotation and attach it to the string.
        when (val link = range.item as AnnotatedLink) {
            is AnnotatedLink.Url -> {
                // Keying by link and range together gives each range its own span object, because
                // a Spannable moves an already attached span instead of adding it a second time.
                val spanKey = SpanEntry(link, start, end)
                val span = spanCaches.urlSpansByRange.getOrPut(spanKey) { URLSpan(link.url) }
                spannableString.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            else -> {
                // Non-URL links are wrapped in a ClickableSpanAdapter, cached per range entry.
                val span = spanCaches.clickableSpans.getOrPut(range) {
                    ClickableSpanAdapter(link)
                }
                spannableString.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
    return spannableString
}
