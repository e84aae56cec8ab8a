/*
 * Reads the resource at a fixed path from the provider as bytes.
 */
package unnamed

import com.telnetro.core.io.ResourceProvider

class ResourceBytesFetcher(
	private val provider: ResourceProvider,
	private val path: String,
) {
	fun fetchBytes() = provider.fetch(path).asBytes()
}
