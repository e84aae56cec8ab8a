/*
 * Gathers the inputs for an ImageLoader and turns them into a new ImageLoader. The inputs come
 * either from an existing ImageLoader.Builder or start empty from a Context. The HTTP client
 * settings travel separately in a builder and are rebuilt into a copy of the settings at build
 * time. Unset components are filled with defaults only inside build().
 */
package unnamed

import android.content.Context

internal class ImageLoaderConfig {
    public val appContext: Context
    public val settings: ContextHost.Builder
    /**
     * Null in each of these five fields means unset, and build() substitutes a default for it.
     */
    private val memoryCache: LazyFactory?
    private val diskCache: LazyFactory?
    private val networkFetcherLazy: LazyFactory?
    private val cachePolicy: CachePolicy?
    private val eventListener: ComponentRegistry?
    private val httpClientBuilder: HttpClientConfig.Builder

    public constructor(builder: ImageLoader.Builder) {
        this.appContext = builder.appContext
        this.settings = builder.settings
        this.memoryCache = builder.memoryCache
        this.diskCache = builder.diskCache
        this.networkFetcherLazy = builder.networkFetcher
        this.cachePolicy = builder.cachePolicy
        this.eventListener = builder.eventListener
        // Seeds the HTTP builder with the existing client config so build() carries that config
        // over.
        this.httpClientBuilder = HttpClientConfig.Builder(builder.settings.httpClientConfig)
    }

    /**
     * Starts from the application context and default settings, with nothing else set.
     */
    public constructor(context: Context) {
        this.appContext = context.application
        this.settings = ContextHost.Builder.DEFAULT
        this.memoryCache = null
        this.diskCache = null
        this.networkFetcherLazy = null
        this.cachePolicy = null
        this.eventListener = null
        this.httpClientBuilder = HttpClientConfig.Builder()
    }

    public fun build(): ImageLoader {
        return ImageLoader(
            ImageLoader.Builder(
                appContext = appContext,
                settings = settings.copy(
                    httpClientConfig = httpClientBuilder.build()
                ),
                memoryCache = memoryCache ?: lazy { ImageClientSettings.PARTIAL },
                diskCache = diskCache ?: lazy { ImageClientSettings.NONE },
                networkFetcher = networkFetcherLazy ?: lazy { ImageClientSettings.OFF },
                cachePolicy = cachePolicy ?: CachePolicy.NONE,
                eventListener = eventListener ?: ComponentRegistry()
            )
        )
    }

}
