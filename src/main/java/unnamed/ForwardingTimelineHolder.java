/*
 * Media source wrapper around a single child source that maps ids, media times and window indices
 * one to one. Preparing it records the transfer listener and a handler for the calling thread's
 * looper, then calls refresh. By default refresh prepares the child source. Each timeline change
 * reported by the child is handed to the abstract onSourceInfo.
 */
package unnamed;

public abstract class ForwardingTimelineHolder extends ForwardingBase {

   public final ForwardedSource source;

   public ForwardingTimelineHolder(ForwardedSource source) {
      this.source = source;
   }

   public abstract void onSourceInfo(Timeline timeline);

   public final void scheduleRefresh() {
      // The child is always prepared under a null id, which is why the mapping methods ignore
      // their id arguments.
      this.prepareChildSource((Object)null, this.source);
   }

   public void refresh() {
      this.scheduleRefresh();
   }

   @Override
   public final BundleSerializer getMediaItem() {
      return this.source.getMediaItem();
   }

   @Override
   public void updateMediaItem(BundleSerializer mediaItem) {
      this.source.updateMediaItem(mediaItem);
   }

   @Override
   public final boolean isSingleWindow() {
      return this.source.isSingleWindow();
   }

   @Override
   public final Timeline getSourceInfo() {
      return this.source.getSourceInfo();
   }

   @Override
   public final void prepareSource(Listener mediaTransferListener) {
      // The listener and handler are stored before refresh, so both already exist when child
      // preparation starts.
      this.mediaTransferListener = mediaTransferListener;
      eventHandler = Bytes.createHandlerForCurrentLooper();
      this.refresh();
   }

   @Override
   public final Args createPeriodId(Object id, Args periodId) {
      return this.transformPeriod(periodId);
   }

   @Override
   public final long getMediaTime(long windowTimeMs, Object id) {
      return windowTimeMs;
   }

   @Override
   public final int getWindowIndex(int windowIndex, Object id) {
      return windowIndex;
   }

   @Override
   public final void onChildSourceInfoChanged(Object id, MediaSource mediaSource, Timeline newTimeline) {
      this.onSourceInfo(newTimeline);
   }

   /**
    * Returns the period id unchanged by default; subclasses can override it to rewrite the ids
    * that createPeriodId returns.
    */
   public Args transformPeriod(Args periodId) {
      return periodId;
   }
}
