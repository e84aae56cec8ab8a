/*
 * A media source wrapper that exposes a placeholder timeline until the wrapped source reports a
 * real one, and then swaps in a MaskingTimeline built on that real timeline. A period requested
 * before then is held as pendingPeriod and is created once onSourceInfo has resolved its uid and
 * start position. A masking period uid stands for the first real period: createPeriod maps it to
 * the real uid, and transformPeriod maps the real uid back. The flags isTimelineSet,
 * hasRealTimeline and isPrepared track progress, and releaseSource clears isTimelineSet and
 * isPrepared.
 */
package unnamed;

import android.util.Pair;

public final class MaskingMediaSource extends ForwardingTimelineHolder {
   /**
    * True only when the caller asks for it and the wrapped source supports lazy preparation; in
    * that case refresh does not start preparation.
    */
   public final boolean skipPlaceholder;
   public MaskingTimeline timeline;
   public boolean hasRealTimeline;
   public MaskingMediaPeriod pendingPeriod;
   public boolean isTimelineSet;
   public boolean isPrepared;
   /**
    * These Window and Period objects are reused as scratch space, and each lookup into them
    * overwrites what the previous one left.
    */
   public final Window window = new Window();
   public final Period period = new Period();

   // Single-window, single-period timeline used while the real timeline is unknown.
   public static final class PlaceholderTimeline extends SourceInfo {
      public final MediaItem mediaItem;

      @Override
      public final int getWindowCount() {
         return 1;
      }

      @Override
      public final int getPeriodCount() {
         return 1;
      }

      public PlaceholderTimeline(MediaItem mediaItem) {
         this.mediaItem = mediaItem;
      }

      @Override
      public final Window getWindow(int i, Window window, long j) {
         window.set(Window.SINGLE_WINDOW_UID, this.mediaItem, null, -9223372036854775807L, -9223372036854775807L, -9223372036854775807L, false, true, null, 0L, -9223372036854775807L, 0, 0, 0L);
         window.isPlaceholder = true;
         return window;
      }

      @Override
      public final Period getPeriod(int i, Period period, boolean z) {
         // When z is true the period gets uid 0 and the masking period uid; when z is false both
         // are null.
         period.setContents(z ? 0 : null, z ? MaskingTimeline.MASKING_EXTERNAL_PERIOD_UID : null, 0, -9223372036854775807L, 0L, AdPlaybackState.NONE, true);
         return period;
      }

      @Override
      public final int getIndexOfPeriod(Object obj) {
         // Only the masking uid, compared by identity, resolves to index 0, and any other object
         // gives -1.
         return obj == MaskingTimeline.MASKING_EXTERNAL_PERIOD_UID ? 0 : -1;
      }

      @Override
      public final Object getUidOfPeriod(int i) {
         return MaskingTimeline.MASKING_EXTERNAL_PERIOD_UID;
      }
   }

   public MaskingMediaSource(ForwardedSource forwardedSource, boolean z) {
      super(forwardedSource);
      boolean skipReplace = z && forwardedSource.supportsLazyPreparation();
      this.skipPlaceholder = skipReplace;

      // A source that already knows its timeline starts with hasRealTimeline set to true;
      // otherwise a placeholder built from the media item stands in.
      SourceInfo timeline = forwardedSource.getInitialTimeline();
      if (timeline != null) {
         this.timeline = MaskingTimeline.createWithRealTimeline(timeline, null, null);
         this.hasRealTimeline = true;
      } else {
         this.timeline = MaskingTimeline.createWithPlaceholderTimeline(forwardedSource.getMediaItem());
      }
   }

   /**
    * Handles three cases. If a timeline was already set, the new one is wrapped with the old uids
    * and the pending position is resolved again. If the new timeline is empty, it is wrapped with
    * either the old uids or the placeholder uids. Otherwise the start position is turned into a
    * period uid and a position within that period. After the flags are set and the timeline is
    * published, a pending period whose position resolved is created last.
    */
   @Override
   public final void onSourceInfo(SourceInfo timeline) {
      MediaPeriodId nextPeriodId = null;
      MaskingTimeline oldTimeline = this.timeline;
      if (this.isTimelineSet) {
         this.timeline = new MaskingTimeline(timeline, oldTimeline.windowUid, oldTimeline.periodUid);
         if (this.pendingPeriod != null) {
            long amount = this.pendingPeriod.preparePositionOverrideUs;
            resolvePeriodPosition(amount);
         }
      } else if (timeline.isEmpty()) {
         if (this.hasRealTimeline) {
            this.timeline = new MaskingTimeline(timeline, oldTimeline.windowUid, oldTimeline.periodUid);
         } else {
            // With no real timeline yet, the single-window uid and the masking period uid become
            // the replaced ids.
            this.timeline = MaskingTimeline.createWithRealTimeline(timeline, Window.SINGLE_WINDOW_UID, MaskingTimeline.MASKING_EXTERNAL_PERIOD_UID);
         }
      } else {
         Window boundary = this.window;
         timeline.getWindow(0, boundary);
         long position = boundary.defaultPositionUs;
         Object uid = boundary.uid;
         long periodPositionUs;
         if (this.pendingPeriod != null) {
            long start = this.pendingPeriod.preparePositionUs;
            Object uid2 = this.pendingPeriod.id.periodUid;
            Period target = this.period;
            // The pending period's position is converted to window time using the period offset
            // from the old timeline; for example, positionInWindowUs 1,000 plus preparePositionUs
            // 500 gives 1,500.
            this.timeline.getPeriodByUid(uid2, target);
            periodPositionUs = target.positionInWindowUs + start;
            this.timeline.getWindow(0, boundary, 0L);
            // A position equal to the old default follows the new default position.
            if (periodPositionUs == boundary.defaultPositionUs) {
               periodPositionUs = position;
            }
         } else {
            periodPositionUs = position;
         }
         // Converts the window position into a period uid and a position within that period on the
         // new timeline.
         Pair periodPosition = timeline.getPeriodPositionUs(this.window, this.period, 0, periodPositionUs);
         Object uid3 = periodPosition.first;
         long periodStartUs = (Long) periodPosition.second;
         if (this.hasRealTimeline) {
            this.timeline = new MaskingTimeline(timeline, oldTimeline.windowUid, oldTimeline.periodUid);
         } else {
            // The first real window uid and period uid become the replaced ids that
            // transformPeriod maps back to the masking uid.
            this.timeline = MaskingTimeline.createWithRealTimeline(timeline, uid, uid3);
         }
         if (this.pendingPeriod != null && resolvePeriodPosition(periodStartUs)) {
            MediaPeriodId pendingId = this.pendingPeriod.id;
            Object pendingUid = pendingId.periodUid;
            // A pending id that still carries the masking uid is given the real period uid, and
            // any other uid is kept.
            nextPeriodId = pendingId.copyWithPeriodUid(this.timeline.periodUid != null && pendingUid.equals(MaskingTimeline.MASKING_EXTERNAL_PERIOD_UID) ? this.timeline.periodUid : pendingUid);
         }
      }
      // These flags are set in every branch, so later calls take the first branch and createPeriod
      // creates periods immediately.
      this.hasRealTimeline = true;
      this.isTimelineSet = true;

      maskTimeline(this.timeline);
      if (nextPeriodId != null) {
         MaskingMediaPeriod pendingPeriod = Preconditions4.checkNotNull(this.pendingPeriod);
         pendingPeriod.createPeriod(nextPeriodId);
      }
   }

   /**
    * When skipPlaceholder is set, refresh leaves preparation to createPeriod, which starts it when
    * the first period is requested.
    */
   @Override
   public final void refresh() {
      if (!this.skipPlaceholder) {
         this.isPrepared = true;
         scheduleRefresh();
      }
   }

   @Override
   public final MaskingMediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs) {
      MaskingMediaPeriod mediaPeriod = new MaskingMediaPeriod(id, allocator, startPositionUs);
      mediaPeriod.setMediaSource(this.mediaSource);
      // Once a timeline is set, the period is created at once with a resolved uid; before that, it
      // becomes the only pending period and replaces any earlier one, and the first such request
      // starts preparation.
      if (this.isTimelineSet) {
         Object resolvedId = id.periodUid;
         if (this.timeline.periodUid != null && resolvedId.equals(MaskingTimeline.MASKING_EXTERNAL_PERIOD_UID)) {
            resolvedId = this.timeline.periodUid;
         }
         mediaPeriod.createPeriod(id.copyWithPeriodUid(resolvedId));
      } else {
         this.pendingPeriod = mediaPeriod;
         if (!this.isPrepared) {
            this.isPrepared = true;
            scheduleRefresh();
         }
      }
      return mediaPeriod;
   }

   /**
    * Stores the given position as the pending period's override and returns true, or returns false
    * if the pending uid is not in the current timeline. pendingPeriod must be non-null when this
    * is called.
    */
   public final boolean resolvePeriodPosition(long pendingPeriodPositionUs) {
      MaskingMediaPeriod pendingPeriod = this.pendingPeriod;
      Object periodUid = pendingPeriod.id.periodUid;
      int indexOfPeriod = this.timeline.getIndexOfPeriod(periodUid);
      if (indexOfPeriod == -1) {
         return false;
      }
      Period targetPeriod = this.period;
      this.timeline.getPeriod(indexOfPeriod, targetPeriod, false);
      long durationUs = targetPeriod.durationUs;
      // Keep the position inside a period of known duration.
      if (durationUs != -9223372036854775807L && pendingPeriodPositionUs >= durationUs) {
         // For example, a duration of 5,000,000 and a request of 5,000,000 give 4,999,999, and a
         // duration of 0 gives 0 rather than -1.
         pendingPeriodPositionUs = Math.max(0L, durationUs - 1L);
      }
      pendingPeriod.preparePositionOverrideUs = pendingPeriodPositionUs;
      return true;
   }

   @Override
   public final boolean canUpdateMediaItem(MediaItem mediaItem) {
      return this.mediaSource.canUpdateMediaItem(mediaItem);
   }

   @Override
   public final void updateMediaItem(MediaItem mediaItem) {
      // With a real timeline, the media item is swapped inside it and the replaced uids are kept;
      // otherwise a new placeholder is built from the item. The local timeline is updated before
      // the wrapped source.
      if (this.hasRealTimeline) {
         MaskingTimeline oldTimeline = this.timeline;
         UpdatedMediaItemTimeline dynamicTimeline = UpdatedMediaItemTimeline.create(oldTimeline.wrappedTimeline, mediaItem);
         this.timeline = new MaskingTimeline(dynamicTimeline, oldTimeline.windowUid, oldTimeline.periodUid);
      } else {
         this.timeline = MaskingTimeline.createWithPlaceholderTimeline(mediaItem);
      }
      this.mediaSource.updateMediaItem(mediaItem);
   }

   @Override
   public final void releasePeriod(MediaPeriod mediaPeriod) {
      MaskingMediaPeriod mediaPeriod2 = (MaskingMediaPeriod) mediaPeriod;
      mediaPeriod2.releasePeriod();
      // Clearing pendingPeriod here stops a later onSourceInfo from creating the released period.
      if (mediaPeriod == this.pendingPeriod) {
         this.pendingPeriod = null;
      }
   }

   @Override
   public final void releaseSource() {
      // With both flags cleared, the next createPeriod holds its period as pending and starts
      // preparation again.
      this.isTimelineSet = false;
      this.isPrepared = false;
      super.releaseSource();
   }

   @Override
   public final MediaPeriodId transformPeriod(MediaPeriodId id) {
      Object periodUid = id.periodUid;
      Object replacedUid = this.timeline.periodUid;
      // Reverses createPeriod's mapping: the real first period uid is reported outward as the
      // masking uid, and every other uid passes through unchanged.
      return id.copyWithPeriodUid(replacedUid != null && replacedUid.equals(periodUid) ? MaskingTimeline.MASKING_EXTERNAL_PERIOD_UID : periodUid);
   }
}
