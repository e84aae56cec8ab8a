/*
 * Decodes one base64 chunk of a resource stream and appends its bytes to a shared buffer. The Unit
 * or null return tells the caller whether a chunk was written.
 */
package unnamed

import android.util.Base64

import com.telnetro.nativebridge.message.readerpublication.ReaderPublicationIncomingResponse

import java.io.ByteArrayOutputStream

internal class ResourceStreamWriter(
    private val next: ReaderPublicationIncomingResponse.ResourceStreamNext,
    private val stream: ByteArrayOutputStream,
) {

    // Returns null when the chunk carries no data.
    internal fun write(): Unit? {
        val encodedData = next.base64 ?: return null
        // Malformed base64 makes decode throw IllegalArgumentException before anything reaches the
        // stream.
        val decodedData = Base64.decode(encodedData, Base64.NO_WRAP)
        stream.write(decodedData)
        return Unit
    }
}
