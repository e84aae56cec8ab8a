package com.telnetro.readingsystem.base

import com.telnetro.core.io.base.MediaType

/**
 * Create a font face to be used in the reader from an asset.
 */
public fun PublicationStyleFontFace.Companion.fromAsset(
  family: String,
  fontStretch: String? = null,
  fontStyle: String? = null,
  fontWeight: String? = null,
  mediaType: MediaType,
  assetPath: String,
): PublicationStyleFontFace =
  PublicationStyleFontFace(
    family = family,
    fontStretch = fontStretch,
    fontStyle = fontStyle,
    fontWeight = fontWeight,
    mediaType = mediaType,
    srcUrl = "https://reader-internal.example/assets/$assetPath"
  )
