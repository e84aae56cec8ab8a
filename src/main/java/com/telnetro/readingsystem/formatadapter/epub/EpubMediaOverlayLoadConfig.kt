package com.telnetro.readingsystem.formatadapter.epub

import com.telnetro.readingsystem.base.EpubReaderPublication
import com.telnetro.readingsystem.base.SyncMediaTimeline

/**
 * Configuration for loading an EPUB media overlay.
 */
public data class EpubMediaOverlayLoadConfig(

    /**
     * The publication containing the media overlay.
     */
    val epubReaderPublication: EpubReaderPublication,

    /**
     * The timeline of the media overlay.
     */
    val timeline: SyncMediaTimeline,

)
