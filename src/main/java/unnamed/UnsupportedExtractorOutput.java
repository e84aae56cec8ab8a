/*
 * An ExtractorOutput whose every callback throws UnsupportedOperationException, so an extractor
 * fails immediately if it tries to declare a track, end tracks or pass a seek map through this
 * output.
 */
package unnamed;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.ExtractorOutput;

public final class UnsupportedExtractorOutput implements ExtractorOutput {

   @Override
   public final void endTracks() {
      throw new UnsupportedOperationException();
   }

   @Override
   public final TrackOutput track(int id, int type) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void seekMap(SeekMap seekMap) {
      throw new UnsupportedOperationException();
   }
}
