package unnamed

import android.graphics.Bitmap

/**
 * Builds the [Options2] for a request, falling back to a software bitmap config where a
 * hardware bitmap can't be used.
 */
class HardwareBitmapResolver(
    private val imageLoader: ImageLoader2,
    components: EngineRegistry,
    options: ResolverFactory,
) : ImageResolver {

    private val hardwareBitmapService: HardwareBitmapService = HardwareBitmapService(null)

    /**
     * Create a new [Options2] from the provided [context] for the given [source] size.
     */
    fun buildRequest(context: ContextHost, source: ProgressSource): Options2 {
        // Fall back to ARGB_8888 if the requested config can't be used with the set transformations,
        // or if a hardware config isn't allowed for this request or size.
        val transformationsValid = context.transformations.isEmpty() ||
                context.bitmapConfig in VALID_TRANSFORMATION_CONFIGS
        // A software config always passes. A hardware config must pass both the request check and
        // the service's main-thread check for this source.
        val hardwareValid = !context.bitmapConfig.isHardware() ||
                (canUseHardware(context, context.bitmapConfig) &&
                        hardwareBitmapService.allowHardwareMainThread(source))
        val safeConfig = if (transformationsValid && hardwareValid) {
            context.bitmapConfig
        } else {
            Bitmap.Config.ARGB_8888
        }

        // Disable RGB_565 if one or more transformations have been set, as alpha is often necessary.
        val allowRgb565 = context.allowRgb565 &&
                context.transformations.isEmpty() &&
                safeConfig != Bitmap.Config.ALPHA_8

        // On a key clash the request's own extras win over the defaults, because the right-hand
        // map of + takes precedence. Only changed values are written back.
        val safeOptions = RequestExtras.Builder(context.defaults.extras.map + context.extras.map)
            .apply {
                if (safeConfig != context.bitmapConfig) set(RequestExtras.Key.bitmapConfig, safeConfig)
                if (allowRgb565 != context.allowRgb565) set(RequestExtras.Key.allowRgb565, allowRgb565)
            }
            .build()

        return Options2(
            context.context,
            source,
            context.scale,
            context.precision,
            context.diskCacheKey,
            context.fileSystem,
            context.memoryCachePolicy,
            context.diskCachePolicy,
            context.networkCachePolicy,
            safeOptions,
        )
    }

    /**
     * Return [request] with a software bitmap config if a hardware bitmap can't be used right now.
     */
    fun withSoftwareConfig(request: Options2): Options2 {
        val options = request.options
        // The flag is true only when a hardware config was replaced. Otherwise the same request
        // instance is returned without a copy.
        val (options1, valid) = if (
            request.bitmapConfig.isHardware() &&
            !hardwareBitmapService.validateSizeOrLog()
        ) {
            val safeOptions = RequestExtras.Builder(options)
                .apply { set(RequestExtras.Key.bitmapConfig, Bitmap.Config.ARGB_8888) }
                .build()
            Pair(safeOptions, true)
        } else {
            Pair(options, false)
        }
        return when (valid) {
            true -> request.copy(options = options1)
            false -> request
        }
    }

    companion object {

        /**
         * Return 'true' if it is possible to use the given [Bitmap.Config] for [ctx].
         *
         * @see [android.graphics.Bitmap.Config.HARDWARE]
         */
        @JvmStatic
        fun canUseHardware(ctx: ContextHost, config: Bitmap.Config): Boolean {
            // Software configs can always be used.
            if (!config.isHardware()) {
                return true
            }

            // Only attempt to use a hardware config if explicitly allowed.
            if (!ctx.allowHardware) {
                return false
            }

            val target = ctx.target
            // A target that isn't a view has no window to check, so hardware is allowed.
            if (target !is ViewTarget<*>) {
                return true
            }

            // A view attached to a window without hardware acceleration can't draw hardware bitmaps.
            val view = target.view
            // isHardwareAccelerated is false for a view not attached to a window. A detached view
            // is therefore allowed, and only an attached view without acceleration returns false.
            if (!view.isAttachedToWindow || view.isHardwareAccelerated) {
                return true
            }

            return false
        }
    }
}
