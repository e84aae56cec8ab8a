/*
 * Fetches location-bound pin data through SmartPinService and turns each wrapped API response into
 * a DomainResource. Each request runs inside an ApiCallHelper wrapper. The result is then mapped
 * either by ApiResponseMapper with a lambda that rejects a null body, or, for the onsite catalog,
 * by a when over the ApiResponse variants that also builds category keys from the response
 * metadata. The companion object holds the slug pattern and a standalone AES-GCM decryption
 * helper.
 */
package unnamed

import android.util.Base64
import com.torberio.scoop.data.model.NetworkResponse
import com.torberio.scoop.data.service.SmartPinService
import com.torberio.scoop.domain.model.base.AggregationType
import com.torberio.scoop.domain.model.base.ApiResponse
import com.torberio.scoop.domain.model.base.DomainResource
import com.torberio.scoop.data.request.smartpin.OnsiteCatalogSearchRequest
import com.torberio.scoop.data.request.smartpin.ValidateLocationRequest
import com.torberio.scoop.data.response.detail.PreviewBookDto
import com.torberio.scoop.data.response.smartpin.InitialLocationResponse
import com.torberio.scoop.domain.model.smartpin.InitialLocationModel
import com.torberio.scoop.domain.model.smartpin.OnsiteCatalogModel
import com.torberio.scoop.presentation.uikit.extension.capitalizeEachLetter
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject

class SmartPinRepository @Inject constructor(
    val smartPinService: SmartPinService,
) : PinRepository {

    override suspend fun fetchInitialLocation(encryptedData: String): DomainResource<InitialLocationModel> {
        val response = ApiCallHelper.safeApiCallResponse(true) {
            smartPinService.getInitialLocation(locationId = encryptedData)
        }
        // A null body throws inside the mapper lambda; a present body is converted with
        // encryptedData as the fallback locationId.
        return ApiResponseMapper.mapApiResponseToDomain(response) { result: InitialLocationResponse? ->
            result?.toInitialLocationModel(encryptedData)
                ?: throw IllegalStateException("Failed to read initial location")
        }
    }


    suspend fun fetchOnsiteCatalogView(
        id: Int,
        encryptedData: String
    ): DomainResource<PreviewBookDto> {
        val response = ApiCallHelper.safeApiCallResponse(true) {
            smartPinService.getOnsiteCatalogView(
                itemId = id,
                locationId = encryptedData
            )
        }
        // The DTO is passed through unchanged; only a null body is turned into an
        // IllegalStateException.
        return ApiResponseMapper.mapApiResponseToDomain(response) { result: PreviewBookDto? ->
            result ?: throw IllegalStateException("Failed to read onsite catalog view")
        }
    }


    override suspend fun getOnsiteCatalog(locationId: String): DomainResource<OnsiteCatalogModel> {
        return when (val response = ApiCallHelper.safeCallResultsResponse(true) {
            smartPinService.searchOnsiteCatalog(
                OnsiteCatalogSearchRequest(locationId, sortBy = "relevance")
            )
        }) {
            is ApiResponse.Success -> {
                // A null data list becomes an empty list, so the model always has a non-null pin
                // list.
                val pinList = response.data.orEmpty()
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
                        // Builds a hyphenated slug, e.g. "Science & Nature" becomes "science &
                        // nature", then "science nature", then "science-nature".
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
        // Sends the coordinates and the mock flag for validation and maps a success to the string
        // form of the response data.
        return ApiResponseMapper.mapApiResponseToDomain(
            ApiCallHelper.safeApiCallMetaResponse(true) {
                smartPinService.validateLocation(
                    ValidateLocationRequest(onsiteParam.latitude, onsiteParam.longitude, onsiteParam.isMock)
                )
            }
        ) { response: NetworkResponse<Any> -> response.data.toString() }
    }

    /** The location as the screens use it; missing numbers count as zero. */
    private fun InitialLocationResponse.toInitialLocationModel(requestedId: String) = InitialLocationModel(
        name = name.orEmpty(),
        locationId = locationId ?: requestedId,
        latitude = latitude?.toDoubleOrNull() ?: 0.0,
        longitude = longitude?.toDoubleOrNull() ?: 0.0,
        radiusMeters = radiusMeters?.toIntOrNull() ?: 0,
        readingProgress = readingProgress?.toIntOrNull() ?: 0
    )

    companion object {
        // Matches runs of anything other than lowercase letters and digits, so each run collapses
        // into a single space before hyphenation.
        private val SLUG_REGEX = Regex("[^a-z0-9]+")

        // Expects Base64 input with no line wrapping; the key is the 32-byte SHA-256 digest of the
        // UTF-8 secret string, which gives an AES-256 key.
        fun decryptAesGcm(encryptedData: String, secretKeyString: String): String? {
            val keyBytes = Base64.decode(encryptedData, Base64.NO_WRAP)
            val digest = MessageDigest.getInstance("SHA-256")
            val keyBytesSecure = digest.digest(secretKeyString.toByteArray(StandardCharsets.UTF_8))
            val secretKeySpec = SecretKeySpec(keyBytesSecure, "AES")
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")

            // The first 12 bytes are the GCM nonce, the rest is ciphertext plus tag
            require(keyBytes.size >= 12) { "Ciphertext too short" }
            val iv = keyBytes.copyOfRange(0, 12)
            val ciphertext = keyBytes.copyOfRange(12, keyBytes.size)
            // Uses a 128-bit authentication tag, so doFinal verifies the trailing tag and throws
            // if the data or key does not match.
            val gcmSpec = GCMParameterSpec(128, iv)

            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, gcmSpec)
            val decrypted = cipher.doFinal(ciphertext)
            // The plaintext is decoded as UTF-8; a failure in decoding or decryption throws rather
            // than returning null.
            return String(decrypted, StandardCharsets.UTF_8)
        }
    }
}
