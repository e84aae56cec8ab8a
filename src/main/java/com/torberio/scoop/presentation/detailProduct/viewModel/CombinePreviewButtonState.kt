package com.torberio.scoop.presentation.detailProduct.viewModel

/**
 * Combines two preview button visibility flags.
 * @param _previewOfferButtonVisibility The first visibility flag.
 * @param previewOfferButtonVisibility The second visibility flag, possibly not yet known.
 * @return Null when the second flag is null, otherwise both flags combined with a logical AND.
 */
suspend fun combinePreviewButtonState(
    _previewOfferButtonVisibility: Boolean,
    previewOfferButtonVisibility: Boolean?
) =
    previewOfferButtonVisibility?.let { _previewOfferButtonVisibility && it }
