/*
 * Wraps a ResourceResponse so that reads return decrypted bytes, while abort and metadata pass
 * through to the wrapped response. Byte reads and stream reads both fetch the whole encrypted body
 * and decrypt it in memory with the given method and entry. A stream is therefore built only after
 * decryption has finished. Coroutines launched in this scope run on Dispatchers.Default.
 */
package unnamed

import com.telnetro.core.drm.XmlEncryptionEntry
import com.telnetro.core.io.ResourceResponse
import com.telnetro.core.io.base.ResourceMetadata
import com.telnetro.readingsystem.base.EncryptionMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.io.ByteArrayInputStream
import java.io.InputStream
import kotlin.coroutines.CoroutineContext

class DecryptingResourceResponse(
    private val response: ResourceResponse,
    private val encryptionMethod: EncryptionMethod,
    private val encryptionEntry: XmlEncryptionEntry,
) : ResourceResponse, CoroutineScope {
    override fun abort() {
        response.abort()
    }

    override fun asBytes(): ByteArray {
        // The metadata passed to decrypt is this wrapper's copy, whose size still reports the
        // encrypted length.
        return encryptionMethod.decrypt(response.asBytes(), metadata, encryptionEntry)
    }

    override fun asInputStream(): InputStream {
        // Each call reads and decrypts again, because asBytes caches nothing between calls.
        return ByteArrayInputStream(asBytes())
    }

    override val metadata: ResourceMetadata
        get() {
            // The size is that of the encrypted data; the decrypted length is known only once read.
            return response.metadata.copy(
                size = response.metadata.size,
            )
        }
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default
}
