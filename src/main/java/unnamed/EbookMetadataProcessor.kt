/*
 * Builds an owned item's download metadata from the meta held in OwnedRepository. Each successful
 * lookup yields an EbookMetadata whose key and URL are passed through
 * SecureEncryptor.nativeScramble, and whose file type is mapped from the meta's type value.
 * decryptKey is a standalone helper. It decodes Base64 text laid out as a 12-byte GCM IV followed
 * by ciphertext and tag, and decrypts it with an AES key derived from a given string.
 */
package unnamed

import android.util.Base64
import com.torberio.scoop.core.models.DomainResource
import com.torberio.scoop.domain.model.metaitem.EbookMetadata
import com.torberio.scoop.domain.model.metaitem.MetaFileType
import com.torberio.scoop.domain.repository.OwnedRepository
import com.torberio.scoop.domain.utils.SecureEncryptor
import com.torberio.scoop.data.di.ApiSettings
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject

@Suppress("SpellCheckingInspection")
class EbookMetadataProcessor @Inject constructor(
    private val localSource: OwnedRepository,
    private val remoteSource: BillingSourceRef
) {

    /**
     * The download metadata of an owned item: key and file type from the item's download meta,
     * and the file's URL, which is the meta request's URL without its last segment
     * (".../items/42/download/meta" gives ".../items/42/download").
     * Key and URL are held scrambled, as the download code unscrambles them. A failed meta request
     * throws.
     */
    suspend operator fun invoke(itemId: Int): EbookMetadata {
        // Only the key and the file type come from the meta. The URL is built from the item id
        // alone.
        return when (val meta = localSource.getMetaItemEbook(itemId)) {
            is DomainResource.Success -> EbookMetadata(
                SecureEncryptor.nativeScramble(meta.data.key),
                MetaFileType.getType(meta.data.fileType.type),
                SecureEncryptor.nativeScramble(downloadUrl(itemId)),
            )
            is DomainResource.SuccessNoData -> throw IllegalStateException(meta.message)
            is DomainResource.Error -> throw meta.error
        }
    }

    companion object {
        /** The file of an owned item, which its download meta request names ("items/42/download/meta"). */
        fun downloadUrl(itemId: Int): String = ApiSettings.baseUrl + "items/" + itemId + "/download"
    }

    private suspend fun extractMetadata(ebookMetadata: EbookMetadata): EbookMetadata? {
        val internalKey = "b3IKdkslowP2scVwikeMnQ"
        val internalIv = "Z3JhbWVkaWFWNyZXRwcmV2a"
        return try {
            val version = remoteSource.getLastVersion().toInt()
            val key = decryptKey(
                ebookMetadata.key,
                internalIv + version
            )
            val downloadUrl = decryptKey(
                ebookMetadata.downloadUrl,
                internalKey + version
            )
            key?.let {
                EbookMetadata(
                    SecureEncryptor.nativeScramble(key),
                    ebookMetadata.fileType,
                    SecureEncryptor.nativeScramble(downloadUrl.toString()),
                )
            }
        } catch (e: Throwable){
            null
        }
    }
}


/**
 * Returns the decrypted text as UTF-8. The result is never null; failures surface as exceptions.
 */
fun decryptKey(encryptedData: String, base64Key: String): String? {
    // NO_WRAP decodes the input as one unbroken Base64 string.
    val combined = Base64.decode(encryptedData, Base64.NO_WRAP)

    // The key string is hashed, so the AES key is always 32 bytes long, whatever the string's
    // length.
    val digest = MessageDigest.getInstance("SHA-256")
        .digest(base64Key.toByteArray(StandardCharsets.UTF_8))

    val secretKeySpec = SecretKeySpec(digest, "AES")

    val cipher = Cipher.getInstance("AES/GCM/NoPadding")
    val ivLength = 12
    // Input shorter than the 12-byte IV fails here with IllegalArgumentException. Input of 12 to
    // 27 bytes passes this check, but doFinal rejects it because it cannot hold the 16-byte tag.
    require(combined.size >= ivLength) { "Ciphertext too short" }

    val iv = combined.copyOfRange(0, ivLength)
    val ciphertext = combined.copyOfRange(ivLength, combined.size)

    // 128 is the tag length in bits. doFinal verifies the tag and throws AEADBadTagException when
    // the key, IV or data do not match.
    val gcmSpec = GCMParameterSpec(128, iv)
    cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, gcmSpec)

    val plaintext = cipher.doFinal(ciphertext)
    return String(plaintext, StandardCharsets.UTF_8)
}
