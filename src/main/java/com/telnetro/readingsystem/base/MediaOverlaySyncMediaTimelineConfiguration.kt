/*
 * Holds audio renderer options for a media overlay timeline, defaulting to freshly constructed
 * SyncMediaAudioRendererOptions.
 */
package com.telnetro.readingsystem.base

import com.telnetro.readingsystem.engine.SyncMediaAudioRendererOptions

public class MediaOverlaySyncMediaTimelineConfiguration(
  public val audioRendererOptions: SyncMediaAudioRendererOptions = SyncMediaAudioRendererOptions(),
)
