/*
 * Helpers for an image loader. They register the Android mappers, keyers, fetchers and decoders on
 * a component registry, decide whether a request must run on the main dispatcher, choose how a
 * running request is disposed, and run a target's transition. The transition helper falls back to
 * just setting the drawable when the target cannot transition or the factory yields
 * EmptyTransition.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.sync.Semaphore

internal fun ComponentRegistry.Builder.addAndroidComponents(builder: ImageLoader.Builder): ComponentRegistry.Builder {
    return add(CoilUriMapper(), Uri::class)
        .add(ResourceIdUriResolver(), Int::class)
        .add(ParsedUriKeyer(), ParsedUri::class)
        .add(AssetUriFetcherFactory(), ParsedUri::class)
        .add(ResourceUriFetcherFactory(), ParsedUri::class)
        .add(ArchiveUriFetcherFactory(), ParsedUri::class)
        .add(DrawableFetcherFactory(), Drawable::class)
        .apply {
            // Both decoder factories receive this same semaphore instance, sized by
            // bitmapFactoryMaxParallelism.
            val semaphore = Semaphore(builder.bitmapFactoryMaxParallelism)
            // BitmapDecoderFactory is added only on API 29 or higher, with the image decoder
            // enabled and the RESPECT_PERFORMANCE strategy. ExifDecoderFactory is added in every
            // case, after it.
            if (Build.VERSION.SDK_INT >= 29) {
                if (builder.imageDecoderEnabled && builder.bitmapFactoryExifOrientationStrategy == ExifOrientationStrategy.RESPECT_PERFORMANCE) {
                    add(BitmapDecoderFactory(semaphore))
                }
            }
            add(ExifDecoderFactory(semaphore, builder.bitmapFactoryExifOrientationStrategy))
        }
}

internal fun ContextHost.needsExecuteOnMainDispatcher(): Boolean {
    // Any one of a view target, a view size resolver or a non-null lifecycle makes this true.
    return target is ViewTarget<*> || sizeResolver is ViewSizeResolver<*> || lifecycle != null
}
internal fun ContextHost.getDisposable(job: Deferred<PainterResult>): Disposable {
    // A view target takes its disposable from its view's request manager. Every other target,
    // including null, gets a DeferredDisposable around the job.
    return when (val target = target) {
        is ViewTarget<*> -> target.view.requestManager.getDisposable(job)
        else -> DeferredDisposable(job)
    }
}

/** Runs the transition created for [target], or only [setDrawable] when there is none. */
internal fun transition(
    painterResult: PainterResult,
    target: Target?,
    eventListener: EventListener,
    setDrawable: () -> Unit,
) {
    if (target !is TransitionTarget<*>) {
        setDrawable()
        return
    }
    val factory = painterResult.request.transitionFactory.create(target, painterResult)
    // EmptyTransition counts as no transition, so no start or end events are sent for it.
    if (factory is EmptyTransition) {
        setDrawable()
        return
    }
    // The listener events bracket the transition call, with start before it and end after it
    // returns.
    eventListener.transitionStart(painterResult.request, factory)
    factory.transition()
    eventListener.transitionEnd(painterResult.request, factory)
}
