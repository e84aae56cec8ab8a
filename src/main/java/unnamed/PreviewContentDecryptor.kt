/*
 * Loads a preview book and decrypts its url field with AES-GCM. The key is an embedded encoded
 * string plus the key provider's last version. The book is returned with content set to
 * SecureEncryptor.nativeScramble of the plaintext. Repository errors and any exception thrown
 * while decrypting become LoadResult2.Error, and a success without data becomes a 404
 * ApiErrorException.
 */
package unnamed

import android.util.Base64
import com.torberio.scoop.core.models.ApiErrorException
import com.torberio.scoop.domain.model.base.DomainResource
import com.torberio.scoop.domain.model.detail.PreviewBook
import com.torberio.scoop.domain.utils.SecureEncryptor
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject

class PreviewContentDecryptor @Inject constructor(
    private val previewRepository: CatalogRepository2
, private val keyProvider: BillingSourceRef
) {
    companion object{

        /**
         * Input is base64 of a 12-byte IV followed by the ciphertext and its 128-bit tag. The AES
         * key is the SHA-256 of the key string's UTF-8 bytes, so it is always 32 bytes whatever
         * the string length.
         */
        fun decryptAesGcm(encryptedBase64: String, key: String): String {
            val encryptedBytes = Base64.decode(encryptedBase64, Base64.NO_WRAP)
            val digest = MessageDigest.getInstance("SHA-256")
            val keyBytes = digest.digest(key.toByteArray(StandardCharsets.UTF_8))
            val secretKey = SecretKeySpec(keyBytes, "AES")
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")

            if (encryptedBytes.size < 12) {
                throw IllegalArgumentException("Ciphertext too short")
            }

            val iv = encryptedBytes.copyOfRange(0, 12)
            val ciphertextAndTag = encryptedBytes.copyOfRange(
                12,
                encryptedBytes.size
            )

            val gcmSpec = GCMParameterSpec(128, iv)
            cipher.init(Cipher.DECRYPT_MODE, secretKey, gcmSpec)

            // doFinal checks the GCM tag, so a wrong key or altered bytes throw instead of
            // returning text.
            val decryptedBytes = cipher.doFinal(ciphertextAndTag)
            return String(decryptedBytes, StandardCharsets.UTF_8)
        }
    }
    suspend fun fetchDecryptedPreview(bookId: Int): LoadResult2<PreviewBook> {
        val resource = previewRepository.getPreviewBook(bookId)

        return when (resource) {
            is DomainResource.Success -> {
                try {

                    // url holds the base64 ciphertext here. The !! throws if data is null, and the
                    // catch below turns that into an Error.
                    val encryptedKey = resource.data!!.url

                    val stuff = "YzNWd1pYSnpaV055WlhSd2NtVjJhV1Yz"
                    val lastversion = keyProvider.getLastVersion()
                    // The last version is appended to the decoded constant, so a different version
                    // yields a different key.
                    val cipherkey = String(Base64.decode(stuff, Base64.DEFAULT)) + lastversion

                    val decrypted = decryptAesGcm(encryptedKey, cipherkey)

                    val updatedBook = resource.data!!.copy(
                        content = SecureEncryptor.nativeScramble(decrypted)
                    )

                    LoadResult2.Success(updatedBook)
                } catch (e: Exception) {
                    // Base64, tag, null-data and scramble failures all end here as one Error
                    // result.
                    LoadResult2.Error(e)
                }
            }
            is DomainResource.Error -> {
                LoadResult2.Error(resource.exception)
            }
            is DomainResource.SuccessNoData -> {
                // A success with no data is reported as a 404 carrying the repository's message.
                LoadResult2.Error(
                    ApiErrorException(
                        code = 404,
                        resource.message
                    )
                )
            }
        }
    }

}
