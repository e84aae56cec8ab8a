/*
 * Serves one externally loaded media item as a single-period source, holding the item and a fixed
 * clipStartUs value. prepareSourceInternal publishes a SinglePeriodTimeline built from clipStartUs
 * and the current item, and createPeriod builds a ProgressiveMediaPeriod from the item's config.
 * The item may be replaced through setMediaItem; reads go through the synchronized getter, and
 * matchesMediaItem decides whether a replacement fits.
 */
package unnamed;

import java.util.Objects;

public final class ClippingMediaSource2 extends MediaPeriodId {
    public final long clipStartUs;
    public BundleSerializer mediaItem;

    public ClippingMediaSource2(BundleSerializer bundleSerializer, long clipStartUs) {
        this.mediaItem = bundleSerializer;
        this.clipStartUs = clipStartUs;
    }

    @Override // unnamed.MediaPeriodId
    public final boolean matchesMediaItem(BundleSerializer bundleSerializer) {
        MediaItemConfig mediaItemConfig = bundleSerializer.b;
        MediaItemConfig currentConfig = Preconditions4.checkNotNull(getMediaItem().b);
        // A candidate fits only if it has a config whose a equals the held one, whose b matches
        // even when both are null, and whose i is the sentinel -9223372036854775807 or, after
        // Bytes.msToUs, equals clipStartUs.
        return mediaItemConfig != null && mediaItemConfig.a.equals(currentConfig.a) && Objects.equals(mediaItemConfig.b, currentConfig.b) && (mediaItemConfig.i == -9223372036854775807L || Bytes.msToUs(mediaItemConfig.i) == this.clipStartUs);
    }

    @Override // unnamed.MediaPeriodId
    public final synchronized BundleSerializer getMediaItem() {
        return this.mediaItem;
    }

    @Override // unnamed.MediaPeriodId
    public final synchronized void setMediaItem(BundleSerializer bundleSerializer) {
        this.mediaItem = bundleSerializer;
    }

    @Override // unnamed.MediaPeriodId
    public final MediaPeriodSource createPeriod(Args mediaPeriodId, Allocator allocator, long positionUs) {
        // Reads the item once so the checks and the new period see the same item even if
        // setMediaItem runs meanwhile; the id, allocator and position go unused.
        BundleSerializer mediaItem = getMediaItem();
        Preconditions4.checkNotNull(mediaItem.b);
        MediaItemConfig mediaItemConfig = mediaItem.b;
        Preconditions4.checkNotNull(mediaItemConfig.b, "Externally loaded mediaItems require a MIME type.");
        return new ProgressiveMediaPeriod(mediaItemConfig.a, mediaItemConfig.b, null);
    }

    @Override // unnamed.MediaPeriodId
    public final void maybeThrowSourceInfoRefreshError() {
    }

    @Override // unnamed.MediaPeriodId
    public final void releasePeriod(MediaPeriodSource mediaPeriodSource) {
        ((ProgressiveMediaPeriod) mediaPeriodSource).getClass();
    }

    @Override // unnamed.MediaPeriodId
    public final void releaseSourceInternal() {
    }

    @Override // unnamed.MediaPeriodId
    public final void prepareSourceInternal(Listener transferListener) {
        Object obj = SinglePeriodTimeline.q;
        refreshSourceInfo(new SinglePeriodTimeline(this.clipStartUs, true, false, false, null, getMediaItem()));
    }
}
