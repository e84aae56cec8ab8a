package unnamed

/**
 * Resolves an [ImageRequest2] into a [PainterResult]: a success state that wraps
 * the result's image as a painter, or a failure state whose painter wraps the
 * error image, if there is one.
 */
object PainterResolver : PainterProvider {

    override suspend fun collectPainter(
        imageLoader: ImageLoader2,
        imageRequest: ImageRequest2,
    ): PainterResult {
        // Only an ImageLoaderImpl is accepted; any other ImageLoader2 throws ClassCastException
        // here.
        return when (val result = (imageLoader as ImageLoaderImpl).load(imageRequest)) {
            is DataInfo -> PainterSuccessState(
                painter = ImageUtils.asPainter(result.image, imageRequest.switchId),
                result = result,
            )

            is ErrorResult -> PainterFailureState(
                painter = result.image?.let {
                    // An error result without an image gives a failure state with a null painter.
                    ImageUtils.asPainter(it, imageRequest.switchId)
                },
                result = result,
            )
        }
    }
}
