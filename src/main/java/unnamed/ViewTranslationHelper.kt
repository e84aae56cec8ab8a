/*
 * Connects Android view translation to the nodes held by the controller. buildTranslationRequests
 * turns each requested virtual id into a request that carries the node's joined text.
 * applyTranslationResponses passes translated text back through each node's translate action. Both
 * methods find nodes by virtualId.toInt() in currentNodes() and skip ids that have no holder or
 * node.
 */
package unnamed

import android.util.LongSparseArray
import android.view.translation.TranslationRequestValue
import android.view.translation.ViewTranslationRequest
import android.view.translation.ViewTranslationResponse
import java.util.function.Consumer

internal object ViewTranslationHelper {
    @JvmStatic
    fun applyTranslationResponses(
        controller: ContentCaptureController,
        responses: LongSparseArray<ViewTranslationResponse>
    ) {
        val size = responses.size()
        for (i in 0 until size) {
            // The key is read by position and the response is then fetched by that key. Entries
            // with a null response or no text value are skipped.
            val virtualId = responses.keyAt(i)
            val response = responses.get(virtualId)
            if (response == null) continue
            val translatedText = TranslationApiHelper.textValueOf(response)?.text
            if (translatedText == null) continue
            val nodeById = controller.currentNodes()
                .get(virtualId.toInt()) as TranslationItemHolder?
                ?: continue
            val node = nodeById.node ?: continue

            // If the configuration has no translate entry or no action, the translated text is
            // discarded without an error.
            node.configuration
                .getOrNull<TranslationEntry>(TextKeys.translate)
                ?.action
                ?.invoke(TextValue(translatedText.toString()))
        }
    }

    @JvmStatic
    fun buildTranslationRequests(
        controller: ContentCaptureController,
        virtualIds: LongArray,
        requestConsumer: Consumer<ViewTranslationRequest>
    ) {
        for (virtualId in virtualIds) {
            // toInt() keeps only the low 32 bits of the long id before the lookup.
            val nodeById = controller.currentNodes()
                .get(virtualId.toInt()) as TranslationItemHolder?
                ?: continue
            val node = nodeById.node ?: continue
            // The request is addressed by the view's autofillId and the node's own virtualId, not
            // by the long id from the array.
            val autofillId = controller.view.autofillId
            val virtualId2 = node.virtualId
            val builder =
                ViewTranslationRequest.Builder(autofillId, virtualId2)
            // Nodes without joinedText produce no request. Pieces are joined with newlines, so
            // ["Hi", "there"] becomes "Hi", a line break, then "there".
            val texts = node.configuration.getOrNull(JoinKeys.joinedText) ?: continue
            val translationValue = TextValue(texts.fastJoinToString("\n"))
            builder.setValue(
                "android:text",
                TranslationRequestValue.forText(translationValue)
            )
            requestConsumer.accept(builder.build())
        }
    }
}
