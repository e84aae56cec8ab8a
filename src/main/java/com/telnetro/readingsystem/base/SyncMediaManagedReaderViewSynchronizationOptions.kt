package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode

/** Options to control audio synchronization. */
public data class SyncMediaManagedReaderViewSynchronizationOptions(
  /** If set to true, the view will always seek/jump to the start of a sync media segment, if available, in media overlays. */
  val alwaysSeekToSegmentStart: Boolean = false,

  /** If set to true, the synchronization between text and audio in media overlays will be enabled. */
  val enabled: Boolean = true,

  /**
   * If set to a number greater than 0 the view will always display pages with sync media for at least the number of
   * provided milliseconds before skipping to the next page.
   */
  val minimumTimeToDisplayPagesWithSyncMedia: Int = 0,

  /** If set to true, then the managed reader view will automatically navigate to the next page when the previous page is exhausted. */
  val navigateOnVisibleRangeEndReached: Boolean = true,

  /** If set to true, then the managed reader view will skip pages that do not have any sync media available. */
  val skipPagesWithoutSyncMedia: Boolean = false,

  /**
   * Estimated time to display pages with no associated sync media.
   *
   * @see skipPagesWithoutSyncMedia
   */
  val timeToDisplayPagesWithoutSyncMedia: Int = 2000
) {
  public companion object {
    /**
     * Keys that are absent fall back to the same defaults as the constructor, so the two sets of
     * defaults must be kept in sync. A key present as JSON null is a NullNode rather than a Kotlin
     * null, so it reads as false or 0 and not the default. For example, "enabled": null gives
     * false, not true.
     */
    public fun parse(node: ObjectNode): SyncMediaManagedReaderViewSynchronizationOptions {
      val alwaysSeekToSegmentStart = node.get("alwaysSeekToSegmentStart")?.let{ it.asBoolean() } ?: false
      val enabled = node.get("enabled")?.let{ it.asBoolean() } ?: true
      val minimumTimeToDisplayPagesWithSyncMedia = node.get("minimumTimeToDisplayPagesWithSyncMedia")?.let{ it.asInt() } ?: 0
      val navigateOnVisibleRangeEndReached = node.get("navigateOnVisibleRangeEndReached")?.let{ it.asBoolean() } ?: true
      val skipPagesWithoutSyncMedia = node.get("skipPagesWithoutSyncMedia")?.let{ it.asBoolean() } ?: false
      val timeToDisplayPagesWithoutSyncMedia = node.get("timeToDisplayPagesWithoutSyncMedia")?.let{ it.asInt() } ?: 2000

      return SyncMediaManagedReaderViewSynchronizationOptions(
        alwaysSeekToSegmentStart = alwaysSeekToSegmentStart,
        enabled = enabled,
        minimumTimeToDisplayPagesWithSyncMedia = minimumTimeToDisplayPagesWithSyncMedia,
        navigateOnVisibleRangeEndReached = navigateOnVisibleRangeEndReached,
        skipPagesWithoutSyncMedia = skipPagesWithoutSyncMedia,
        timeToDisplayPagesWithoutSyncMedia = timeToDisplayPagesWithoutSyncMedia
      )
    }
  }

  /**
   * Writes only the fields, so the caller must open and close the enclosing object. All six fields
   * are always written, so parse reads back the same values.
   */
  public fun serialize(generator: JsonGenerator) {
    generator.writeFieldName("alwaysSeekToSegmentStart")
    generator.writeBoolean(this.alwaysSeekToSegmentStart)
    generator.writeFieldName("enabled")
    generator.writeBoolean(this.enabled)
    generator.writeFieldName("minimumTimeToDisplayPagesWithSyncMedia")
    generator.writeNumber(this.minimumTimeToDisplayPagesWithSyncMedia)
    generator.writeFieldName("navigateOnVisibleRangeEndReached")
    generator.writeBoolean(this.navigateOnVisibleRangeEndReached)
    generator.writeFieldName("skipPagesWithoutSyncMedia")
    generator.writeBoolean(this.skipPagesWithoutSyncMedia)
    generator.writeFieldName("timeToDisplayPagesWithoutSyncMedia")
    generator.writeNumber(this.timeToDisplayPagesWithoutSyncMedia)
  }
}
