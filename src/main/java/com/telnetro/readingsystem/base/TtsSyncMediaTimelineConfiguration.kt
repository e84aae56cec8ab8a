package com.telnetro.readingsystem.base

import com.telnetro.readingsystem.engine.SyncMediaTtsContentBlockRendererOptions
import com.telnetro.readingsystem.engine.SyncMediaTtsTimelineContentTransformationOptions

/**
 * TTS (Text-To-Speech) timeline configuration.
 *
 * @param ttsSynthesizer The TTS synthesizer used to synthesize speech.
 * @param highlightLayer Optional annotation layer used for highlighting.
 * @param rendererOptions Options for the renderer.
 * @param contentTransformOptions Options for the TTS timeline content transformation.
 */
class TtsSyncMediaTimelineConfiguration(
    val ttsSynthesizer: TtsSynthesizer,
    val highlightLayer: ReaderViewAnnotationLayer? = null,
    val rendererOptions: SyncMediaTtsContentBlockRendererOptions = SyncMediaTtsContentBlockRendererOptions(),
    val contentTransformOptions: SyncMediaTtsTimelineContentTransformationOptions = SyncMediaTtsTimelineContentTransformationOptions()
)
