/*
 * Reassembles packets from pages whose payloads are split into lacing segments. readPage reads
 * page headers as needed, sums runs of segment sizes ending at the first size below 255, and
 * appends those bytes to the payload buffer until a packet completes. pendingSegmentIndex holds
 * where the next packet starts in the current page, with -1 meaning a new page is needed. The
 * second constructor fills the fields with other types, so only no-argument instances work with
 * these methods.
 */
package unnamed;

import com.google.android.material.listitem.ListItemLayout;

import java.io.IOException;

public final class PageReader {
    public final Object pageHeader;
    public int pendingSegmentIndex;
    public final Object payload;
    public boolean pageComplete;
    public int segmentIndex;

    public PageReader() {
        this.pageHeader = new PageHeader();
        this.payload = new ByteBuffer2(new byte[65025], 0);
        this.pendingSegmentIndex = -1;
    }

    public PageReader(ListItemLayout listItemLayout) {
        this.payload = listItemLayout;
        this.pageHeader = new DispatchRunnable3(this, 28);
    }

    /**
     * Sums laces from index, stopping after the first lace below 255 or at the segment count; e.g.
     * 255,255,10 gives 520 with segmentIndex 3.
     */
    public final int sumLacingValues(int index) {
        this.segmentIndex = 0;
        int startIndex = 0;

        while (this.segmentIndex + index < ((PageHeader) this.pageHeader).pageSegmentCount) {
            int[] segmentSizes = ((PageHeader) this.pageHeader).laces;
            int segmentIndex = this.segmentIndex++;
            int bytesInSegment = segmentSizes[index + segmentIndex];
            startIndex += bytesInSegment;
            if (bytesInSegment != 255) {
                break;
            }
        }

        return startIndex;
    }

    public final boolean readPage(ExtractorOutput extractorOutput) throws IOException {
        PageHeader header = (PageHeader) this.pageHeader;
        ByteBuffer2 buffer = (ByteBuffer2) this.payload;

        Preconditions4.checkState(extractorOutput != null);

        // Once a completed packet has been returned, the next call starts with an emptied buffer.
        if (this.pageComplete) {
            this.pageComplete = false;
            buffer.reset(0);
        }

        while (!this.pageComplete) {
            int index = this.pendingSegmentIndex;
            if (index < 0) {
                // If skipping to or parsing the next page header fails, reading stops with false.
                if (!header.skipToNextPage(extractorOutput, -1L) || !header.populate(extractorOutput, true)) {
                    return false;
                }

                int bytesToSkip = header.headerSize;
                // A continued packet at the start of an empty buffer has its first segments skipped
                if ((header.type & 1) == 1 && buffer.limit == 0) {
                    bytesToSkip += this.sumLacingValues(0);
                    // segmentIndex now counts the skipped segments, so reading resumes right after
                    // them.
                    index = this.segmentIndex;
                } else {
                    index = 0;
                }

                // Skips the header and any skipped continuation bytes; a short skip returns false.
                if (!ExtractorReadUtil.skipFullyQuietly(extractorOutput, bytesToSkip)) {
                    return false;
                }

                this.pendingSegmentIndex = index;
            }

            int size = this.sumLacingValues(index);
            // First segment not consumed by this packet, used to resume within the page.
            int nextIndex = this.pendingSegmentIndex + this.segmentIndex;
            if (size > 0) {
                buffer.ensureCapacity(buffer.limit + size);
                if (!ExtractorReadUtil.readFullyQuietly(extractorOutput, buffer.data, buffer.limit, size)) {
                    return false;
                }

                buffer.setLimit(buffer.limit + size);
                // A final lace of 255 means the packet continues onto the next page, so the loop
                // keeps reading.
                this.pageComplete = header.laces[nextIndex - 1] != 255;
            }

            // When the page's segments are used up, -1 forces a header read on the next pass.
            this.pendingSegmentIndex = nextIndex == header.pageSegmentCount ? -1 : nextIndex;
        }

        return true;
    }
}
