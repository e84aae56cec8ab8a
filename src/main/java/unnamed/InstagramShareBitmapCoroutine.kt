/*
 * Acts as a suspend function with two modes, chosen by kind and held in five untyped slots. The
 * public constructors fill these slots and fix the mode. Kind 1 inflates the Instagram story
 * layout, fills it and renders it to a bitmap. Kind 0 launches two coroutines in the given scope
 * and returns the Job from the second launch.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.drawToBitmap
import com.torberio.scoop.databinding.ViewInstagramChoice3Binding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// `$kind` 0 launches two jobs in the given scope; otherwise the story layout is rendered to a bitmap.
class InstagramShareBitmapCoroutine private constructor(
    val `$kind`: Int,
    val `$this_createInstagramStoryData`: Any?,
    val `$quote`: Any?,
    val `$productTitle`: Any?,
    val `$authorNames`: Any?,
    val `$coverBitmap`: Any?,
) : suspend (CoroutineScope) -> Any {

    /**
     * Sets kind 1; the context, quote, title, authors and cover fill the slots in that order.
     */
    constructor(
        context: Context,
        quote: String,
        productTitle: String,
        authorNames: String,
        coverBitmap: Bitmap,
    ) : this(1, context, quote, productTitle, authorNames, coverBitmap)

    /**
     * Sets kind 0 with a null first slot; the quote, productTitle, authorNames and coverBitmap
     * slots hold these four arguments instead.
     */
    constructor(
        responderNode: ResponderNode,
        coordinatesRef: LayoutCoordinatesRef,
        caseLambda: MultiCaseLambda2,
        payload: TaskPayload,
    ) : this(0, null, responderNode, coordinatesRef, caseLambda, payload)

    override suspend fun invoke(scope: CoroutineScope): Any {
        return if (`$kind` == 0) {
            // The two launches are not awaited, so both jobs can run concurrently.
            scope.launch(
                block = CoroutineStateMachine(
                    `$quote` as ResponderNode,
                    `$productTitle` as LayoutCoordinatesRef,
                    `$authorNames` as MultiCaseLambda2,
                    null,
                    10
                )
            )
            scope.launch(
                block = SuspendBlock(
                    `$quote` as ResponderNode,
                    `$coverBitmap` as TaskPayload,
                    null,
                    9
                )
            )
        } else {
            val binding =
                ViewInstagramChoice3Binding.inflate(LayoutInflater.from(`$this_createInstagramStoryData` as Context))
            val quote = `$quote` as String
            // A quote longer than 250 characters is cut to 247 plus "...", e.g. 300 becomes
            // exactly 250; a quote of exactly 250 is kept whole.
            binding.tvQuote.text = if (quote.length > 250) "${quote.substring(0, 247)}..." else quote

            binding.tvTitleItem.text = `$productTitle` as String

            binding.tvAuthor.text = `$authorNames` as String

            binding.ivSmallProductItem.setImageBitmap(`$coverBitmap` as Bitmap)

            val width = 1080
            val height = 1920
            // The view is never attached to a window, so an explicit measure and layout at the
            // fixed 1080×1920 size are needed before it can be drawn.
            binding.root.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
            )
            binding.root.layout(0, 0, width, height)

            // drawToBitmap requires a laid-out view, which is why the layout call must come first.
            binding.root.drawToBitmap(config = Bitmap.Config.ARGB_8888)
        }
    }
}
