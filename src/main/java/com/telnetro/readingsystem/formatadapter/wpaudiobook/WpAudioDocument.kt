/*
 * Pairs an audio document's content URL and spine index with its linked resource data.
 */
package com.telnetro.readingsystem.formatadapter.wpaudiobook

import com.telnetro.core.publication.wp.WpLinkedResourceData
import com.telnetro.readingsystem.audio.AudioDocument

/**
 * As a data class, equality and hashing compare all three properties.
 */
public data class WpAudioDocument(
    public val contentUrl: String,
    override val indexInSpine: Int,
    public val linkedResource: WpLinkedResourceData,
) : AudioDocument
