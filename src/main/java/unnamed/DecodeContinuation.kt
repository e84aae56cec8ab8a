/*
 * Suspends on the decoder's decode with all six arguments null and returns its result.
 */
package unnamed

class DecodeContinuation(private val decoder: ImageDecoder) {
    suspend operator fun invoke(): Any? {
        return decoder.decode(null, null, null, null, null, null)
    }
}
