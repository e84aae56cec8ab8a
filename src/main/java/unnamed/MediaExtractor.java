/*
 * Extractor contract for reading media from an ExtractorInput into an ExtractorOutput; the int
 * that readInput returns is meant to be compared with the RESULT constants declared at the end.
 */
package unnamed;

import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import com.google.common.collect.ImmutableList;
import java.io.IOException;

public interface MediaExtractor {
    /**
     * The default returns an empty ImmutableList, so implementations that do not override it
     * report no entries.
     */
    default ImmutableList getSeekMap() {
        return ImmutableList.of();
    }

    void release();

    int readInput(ExtractorInput input, PositionHolder positionHolder) throws IOException;

    void seekToTime(long j, long j2);

    void setOutput(ExtractorOutput output);

    boolean sniffInput(ExtractorInput input) throws IOException;

    public static final int RESULT_END_OF_INPUT = -1;

    int RESULT_CONTINUE = 0;
    int RESULT_SEEK = 1;
}
