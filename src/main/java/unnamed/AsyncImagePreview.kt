/*
 * Provides painter providers for image previews, with a composition local that defaults to
 * PainterProvider.Empty and two factories that run a suspend loader on the request context.
 */
package unnamed

import androidx.compose.runtime.staticCompositionLocalOf

internal val LocalAsyncImagePreviewHandler = staticCompositionLocalOf { PainterProvider.Empty }

/**
 * A null resource from loadResource still produces a PainterState, holding a null painter.
 */
@ExperimentalImageApi
/**
 * Send [PainterState] by [loadResource].
 */
fun AsyncImagePreviewHandler(
    loadResource: suspend ContextHost.() -> CacheResource?
): PainterProvider = PainterProvider { imageLoader, context ->
    PainterState(loadResource(context)?.asPainter(context.mode))
}

fun AsyncImagePreviewHandlerNotNull(
    loadResource: suspend ContextHost.() -> CacheResource
): PainterProvider = PainterProvider { _, context ->
    val cacheResource = loadResource(context)
    // Always a success state, with the loaded resource and the request context kept as its
    // DataInfo.
    PainterSuccessState(
        cacheResource.asPainter(context.mode),
        DataInfo(
            data = cacheResource,
            request = context,
        )
    )
}
