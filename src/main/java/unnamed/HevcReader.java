/*
 * Splits a start-code-delimited H.265 byte stream into NAL units, writes every incoming byte to a
 * track output, and turns unit boundaries into sample metadata. consume scans each chunk for start
 * codes. Bytes before a start code go to appendNalBytes, and each boundary calls endNalUnit for
 * the finishing unit and then startNalUnit for the new one. SampleTracker holds the per-sample
 * state these three methods share. Until formatWritten is set, VPS, SPS and PPS bytes are
 * collected to build the track format once, while prefix and suffix SEI units go to the host's
 * sink throughout. init must run before consume or onDiscontinuity, and seek clears parsing state.
 */
package unnamed;

import java.util.Collections;

public final class HevcReader implements NalUnitConsumer {
    public SampleTracker sampleTracker;
    public final TrackHost host;
    public final String mimeType;
    /**
     * Passed to every findNalUnit call and cleared only by seek, so start-code match state carries
     * from one chunk to the next.
     */
    public final boolean[] nalPrefixFlags;
    public final NalBuffer vpsBuffer;
    public final NalBuffer spsBuffer;
    public final NalBuffer ppsBuffer;
    public final NalBuffer prefixSeiBuffer;
    public final NalBuffer suffixSeiBuffer;
    /**
     * Running count of bytes passed to output.sampleData. consume adds each whole chunk before
     * scanning it, so positions inside the chunk are found by subtracting back from this total.
     */
    public long totalBytes;
    /**
     * Timestamp given to each NAL unit started from now on; set by setTimeUs.
     */
    public long pendingTimeUs;
    /**
     * Set once the VPS, SPS and PPS have produced a track format. After that the three
     * parameter-set buffers are no longer fed, and endSample is only reached while it is true.
     */
    public boolean formatWritten;
    public String trackId;
    public final ByteBuffer2 seiBuffer;
    public TrackOutput output;

    public HevcReader(TrackHost host, String mimeType) {
        this.host = host;
        this.mimeType = mimeType;
        this.nalPrefixFlags = new boolean[3];
        // In H.265 the NAL unit types 32, 33, 34, 39 and 40 are VPS, SPS, PPS, prefix SEI and
        // suffix SEI, matching the buffer each number is given to.
        this.vpsBuffer = new NalBuffer(32, 128);
        this.spsBuffer = new NalBuffer(33, 128);
        this.ppsBuffer = new NalBuffer(34, 128);
        this.prefixSeiBuffer = new NalBuffer(39, 128);
        this.suffixSeiBuffer = new NalBuffer(40, 128);
        // This is the same sentinel that SampleTracker.endSample compares lastSyncTimeUs against,
        // so a sample timed with it is never reported.
        this.pendingTimeUs = -9223372036854775807L;
        this.seiBuffer = new ByteBuffer2();
    }

    /**
     * Returns parsing to its just-constructed state. The track output, the sample tracker and
     * formatWritten are kept, so a format that is already built is not built again after a seek.
     */
    @Override
    public final void seek() {
        this.totalBytes = 0;
        this.pendingTimeUs = -9223372036854775807L;
        HevcNalUtil.clearPrefixFlags(this.nalPrefixFlags);
        this.vpsBuffer.reset();
        this.spsBuffer.reset();
        this.ppsBuffer.reset();
        this.prefixSeiBuffer.reset();
        this.suffixSeiBuffer.reset();
        this.host.sink.reset(0);
        SampleTracker segment = this.sampleTracker;
        if (segment != null) {
            segment.hasPendingSample = false;
            segment.hasSps = false;
            segment.hasPps = false;
            // Clearing hasPendingSei keeps stale startTimeUs and lastSyncTimeUs out of endSample,
            // because both are rewritten at the only place that sets hasPendingSei back to true.
            segment.hasPendingSei = false;
            segment.hasSliceStarted = false;
        }
    }

    /**
     * With the flag set, closes the current NAL unit at the current byte count and opens a new
     * one, so any sample in progress can end there; without the flag it only checks that init has
     * run.
     */
    @Override
    public final void onDiscontinuity(boolean hasProcessedDUNIT) {
        Preconditions4.checkNotNull(this.output);
        NullCasts.castNonNull(this.sampleTracker);
        if (hasProcessedDUNIT) {
            this.host.sink.reset(0);
            this.endNalUnit(0, this.totalBytes, this.pendingTimeUs, 0);
            // Type 48 passes only the >= 32 check in startNalUnit. It may end a waiting sample,
            // and it leaves hasPendingSample, isKeyframe, hasSps and hasPps false.
            this.startNalUnit(0, this.totalBytes, this.pendingTimeUs, 48);
        }
    }

    /**
     * Must run before consume and onDiscontinuity, which require output and sampleTracker to be
     * set; the tracker is bound to the same TrackOutput that later receives sample data and the
     * format.
     */
    @Override
    public final void init(ExtractorOutput2 output, TrackInfo idGenerator) {
        idGenerator.reset();
        idGenerator.finish();
        this.trackId = idGenerator.trackName;
        idGenerator.finish();
        this.output = output.track(idGenerator.id, 2);
        this.sampleTracker = new SampleTracker(this.output);
        this.host.initTrack(output, idGenerator);
    }

    /**
     * Only timeUs is kept; timeStamp is not used.
     */
    @Override
    public final void setTimeUs(int timeStamp, long timeUs) {
        this.pendingTimeUs = timeUs;
    }

    /**
     * Writes each chunk to the output in full, then walks its start codes so that unit boundaries
     * can be placed at absolute byte positions.
     */
    @Override
    public final void consume(ByteBuffer2 data) {
        Preconditions4.checkNotNull(this.output);
        NullCasts.castNonNull(this.sampleTracker);
        while (data.remaining() > 0) {
            int offset = data.position;
            int limit = data.limit;
            byte[] dataArray = data.data;
            this.totalBytes += data.remaining();
            this.output.sampleData(data.remaining(), data);
            while (offset < limit) {
                int nalPositionAdjusted;
                // When no start code lies in [offset, limit), findNalUnit returns limit, and the
                // rest of the chunk belongs to the current unit.
                int i = HevcNalUtil.findNalUnit(dataArray, offset, limit, this.nalPrefixFlags);
                if (i == limit) {
                    this.appendNalBytes(offset, dataArray, limit);
                    return;
                }
                int nalUnitType = HevcNalUtil.getH265NalUnitType(dataArray, i);
                int prefixLength;
                // A zero byte before the three-byte start code makes it four bytes long. Example:
                // with 00 00 00 01 at indices 10 to 13 and i = 11, nalPositionAdjusted is 10,
                // prefixLength is 4, and the next scan starts at 14.
                if ((i > 0) && (dataArray[i - 1] == (byte) 0)) {
                    nalPositionAdjusted = i - 1;
                    prefixLength = 4;
                } else {
                    nalPositionAdjusted = i;
                    prefixLength = 3;
                }
                int lengthToNalUnit = nalPositionAdjusted - offset;
                // Bytes before the start code still belong to the unit being ended.
                if (lengthToNalUnit > 0) {
                    appendNalBytes(offset, dataArray, nalPositionAdjusted);
                }
                // Example: with totalBytes 1000, limit 200 and the start code at 50, there are 150
                // bytes past it, giving an absolute position of 850.
                int bytesWrittenPastPosition = limit - nalPositionAdjusted;
                long absolutePosition = this.totalBytes - bytesWrittenPastPosition;
                // lengthToNalUnit is negative when the start code began in an earlier chunk. Those
                // bytes were already appended at that chunk's end, and their count is passed as
                // the last argument of endNalUnit.
                int discardPadding = lengthToNalUnit < 0 ? -lengthToNalUnit : 0;
                // The finishing unit is ended before the new one starts, because startNalUnit
                // overwrites the tracker's position, time and size.
                this.endNalUnit(bytesWrittenPastPosition, absolutePosition, this.pendingTimeUs, discardPadding);
                this.startNalUnit(bytesWrittenPastPosition, absolutePosition, this.pendingTimeUs, nalUnitType);
                offset = nalPositionAdjusted + prefixLength;
            }
        }
    }

    /**
     * Feeds bytes [startIndex, relativePos) of the array named absolutePosition to the tracker
     * check and to the NAL buffers.
     */
    public final void appendNalBytes(int startIndex, byte[] absolutePosition, int relativePos) {
        if (this.sampleTracker.hasPendingSample) {
            SampleTracker sampletracker1;
            sampletracker1 = this.sampleTracker;
            int bytesProcessed = sampletracker1.sampleSize;
            // sampleSize counts bytes of the current unit already seen, so calculatedPos is the
            // index of the unit's third byte, the one after the two-byte H.265 NAL header.
            // Example: a unit starting at 14 with sampleSize 0 gives 16; after one byte in the
            // previous chunk, sampleSize 1 and startIndex 0 give 1.
            int calculatedPos = startIndex + 2 - bytesProcessed;
            if (calculatedPos < relativePos) {
                // In an H.265 slice header the top bit of that byte is
                // first_slice_segment_in_pic_flag. Reading it clears hasPendingSample, so later
                // chunks skip the check.
                sampletracker1.hasSps = (absolutePosition[calculatedPos] & 128) != 0;
                sampletracker1.hasPendingSample = false;
            } else {
                // The byte lies beyond this chunk, so the count grows by the bytes seen and the
                // check waits for the next chunk.
                sampletracker1.sampleSize = bytesProcessed + (relativePos - startIndex);

            }
        }
        // Parameter-set buffers are fed only until the format is written; the SEI buffers always
        // are.
        if (!this.formatWritten) {
            this.vpsBuffer.appendBytes(startIndex, absolutePosition, relativePos);
            this.spsBuffer.appendBytes(startIndex, absolutePosition, relativePos);
            this.ppsBuffer.appendBytes(startIndex, absolutePosition, relativePos);
        }
        this.prefixSeiBuffer.appendBytes(startIndex, absolutePosition, relativePos);
        this.suffixSeiBuffer.appendBytes(startIndex, absolutePosition, relativePos);
    }

    /**
     * Begins a unit of type startOffset at absolute position totalBytesWritten with time nalData,
     * after resetting the tracker's per-unit fields.
     */
    public final void startNalUnit(int nalUnitLength, long totalBytesWritten, long nalData, int startOffset) {
        SampleTracker segment = this.sampleTracker;
        boolean format = this.formatWritten;

        segment.hasSps = false;
        segment.hasPps = false;

        segment.timeUs = nalData;
        segment.sampleSize = 0;
        segment.lastPositionBytes = totalBytesWritten;

        // Types from 32 up, except 40, end a waiting sample when hasPendingSei is set and no slice
        // has started. The endSample call is skipped until the format exists, but the flag is
        // cleared either way.
        if (startOffset >= 32 && startOffset != 40) {
            if (segment.hasPendingSei && !segment.hasSliceStarted) {
                if (format) {
                    segment.endSample(nalUnitLength);
                }
                segment.hasPendingSei = false;
            }

            // Types 32 to 35 and 39 (VPS, SPS, PPS, access unit delimiter, prefix SEI) set hasPps
            // only for the first unit of a run. hasSliceStarted stays true until endNalUnit sees a
            // unit whose hasSps bit was set.
            if ((32 <= startOffset && startOffset <= 35) || startOffset == 39) {
                segment.hasPps = !segment.hasSliceStarted;
                segment.hasSliceStarted = true;
            }
        }

        // Types 16 to 21 are the H.265 IRAP pictures, and only they mark keyframes.
        boolean isIrap = startOffset >= 16 && startOffset <= 21;
        segment.isKeyframe = isIrap;

        // Slice types 0 to 9 and IRAP types have their third byte checked by appendNalBytes.
        segment.hasPendingSample = (isIrap || startOffset <= 9);

        if (!this.formatWritten) {
            this.vpsBuffer.startNal(startOffset);
            this.spsBuffer.startNal(startOffset);
            this.ppsBuffer.startNal(startOffset);
        }

        this.prefixSeiBuffer.startNal(startOffset);
        this.suffixSeiBuffer.startNal(startOffset);
    }

    /**
     * Finishes the unit that began at segment.lastPositionBytes. totalBytesWritten is where the
     * next unit starts, and nalUnitLength is the number of chunk bytes written from there on.
     */
    public final void endNalUnit(int nalUnitLength, long totalBytesWritten, long nalData, int startOffset) {
        SampleTracker segment = this.sampleTracker;
        boolean format = this.formatWritten;

        // The first flagged slice after a run of types 32 to 35 or 39 belongs to the sample that
        // run already opened, so it only supplies the keyframe flag.
        if (segment.hasSliceStarted && segment.hasSps) {
            segment.isSliceKeyframe = segment.isKeyframe;
            segment.hasSliceStarted = false;
        } else {
            // Otherwise, the first unit of such a run, or a flagged slice with no run before it,
            // opens a new sample, and the open one, if any, ends at this unit's start.
            if (segment.hasPps || segment.hasSps) {
                if (format) {
                    if (segment.hasPendingSei) {
                        // Bytes already written past the closing sample: those from this unit's
                        // start to the new start code, plus those from the start code to the
                        // chunk's end.
                        int i = nalUnitLength + (int) (totalBytesWritten - segment.lastPositionBytes);
                        segment.endSample(i);
                    }
                }

                // startTimeUs holds a byte position, the new sample's start, which endSample later
                // subtracts.
                segment.startTimeUs = segment.lastPositionBytes;
                segment.lastSyncTimeUs = segment.timeUs;
                segment.isSliceKeyframe = segment.isKeyframe;

                // Marks a sample as open so that the next boundary can end it.
                segment.hasPendingSei = true;
            }
        }

        // The track format is built on the first unit end after which all three parameter-set
        // buffers report complete.
        if (!this.formatWritten) {
            NalBuffer nalbuffer = this.vpsBuffer,
                    nalbuffer1,
                    nalbuffer2;

            nalbuffer.endNal(startOffset);
            nalbuffer1 = this.spsBuffer;
            nalbuffer1.endNal(startOffset);
            nalbuffer2 = this.ppsBuffer;
            nalbuffer2.endNal(startOffset);
            if (nalbuffer.complete && nalbuffer1.complete && nalbuffer2.complete) {
                String formatId = this.trackId;
                FormatBuilder mediaformat;
                HevcSpsData hevcprofiletierlevel;
                HevcProfileTierLevel hevcprofiletierlevel1;

                byte[] abyte;
                int d, s;
                String s1;

                // The initialization data is the VPS, SPS and PPS bytes placed back to back in
                // that order.
                abyte = new byte[nalbuffer.length + nalbuffer1.length + nalbuffer2.length];
                d = nalbuffer.length;
                System.arraycopy(nalbuffer.data, 0, abyte, 0, d);

                d = nalbuffer.length;
                s = nalbuffer1.length;
                System.arraycopy(nalbuffer1.data, 0, abyte, d, s);

                d = nalbuffer.length;
                s = nalbuffer1.length;
                System.arraycopy(nalbuffer2.data, 0, abyte, d + s, nalbuffer2.length);

                // The SPS is parsed from index 3 of its buffer up to its length.
                hevcprofiletierlevel = HevcNalUtil.parseH265SpsNalUnit(nalbuffer1.data, 3,  nalbuffer1.length, null);
                hevcprofiletierlevel1 = hevcprofiletierlevel.format;

                // Without profile, tier and level data, the codecs string stays null.
                if (hevcprofiletierlevel1 != null) {
                    s1 = CodecStrings.buildHevcCodecString(hevcprofiletierlevel1.generalProfileSpace, hevcprofiletierlevel1.generalTierFlag, hevcprofiletierlevel1.generalProfileIdc, hevcprofiletierlevel1.generalProfileCompatibilityFlags, hevcprofiletierlevel1.generalConstraintIndicatorFlags, hevcprofiletierlevel1.generalLevelIdc);
                } else {
                    s1 = null;
                }

                mediaformat = new FormatBuilder();

                mediaformat.id = formatId;
                mediaformat.language = MimeTypes2.normalizeMimeType(this.mimeType);
                mediaformat.title = MimeTypes2.normalizeMimeType("video/hevc");
                mediaformat.codecs = s1;
                mediaformat.stereoMode = hevcprofiletierlevel.bitrate;
                mediaformat.rotationDegrees = hevcprofiletierlevel.depth;
                mediaformat.channelMask = hevcprofiletierlevel.stride;
                mediaformat.encoderDelay = hevcprofiletierlevel.padding;

                HevcConfigBuilder hevcconfigbuilder;
                hevcconfigbuilder = new HevcConfigBuilder();
                hevcconfigbuilder.sourceHeight = hevcprofiletierlevel.height;
                hevcconfigbuilder.sourceOffsetX = hevcprofiletierlevel.offsetX;
                hevcconfigbuilder.sourceOffsetY = hevcprofiletierlevel.offsetY;

                hevcconfigbuilder.paddedWidth = hevcprofiletierlevel.channels + 8;
                hevcconfigbuilder.paddedHeight = hevcprofiletierlevel.sampleRate + 8;

                mediaformat.drmInitData = hevcconfigbuilder.build();

                mediaformat.pixelWidthHeightRatio = hevcprofiletierlevel.volume;
                mediaformat.height = hevcprofiletierlevel.width;
                mediaformat.accessibility = hevcprofiletierlevel.sequence + 1;
                mediaformat.initializationDataList = Collections.singletonList(abyte);
                TrackFormat trackFormat = new TrackFormat(mediaformat);
                this.output.format(trackFormat);

                int trackIndex = trackFormat.trackIndex;
                // output.format must have assigned a track index; -1 fails this check.
                Preconditions4.checkState(trackIndex != -1);

                this.host.sink.setTrackIndex(trackIndex);
                // From here on the parameter-set buffers are left alone, and samples can be ended.
                this.formatWritten = true;
            }
        }

        NalBuffer nalbuffer = this.prefixSeiBuffer;
        int l;
        ByteBuffer2 bytebuffer2;
        SeiReader seiReader;

        // endNal returning true means the buffer holds a finished SEI unit. The length returned by
        // unescapeStream is used as the new length, reading starts at index 5, and the sink
        // receives the unit with its time.
        if (nalbuffer.endNal(startOffset)) {
            l = HevcNalUtil.unescapeStream(nalbuffer.data, nalbuffer.length);
            bytebuffer2 = this.seiBuffer;
            bytebuffer2.reset(l, nalbuffer.data);
            bytebuffer2.setPosition(5);
            seiReader = this.host.sink;
            seiReader.appendSample(nalData, bytebuffer2);
        }

        // Suffix SEI goes through the same steps, reusing seiBuffer.
        nalbuffer = this.suffixSeiBuffer;
        if (nalbuffer.endNal(startOffset)) {
            l = HevcNalUtil.unescapeStream(nalbuffer.data, nalbuffer.length);
            bytebuffer2 = this.seiBuffer;
            bytebuffer2.reset(l, nalbuffer.data);
            bytebuffer2.setPosition(5);

            seiReader = this.host.sink;
            seiReader.appendSample(nalData, bytebuffer2);
        }
    }


    /**
     * Per-sample state shared by appendNalBytes, startNalUnit and endNalUnit. hasSps holds the
     * slice-header top bit, hasPps marks a unit that began a run, hasPendingSei marks an open
     * sample, and startTimeUs holds that sample's start position.
     */
    public static final class SampleTracker {
        public final TrackOutput output;
        public boolean isKeyframe;

        public boolean hasPendingSample;

        public boolean hasSps;
        public boolean hasPps;
        public boolean hasPendingSei;
        public boolean hasSliceStarted;

        /**
         * Absolute start position of the current unit.
         */
        public long lastPositionBytes;
        public long startTimeUs;

        public long lastSyncTimeUs;
        public boolean isSliceKeyframe;

        public long timeUs;
        public int sampleSize;

        public SampleTracker(TrackOutput output) {
            this.output = output;
        }

        /**
         * Reports the open sample. Its size is the byte count from startTimeUs to
         * lastPositionBytes, and nalLength gives how many bytes past its end sampleData has
         * already received. Nothing is reported while the time is the sentinel or when the size
         * would be zero.
         */
        public final void endSample(int nalLength) {
            long syncTimeUs = this.lastSyncTimeUs;
            if (syncTimeUs != -9223372036854775807L) {
                long position, startPosition;
                position = this.lastPositionBytes;
                startPosition = this.startTimeUs;
                if (position != startPosition) {
                    int isKeyframe;

                    isKeyframe = this.isSliceKeyframe ? 1 : 0;
                    this.output.sampleMetadata(syncTimeUs, isKeyframe, (int) (position - startPosition), nalLength, null);
                }
            }
        }
    }
}
