/*
 * Builds an immutable list from a media format, an int array and a count.
 */
package unnamed;
import androidx.media3.common.Format;
import com.google.common.collect.ImmutableList;

public interface TrackFactory {
   ImmutableList create(Format format, int[] values, int count);
}
