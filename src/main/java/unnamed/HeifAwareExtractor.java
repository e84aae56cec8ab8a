/*
 * A MediaExtractor that picks its delegate from a flags int: with the FLAG_READ_IMAGE bit it uses
 * a SingleImageExtractor for image/heif, and otherwise a HeifMediaExtractor. Output, reading,
 * seeking and release all go straight to the delegate, and only sniffing differs between the two
 * modes.
 */
package unnamed;

import java.io.IOException;

public final class HeifAwareExtractor implements MediaExtractor {
   public final boolean isHeif;
   public final MediaExtractor delegate;
   public static final int FLAG_READ_IMAGE = 1;

   public HeifAwareExtractor(int i) {
      // For example, flags 3 has bit 1 set, so the image path is chosen, while flags 0, which the
      // no-argument constructor passes, chooses HeifMediaExtractor.
      boolean has_flag = (i & FLAG_READ_IMAGE) != 0;
      this.isHeif = has_flag;
      this.delegate = has_flag ? new SingleImageExtractor(-1, -1, "image/heif") : new HeifMediaExtractor();
   }

   public HeifAwareExtractor() {
      this(0);
   }

   @Override
   public final boolean sniffInput(ExtractorInput extractorInput) throws IOException {
      boolean heif = this.isHeif;
      // In image mode, sniffing calls HeifSniffer with false instead of the delegate's own
      // sniffInput.
      return heif ? HeifSniffer.sniff(extractorInput, false) : this.delegate.sniffInput(extractorInput);
   }

   @Override
   public final void setOutput(ExtractorOutput extractorOutput) {
      this.delegate.setOutput(extractorOutput);
   }

   @Override
   public final int readInput(ExtractorInput extractorInput, PositionHolder positionHolder) throws IOException {
      return this.delegate.readInput(extractorInput, positionHolder);
   }

   @Override
   public final void seekToTime(long j, long j2) {
      this.delegate.seekToTime(j, j2);
   }

   @Override
   public final void release() {
      this.delegate.release();
   }
}
