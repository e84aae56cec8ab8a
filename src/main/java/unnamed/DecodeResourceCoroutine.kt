/*
 * Decodes the base64 text of a resource stream start message, without line wrapping, and appends
 * the bytes to the given stream.
 */
package unnamed

import android.util.Base64

import com.telnetro.nativebridge.message.readerpublication.ReaderPublicationIncomingResponse

import java.io.ByteArrayOutputStream

internal fun decodeResource(
   stream: ByteArrayOutputStream,
   start: ReaderPublicationIncomingResponse.ResourceStreamStart,
) {
   val decoded = Base64.decode(start.base64, Base64.NO_WRAP)
   stream.write(decoded)
}
