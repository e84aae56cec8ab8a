/*
 * Parses a ZIP central directory held in memory and plans how entry data is grouped into fetchable
 * chunks. The constructor reads entryCount records, sorts them, gives each entry a data span, then
 * assigns entries to ChunkConfiguration objects: small neighbours are packed together up to the
 * preferred chunk size, large entries are split at the maximum chunk size, and entries at or after
 * a single cached byte range share that range's chunk. Each entry records chunkIndex,
 * offsetInChunk and chunkCount into configurations; offset, rangeFound and configurationIndex are
 * working state left after construction.
 */
package unnamed;
import kotlin.collections.CollectionsKt;
import kotlin.ULong;

import com.telnetro.core.io.base.ByteRange;
import com.telnetro.core.io.resourceprovider.zip.ZipResourceProviderOptions;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class ZipChunkLayout {
    public static final Companion INSTANCE = new Companion();
    public final byte[] data;
    public final LinkedHashMap entriesMap;
    public final CentralDirectoryEnd entry;
    public final ArrayList<CentralDirectoryEntry> headerEntries;
    /**
     * Hex string of the digest of a copy of the byte array, so identical bytes give the same id.
     */
    public final String id;
    /**
     * Parsing cursor into data; starts at zero and ends at the total length of all parsed records.
     */
    public int offset;
    public boolean rangeFound;
    /**
     * Next index to hand out; every added configuration takes one, so it equals
     * configurations.size() after construction.
     */
    public int configurationIndex;
    public final ArrayList<ChunkConfiguration> configurations;


    public ZipChunkLayout(ZipResourceProviderOptions options, byte[] bytes, CentralDirectoryEnd entry, ChunkCacheInfo entriesMap) throws ZipErrors.InvalidData, NoSuchAlgorithmException {
        ArrayList ranges = entriesMap.items;
        this.data = bytes;
        this.entry = entry;
        this.headerEntries = new ArrayList<>();
        this.configurations = new ArrayList<>();
        this.entriesMap = new LinkedHashMap<>();
        long entryCount = entry.entryCount();
        byte[] digest = HashUtil.digest(Arrays.copyOf(bytes, bytes.length));
        this.id = HexEncoder.encode(digest);
        int count = (int) entryCount;

        for (int i = 0; i < count; i++) {
            // Each record is parsed from a slice running from the cursor to the end of data; its
            // recordLength says where the next record starts.
            CentralDirectoryEntry headerEntry = new CentralDirectoryEntry(UArraysKt.sliceArray_c0bezYM(this.data, RangesKt.until(offset, UByteArray.getSize_impl(this.data))));
            this.headerEntries.add(headerEntry);
            // With duplicate names the map keeps the last record, while headerEntries keeps all of
            // them.
            this.entriesMap.put(headerEntry.name, headerEntry);
            this.offset = UInt.constructor_impl(this.offset + headerEntry.recordLength);
        }

        if (this.headerEntries.size() > 1) {
            MutableCollectionsKt.sortWith(this.headerEntries, new HeaderEntryComparator());
        }

        // Range-aware placement applies only when exactly one cached range exists; with zero or
        // several, every entry uses size-based packing.
        ChunkCacheItem singleRange = ranges.size() == 1 ? (ChunkCacheItem) ranges.get(0) : null;
        ChunkConfiguration chunkConfiguration = null;

        int entriesSize = this.headerEntries.size();
        for (int i = 0; i < entriesSize; i++) {
            CentralDirectoryEntry headerEntry = this.headerEntries.get(i);
            CentralDirectoryEntry nextEntry = i < this.headerEntries.size() - 1 ? this.headerEntries.get(i + 1) : null;
            // Span runs from this entry's local header offset to the next entry's, or to the
            // central directory offset for the last entry. Example: offsets 0 and 500 with the
            // directory at 900 give spans 500 and 400.
            long span = ULong.constructor_impl((nextEntry != null ? nextEntry.localHeaderOffset : this.entry.centralDirectoryOffset()) - headerEntry.localHeaderOffset);
            headerEntry.dataSpan = span;
            ByteRange byteRange = singleRange != null ? singleRange.range : null;
            // Unsigned comparison: an entry before the cached range's start is packed by size; one
            // at or after it joins the range chunk.
            if (byteRange == null || Long.compareUnsigned(headerEntry.localHeaderOffset, ULong.constructor_impl(byteRange.getStart())) < 0) {
                // Opens new chunks when none is open or when adding this span would reach the
                // preferred size. Example: preferred 100, open chunk of 30, span 50 gives 80 so it
                // appends at offsetInChunk 30; a next span of 40 gives 120 and starts a new chunk.
                if (chunkConfiguration == null || chunkConfiguration.size + span >= options.getPreferredChunkSize()) {
                    // Split the entry's data into chunks of at most the maximum chunk size
                    long chunkStart = headerEntry.localHeaderOffset;
                    headerEntry.chunkIndex = this.configurationIndex;
                    headerEntry.offsetInChunk = 0L;
                    // Splits the span into pieces no larger than maxChunkSize. Example: span 25
                    // with max 10 creates chunks of 10, 10 and 5 and adds three to chunkCount. A
                    // zero span creates no chunk, leaving chunkIndex at the index the next
                    // configuration will receive.
                    while (Long.compareUnsigned(span, 0L) > 0) {
                        long chunkSize = UComparisonsKt.minOf_eb3DHEI(span, ULong.constructor_impl(options.getMaxChunkSize()));
                        chunkConfiguration = new ChunkConfiguration(this.configurationIndex++, chunkStart, chunkSize);
                        this.configurations.add(chunkConfiguration);
                        headerEntry.chunkCount++;
                        span = ULong.constructor_impl(span - chunkSize);
                        chunkStart = ULong.constructor_impl(chunkStart + chunkSize);
                    }
                } else {
                    headerEntry.chunkIndex = chunkConfiguration.index;
                    headerEntry.offsetInChunk = ULong.constructor_impl(chunkConfiguration.size);
                    headerEntry.chunkCount = 1;
                    chunkConfiguration.size += span;
                }
            } else {
                // The first entry inside the range creates one chunk covering the whole range;
                // later entries reuse the configuration returned by ListHelpers.getFromEnd.
                if (!this.rangeFound) {
                    this.rangeFound = true;
                    chunkConfiguration = new ChunkConfiguration(this.configurationIndex++, ULong.constructor_impl(byteRange.getStart()), byteRange.getEnd() - byteRange.getStart());
                    this.configurations.add(chunkConfiguration);
                } else {
                    chunkConfiguration = (ChunkConfiguration) ListHelpers.getFromEnd(this.configurations, 1);
                }
                headerEntry.chunkIndex = chunkConfiguration.index;
                // Offset is measured from the chunk start rather than accumulated, so gaps between
                // entries inside the range are kept.
                headerEntry.offsetInChunk = ULong.constructor_impl(headerEntry.localHeaderOffset - chunkConfiguration.start);
                headerEntry.chunkCount = 1;
            }

            // Closes the open chunk once it reaches the preferred size, so the next entry starts a
            // fresh one; a smaller chunk stays open for appending.
            if (chunkConfiguration == null || chunkConfiguration.size >= options.getPreferredChunkSize()) {
                chunkConfiguration = null;
            }
        }

        // When an entry fell in the cached range, that range is already a configuration, so the
        // per-range configurations below are not added.
        if (this.rangeFound) {
            return;
        }

        // Otherwise each cached range becomes its own configuration, ordered by start, with
        // indexes continuing after the packed chunks.
        List sortedRanges = CollectionsKt.sortedWith(ranges, new ByRangeStartComparator());

        Iterator it = sortedRanges.iterator();
        while (it.hasNext()) {
            ByteRange itemRange = ((ChunkCacheItem) it.next()).range;
            this.configurations.add(new ChunkConfiguration(this.configurationIndex, ULong.constructor_impl(itemRange.getStart()), itemRange.getEnd() - itemRange.getStart(), 0));
            this.configurationIndex++;
        }
    }

    public static final class Companion {
        public Companion() {
        }
    }

    /**
     * One planned chunk: its index in configurations, unsigned start offset and size. size grows
     * while entries are appended, so equals and hashCode change with it.
     */
    public static final class ChunkConfiguration {
        public final int index;
        public final long start;
        public long size;


        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ChunkConfiguration)) {
                return false;
            }
            ChunkConfiguration chunkConfiguration = (ChunkConfiguration) o;
            if (index != chunkConfiguration.index) {
                return false;
            }
            if (start != chunkConfiguration.start) {
                return false;
            }
            return this.size == chunkConfiguration.size;
        }


        @Override
        public final int hashCode() {
            int indexHash = Integer.hashCode(index) * 31;
            int startHash = ULong.hashCode_impl(this.start);
            // Combines the three fields equals compares as ((index * 31 + startHash) * 31) +
            // sizeHash.
            return Long.hashCode(this.size) + ((indexHash + startHash) * 31);
        }

        public ChunkConfiguration(int index, long start, long size) {
            this.index = index;
            this.start = start;
            this.size = size;
        }

        /**
         * The flags argument is ignored; this builds the same chunk as the three-argument form.
         */
        public ChunkConfiguration(int index, long start, long size, int flags) {
            this(index, start, size);
        }


        @Override
        public final String toString() {
            return "ZipDataChunkConfiguration(index=" + this.index + ", offset=" + ULong.toString_impl(this.start) + ", size=" + this.size + ")";
        }
    }
}
