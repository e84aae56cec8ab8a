/*
 * Builds and reads encoded license-server messages. The two build methods write a flat JSON object
 * with Jackson through NativeBridgeJson.factory, then pass the text and the caller's key to
 * apiBase.encodeToString. parseLicenseResponse goes the other way: apiBase.decodeToString first,
 * then tree parsing into a LicenseResponse. requestLicense and requestUsageReport run their
 * request lambdas on Dispatchers.IO.
 */
package unnamed

import com.fasterxml.jackson.core.TreeNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException
import java.io.StringWriter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RequestSigner(
    endpoint: String?,
    val config: HttpTransport,
    val apiBase: TokenCodec
) {
    public val endpoint: String? = endpoint

    /**
     * Writes six string fields in a fixed order, with client OS and version constant; close
     * flushes the generator into writer, so writer.toString must come after it.
     */
    @Throws(IOException::class)
    fun buildLicenseRequest(request: LicenseCheckRequest, key: ByteArray): String {
        val writer = StringWriter()
        val generator = NativeBridgeJson.factory.createGenerator(writer)
        generator.writeStartObject()
        generator.writeFieldName("clientOs")
        generator.writeString("Android")
        generator.writeFieldName("clientVersion")
        generator.writeString("4.7.1")
        generator.writeFieldName("licenseApiKey")
        generator.writeString(request.licenseApiKey)
        generator.writeFieldName("licenseApiSecret")
        generator.writeString(request.licenseApiSecret)
        generator.writeFieldName("responseType")
        generator.writeString(request.responseType)
        generator.writeFieldName("responseVar")
        generator.writeString(request.responseVar)
        generator.close()
        return apiBase.encodeToString(writer.toString(), key)
    }

    /**
     * Writes the same six leading fields as buildLicenseRequest, then elapsedTimeS, publicationId
     * and readerId; publicationSignature and deviceId are written only when non-null.
     */
    @Throws(IOException::class)
    fun buildUsageReport(request: FullLicenseRequest, key: ByteArray): String {
        val writer = StringWriter()
        val generator = NativeBridgeJson.factory.createGenerator(writer)
        generator.writeStartObject()
        val deviceId = request.deviceId
        generator.writeFieldName("clientOs")
        generator.writeString("Android")
        generator.writeFieldName("clientVersion")
        generator.writeString("4.7.1")
        generator.writeFieldName("licenseApiKey")
        generator.writeString(request.licenseApiKey)
        generator.writeFieldName("licenseApiSecret")
        generator.writeString(request.licenseApiSecret)
        generator.writeFieldName("responseType")
        generator.writeString(request.responseType)
        generator.writeFieldName("responseVar")
        generator.writeString(request.responseVar)
        generator.writeFieldName("elapsedTimeS")
        generator.writeNumber(request.elapsedTimeS)
        generator.writeFieldName("publicationId")
        generator.writeString(request.publicationId)
        generator.writeFieldName("readerId")
        generator.writeString(request.readerId)
        val publicationSignature = request.publicationSignature
        if (publicationSignature != null) {
            generator.writeFieldName("publicationSignature")
            generator.writeString(publicationSignature)
        }
        if (deviceId != null) {
            generator.writeFieldName("deviceId")
            generator.writeString(deviceId)
        }
        generator.close()
        return apiBase.encodeToString(writer.toString(), key)
    }

    @Throws(IOException::class)
    fun parseLicenseResponse(content: String, key: ByteArray): LicenseResponse? {
        val encoded = apiBase.decodeToString(content, key)
        if (encoded != null) {
            val parser = NativeBridgeJson.factory.createParser(encoded)
            parser.codec = NativeBridgeJson.mapper
            try {
                val element = parser.readValueAsTree<TreeNode>() as ObjectNode
                // A missing includeValidationData, licenseId, maxOfflineDays or type gives null
                // from get and then a NullPointerException, which ends in a null return; only
                // minReadDurationS falls back to 0.
                val includeValidationData = element["includeValidationData"].asBoolean()
                val licenseId = element["licenseId"].asText()
                val minReadDurationS = element["minReadDurationS"]?.asInt() ?: 0
                val maxOfflineDays = element["maxOfflineDays"].asInt()
                val statusCode = element["type"]
                // The type text is the key into valuesByText, and an unknown text throws
                // IOException that quotes the raw node.
                val serverResponseType =
                    LicenseResponseType.valuesByText.value[statusCode.asText()]
                        ?: throw IOException("JsonParser: Unexpected enum value for LicenseServerResponseType: '$statusCode'")

                return LicenseResponse(
                    includeValidationData,
                    licenseId,
                    minReadDurationS,
                    maxOfflineDays,
                    serverResponseType
                )
            } catch (_: Exception) {
            }
        }
        return null
    }

    /**
     * Runs SignedRequestLambda on the IO dispatcher; requestUsageReport passes RequestCallLambda
     * to withContext directly as the block.
     */
    public suspend fun requestLicense(request: LicenseCheckRequest) =
        withContext(Dispatchers.IO) { SignedRequestLambda(this@RequestSigner, request)() }

    public suspend fun requestUsageReport(request: FullLicenseRequest) =
        withContext(Dispatchers.IO, RequestCallLambda(request, this))
}
