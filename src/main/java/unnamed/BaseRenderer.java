/*
 * Shared base for media renderers that holds the current stream, its time offset and its read
 * progress, and turns stream reads into offset-adjusted buffers and formats. replaceStream
 * installs a stream and must not be called once the stream is final. readSource then pulls data
 * and tracks lastReadPositionUs, where Long.MIN_VALUE marks a stream read to its end.
 * resetPosition and replaceStream hand off to the empty on* hooks that subclasses override.
 */
package unnamed;

import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.ExoPlaybackException;

public abstract class BaseRenderer implements RendererApi, RendererCapabilityApi {
   public RendererConfiguration configuration;
   public int index;
   public PlayerSession playerSession;
   public Allocator allocator;
   public int state;
   public MediaSource stream;
   public AnimationCallback[] formats;
   public long streamOffset;
   public long readPositionUs;
   public boolean streamIsFinal;
   public boolean isInFormatSupport;
   public Args mediaPeriodId;
   public CapabilitiesListener capabilitiesListener;
   public final Object lock = new Object();
   public final int trackType;
   public final FormatHolder formatHolder;
   public long lastReadPositionUs;
   public SourceInfo timeline;

   public BaseRenderer(int trackType) {
      this.trackType = trackType;
      this.formatHolder = new FormatHolder();
      // Because of this value, a fresh renderer reports hasReadStreamToEnd as true until
      // replaceStream sets a start position.
      this.lastReadPositionUs = Long.MIN_VALUE;
      this.timeline = SourceInfo.EMPTY;
   }

   public void onStreamChanged(AnimationCallback[] formats, long startPositionUs, long offsetUs, Args mediaPeriodId) {
   }

   public void onInit() {
   }

   /**
    * Reads one item from the current stream, which must be set. When a -4 result carries a sample,
    * its timestamp is shifted by streamOffset, so 1,000 µs with an offset of 500,000 µs becomes
    * 501,000 µs, and the largest such time is kept. An end-of-stream buffer resets the read
    * position to Long.MIN_VALUE and is reported as -4 only when the stream is final, otherwise as
    * -3.
    */
   public final int readSource(FormatHolder holder, DecoderInputBuffer buffer, int readFlags) {
      int result = Preconditions4.checkNotNull(this.stream).readData(holder, buffer, readFlags);
      if (result == -4) {
         // Flag 4 marks the end of the stream.
         if (buffer.i(4)) {
            this.lastReadPositionUs = Long.MIN_VALUE;
            if (this.streamIsFinal) {
               return -4;
            }
            return -3;
         }
         long timeUs = buffer.f += this.streamOffset;
         this.lastReadPositionUs = Math.max(this.lastReadPositionUs, timeUs);
         return result;
      }
      if (result == -5) {
         AnimationCallback format = Preconditions4.checkNotNull(holder.format);
         // A Long.MAX_VALUE offset is left as it is; any other offset is shifted by streamOffset
         // in a rebuilt format.
         if (format.subsampleOffsetUs != Long.MAX_VALUE) {
            MediaFormat builder = format.buildUpon();
            builder.subsampleOffsetUs = format.subsampleOffsetUs + this.streamOffset;
            holder.format = new AnimationCallback(builder);
         }
      }
      return result;
   }

   public final void replaceStream(AnimationCallback[] formats, MediaSource stream, long startPositionUs, long offsetUs, Args mediaPeriodId) {
      Preconditions4.checkState(!this.streamIsFinal);
      this.stream = stream;
      this.mediaPeriodId = mediaPeriodId;
      // Only a renderer that has read to the end takes the new start position; otherwise the
      // earlier read position is kept.
      if (this.lastReadPositionUs == Long.MIN_VALUE) {
         this.lastReadPositionUs = startPositionUs;
      }

      this.formats = formats;
      this.streamOffset = offsetUs;
      this.onStreamChanged(formats, startPositionUs, offsetUs, mediaPeriodId);
   }

   public final void resetPosition(long positionUs, boolean joining, boolean streamReset) {
      this.streamIsFinal = false;
      this.readPositionUs = positionUs;
      this.lastReadPositionUs = positionUs;
      // When the caller has not reset the stream, the stream skips to the position in its own
      // timeline, and any non-zero skip result is passed on as a reset.
      if (!streamReset) {
         if (Preconditions4.checkNotNull(this.stream).skipData(positionUs - this.streamOffset) != 0) {
            streamReset = true;
         } else {
            streamReset = false;
         }
      }

      this.onPositionReset(positionUs, joining, streamReset);
   }

   @Override
   public boolean isEnded() {
      return this.hasReadStreamToEnd();
   }

   @Override
   public void handleMessage(int messageType, Object message) {
   }

   @Override
   public int supportsMixedMimeTypeAdaptation() {
      return 0;
   }

   @Override
   public MediaClock getMediaClock() {
      return null;
   }

   public final ExoPlaybackException createRendererException(Exception cause, AnimationCallback format, boolean isRecoverable, int errorCode) {
      int formatSupport = 4;
      // The flag stops nesting: if supportsFormat itself builds a renderer exception, that inner
      // call skips the lookup and keeps the default.
      if (format != null && !this.isInFormatSupport) {
         this.isInFormatSupport = true;

         try {
            formatSupport = RendererCapabilityApi.getFormatSupport(this.supportsFormat(format));
         } catch (ExoPlaybackException e) {
            // The default format support value is kept.
         } finally {
            this.isInFormatSupport = false;
         }
      }

      return ExoPlaybackException.createForRenderer(cause, this.getName(), this.index, format, formatSupport, this.mediaPeriodId, isRecoverable, errorCode);
   }

   public final Allocator getAllocator() {
      return Preconditions4.checkNotNull(this.allocator);
   }

   public final RendererConfiguration getConfiguration() {
      return Preconditions4.checkNotNull(this.configuration);
   }

   public final boolean hasReadStreamToEnd() {
      return this.lastReadPositionUs == Long.MIN_VALUE;
   }

   public void onDisabled() {
   }

   public void onEnabled(boolean joining, boolean mayRenderStartOfStream) {
   }

   public void onPositionReset(long positionUs, boolean joining, boolean streamReset) {
   }

   public void onReset() {
   }

   public void onStarted() {
   }

   public void onStopped() {
   }

   public void onRelease() {
   }
}
