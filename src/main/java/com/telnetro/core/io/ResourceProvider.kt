package com.telnetro.core.io

import com.telnetro.core.io.base.ResourceMetadata

/**
 * Interface for resource providers, classes responsible for accessing and fetching resource data.
 */
interface ResourceProvider {
    /**
     * Returns true if and only if the resource provider accepts the url scheme.
     */
    fun acceptsUrl(url: String): Boolean

    /**
     * Fetches a resource with the provided options.
     */
    fun fetch(url: String, options: ResourceRequestOptions = ResourceRequestOptions()): ResourceResponse

    /**
     *  Fetches only the metadata of a resource with provided options. Can be used to check if the resource exists and is
     *  available.
     */
    fun fetchMetadata(url: String, options: ResourceRequestOptions = ResourceRequestOptions()): ResourceMetadata

    /**
     * Contains the entire resource manifest.
     */
    val resourceManifest: List<ResourceMetadata>

    /**
     * Contains the base URL of a publication. Base URL starts with a url scheme followed by ://.
     *
     * Examples:
     * telnetro://example-cpf
     * telnetro://example-epub
     * http://example.com
     */
    val baseUrl: String?
}
