/*
 * Wraps another ResourceProvider so that resources listed in the encryption entries come back
 * decrypted, using the method named by each entry's algorithm. URLs not listed pass through
 * unchanged. For listed resources, both the manifest and fetched metadata clear size and report no
 * range support. Ranged fetches and unknown algorithms raise exceptions.
 */
package drm

import com.telnetro.core.drm.XmlEncryptionEntry
import com.telnetro.core.io.ResourceProvider
import com.telnetro.core.io.ResourceRequestOptions
import com.telnetro.core.io.ResourceResponse
import com.telnetro.core.io.base.ResourceMetadata
import com.telnetro.readingsystem.base.EncryptionMethod
import decryption.UnsupportedEncryptionException
import decryption.UnsupportedRangeException
import unnamed.DecryptingResourceResponse

/**
 * Wraps the delegate provider so that resources listed as encrypted are decrypted when fetched,
 * and marks their metadata as not accepting ranges.
 */
class EncryptedResourceProvider(
  encryptionEntries: List<XmlEncryptionEntry>,
  encryptionMethods: List<EncryptionMethod>,
  private val delegate: ResourceProvider,
) : ResourceProvider {

  /**
   * associateBy keeps the last entry when two entries share a cipherRefUrl.
   */
  private val encryptionEntryByUrl = encryptionEntries.associateBy { it.cipherRefUrl }

  private val encryptionMethodByName = encryptionMethods.associateBy { it.name }

  /**
   * This is computed once at construction, so later changes to the delegate's manifest are not
   * reflected.
   */
  private val resourceManifestWithDecryptedEntries = delegate.resourceManifest.map {
    if (encryptionEntryByUrl.contains(it.url)) it.copy(acceptsRanges = false, size = null) else it
  }

  override val baseUrl: String? get() = delegate.baseUrl

  override fun acceptsUrl(url: String): Boolean {
    return delegate.acceptsUrl(url)
  }

  override val resourceManifest: List<ResourceMetadata> get() = resourceManifestWithDecryptedEntries

  override fun fetch(url: String, options: ResourceRequestOptions): ResourceResponse {
    val encryptedResponse = delegate.fetch(url, options)

    // The lookup uses the URL in the response metadata, not the requested url.
    val xmlEncryptionEntry = encryptionEntryByUrl[encryptedResponse.metadata.url] ?: return encryptedResponse

    // This check runs after the delegate has already fetched.
    if (options.range != null) {
      // Ranged requests are not supported for encrypted resources.
      throw UnsupportedRangeException()
    }

    // An entry whose algorithm has no matching method fails here instead of returning encrypted
    // bytes.
    val encryptionMethod =
      encryptionMethodByName[xmlEncryptionEntry.algorithmName] ?: throw UnsupportedEncryptionException(xmlEncryptionEntry.algorithmName)

    return DecryptingResourceResponse(encryptedResponse, encryptionMethod, xmlEncryptionEntry)
  }

  override fun fetchMetadata(url: String, options: ResourceRequestOptions): ResourceMetadata {
    val originalMetadata = delegate.fetchMetadata(url, options)
    val xmlEncryptionEntry = encryptionEntryByUrl[originalMetadata.url] ?: return originalMetadata

    // This matches fetch, so both calls reject the same unsupported algorithms.
    if (encryptionMethodByName[xmlEncryptionEntry.algorithmName] == null) {
      throw UnsupportedEncryptionException(xmlEncryptionEntry.algorithmName)
    }

    // This makes the metadata agree with the adjusted manifest entry for the same URL.
    return originalMetadata.copy(acceptsRanges = false, size = null)
  }
}
