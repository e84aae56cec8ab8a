package unnamed

/**
 * Loads the image for [input], through the preview handler when one is set,
 * and stores the resulting state.
 */
suspend fun RequestImagePainter.requestUpdate(input: RequestImagePainter.ImageRequestParams) {
    // Read once into a local so the null check and the call see the same value.
    val previewHandler = previewHandler
    // Only the path without a preview handler runs the loader's execute.
    val state = if (previewHandler != null) {
        val request = updateRequest(input.request, true)
        previewHandler.handle(input.loader, request)
    } else {
        val request = updateRequest(input.request, false)
        toState((input.loader as ImageLoaderImpl).execute(request))
    }
    updateState(state)
}
