package unnamed

import android.util.Base64
import com.torberio.scoop.data.service.SmartPinService
import com.torberio.scoop.domain.model.base.AggregationType
import com.torberio.scoop.domain.model.base.ApiResponse
import com.torberio.scoop.domain.model.base.DomainResource
import com.torberio.scoop.domain.model.smartpin.OnsiteCatalogModel
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject
import timber.log.Timber

class SmartPinRepository @Inject constructor(
    private val smartPinService: SmartPinService,
    private val prefs: LocalDataRepository,
    private val resolver: RemoteDataRepository
) : PinRepository {

    override suspend fun fetchInitialLocation(encryptedData: String): DomainResource<InitialLocation> {
        val response = SafeApiCaller.safeApiCallResponse(true) {
            smartPinService.fetchInitialLocation(encryptedData = encryptedData)
        }
        // Any decrypt or JSON decode exception is logged and returned as Error rather than
        // propagated.
        return try {
            mapApiResponseToDomain(response) { result, meta ->
                decryptAesGcm(result.data, "YOUR_SECRET_KEY")?.let {
                    JSON.decodeFromString<InitialLocation>(it)
                } ?: throw IllegalStateException("Failed to decrypt initial location")
            }
        } catch (e: Exception) {
            Timber.tag("ExampleReader").f(e, "Failed to decrypt initial location")
            DomainResource.Error(e)
        }
    }


    override suspend fun fetchOnsiteCatalogView(
        id: Int,
        encryptedData: String
    ): DomainResource<OnsiteItemDetail> {
        // Read once so every thumbnail in this call resolves against the same version.
        val version = prefs.getLastVersion()
        val response = SafeApiCaller.safeApiCallResponse(true) {
            smartPinService.fetchOnsiteCatalogView(
                id = id,
                encryptedData = encryptedData
            )
        }
        return try {
            mapApiResponseToDomain(response) { result, meta ->
                decryptAesGcm(result.data, "YOUR_SECRET_KEY")?.let {
                    val cryptedUserData = JSON.decodeFromString<CryptedUserData>(it)
                    // The short URL payload is encrypted a second time inside the already
                    // decrypted envelope.
                    val data = decryptAesGcm(cryptedUserData.shortURLs.content, "YOUR_SECRET_KEY")
                    val shortUrl = JSON.decodeFromString<PinShortCATResponse>(data.orEmpty())
                    // Items whose thumbnail has no filePath are dropped. Their sections are kept
                    // even when left empty.
                    val enrichedSection = shortUrl.sectionItemResponse?.map { entry ->
                        entry.copy(
                            item = entry.item.map { pin ->
                                resolver.resolveProductThumbnail(entry.sectionTitle,
                                    pin, version)
                            }.filter { it.filePath != null }
                        )
                    }.orEmpty()
                    val shortURLs = PinShortURL(
                        snippet = shortUrl.snippet,
                        sectionItemResponse = enrichedSection,
                    )
                    // Null when the snippet's id matches no remaining item, including one dropped
                    // above for lacking a file path.
                    val pin = shortURLs.sectionItemResponse.map { it.item }.flatten().firstOrNull {
                        it.id == shortURLs.snippet.id
                    }
                    val modelConverted = shortURLs.snippet.toOnsiteItemDetail(pin)
                    OnsiteItemDetail(
                        participant = cryptedUserData.participant,
                        model = modelConverted
                    )
                } ?: throw IllegalStateException("Failed to decrypt initial location")
            }
        } catch (e: Exception) {
            Timber.tag("ExampleReader").f(e, "Failed to decrypt onsite catalog view")
            DomainResource.Error(e)
        }
    }


    override suspend fun fetchCategories(encryptedData: String): DomainResource<OnsiteCatalogModel> {
        return when (val response = SafeApiCaller.safeCallResultsResponse(true) {
            smartPinService.fetchCategories(
                encryptedData = encryptedData
            )
        }) {
            is ApiResponse.Success -> {
                val pinList = response.data
                val metaResponse = response.metaResponse

                // Extract categories from aggregation
                val categories = metaResponse?.aggregation
                    ?.find { aggregation ->
                        aggregation.name.contains(AggregationType.CATEGORY.keyName, ignoreCase = true)
                    }
                    ?.data
                    ?.filterNot { agg -> agg.value.isBlank() }
                    ?.map { agg ->
                        val name = agg.value.capitalizeEachLetter()
                        // For example, "Kids & Teens" becomes "kids teens" and then "kids-teens".
                        // Runs of other characters collapse to one hyphen, and leading or trailing
                        // ones vanish.
                        val key = agg.value.lowercase().replace(SLUG_REGEX, " ").trim().replace(" ", "-")
                        OnsiteCatalogModel.Category(name, key)
                    } ?: emptyList()

                val modelData = OnsiteCatalogModel(pinList, categories)

                DomainResource.Success(modelData, metaResponse)
            }
            is ApiResponse.SuccessNoData -> DomainResource.SuccessNoData(response.message)
            is ApiResponse.Error -> DomainResource.Error(response.exception)
        }
    }
    override suspend fun fetchResource(onsiteParam: LocationData): DomainResource<String> {
        return mapApiResponseToDomain(
            SafeApiCaller.safeApiCallMetaResponse(true) {
                JSON.encodeToString(onsiteParam)
            }
        ) { response, meta -> response.data }
    }

    companion object {
        private val SLUG_REGEX = Regex("[^a-z0-9]+")

        /**
         * Input is Base64 of a 12-byte nonce followed by ciphertext and a 128-bit tag. It never
         * returns null here: bad Base64, short input or a tag mismatch all throw.
         */
        fun decryptAesGcm(encryptedData: String, secretKeyString: String): String? {
            val keyBytes = Base64.decode(encryptedData, Base64.NO_WRAP)
            val digest = MessageDigest.getInstance("SHA-256")
            // SHA-256 always yields 32 bytes, so the key is AES-256 whatever the passphrase
            // length.
            val keyBytesSecure = digest.digest(secretKeyString.toByteArray(StandardCharsets.UTF_8))
            val secretKeySpec = SecretKeySpec(keyBytesSecure, "AES")
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")

            // The first 12 bytes are the GCM nonce, the rest is ciphertext plus tag
            require(keyBytes.size >= 12) { "Ciphertext too short" }
            // For example, a 40-byte decoded payload splits into a 12-byte nonce and 28 bytes of
            // ciphertext plus tag, which is 12 bytes of plaintext.
            val iv = keyBytes.copyOfRange(0, 12)
            val ciphertext = keyBytes.copyOfRange(12, keyBytes.size)
            // 128 is the tag length in bits. doFinal checks it over the whole ciphertext, so one
            // altered byte makes decryption throw.
            val gcmSpec = GCMParameterSpec(128, iv)

            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, gcmSpec)
            val decrypted = cipher.doFinal(ciphertext)
            return String(decrypted, StandardCharsets.UTF_8)
        }
    }
}
