/*
 * Exposes an audiobook's spine of audio documents, its profiles, optional cover and navigation
 * URLs, and its backing resource provider.
 */
package com.telnetro.readingsystem.formatadapter.wpaudiobook

import android.net.Uri
import com.telnetro.core.io.ResourceProvider
import com.telnetro.readingsystem.audio.AudioPublication

/** An audiobook in the W3C publication manifest format. */
interface WpAudioPublication : AudioPublication {
    val backingResourceProvider: ResourceProvider
    val coverImageUrl: String?
    val navigationResourceUrl: Uri?
    val profiles: List<String>
    val spine: List<WpAudioDocument>
}
