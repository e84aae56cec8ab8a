/*
 * Splits a byte stream into audio frames whose 4-byte headers MpegHeader parses, and writes each
 * frame to a TrackOutput as one sample. createTracks must run first, since consume requires the
 * track output; onTimeAdvance gives the next frame's time, and reset restarts the sync search.
 * consume keeps its state in fields across calls (0 scans for sync, 1 collects the header, 2
 * copies the body), so a frame split over several buffers resumes where the last call stopped.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Mp3FrameReader implements NalUnitConsumer {
    @Nullable
    public final String mimeType;

    public final MpegHeader header;

    /**
     * Holds one 4-byte header. Byte 0 is fixed to 0xFF by the constructor because the sync scan
     * has already consumed that byte; byte 1 is the second sync byte, and bytes 2-3 are read in
     * state 1.
     */
    @NotNull
    public final ByteBuffer2 scratch;

    public int state;

    /**
     * Counts the bytes of the current frame including its header, so state 2 starts at 4 and ends
     * at frameSize.
     */
    public int frameBytesWritten;

    /**
     * Records whether the previous byte was 0xFF and is kept across calls, so a sync pair split
     * between two buffers is still found.
     */
    public boolean lastByteWasSync;

    /**
     * The value -9223372036854775807L marks that no timestamp has arrived yet. onTimeAdvance sets
     * a real time, reset restores the marker, and consume refuses to finish a frame while the
     * marker is set.
     */
    public long timeUs;

    @Nullable
    public String trackId;

    @Nullable
    public final String language;

    @Nullable
    public TrackOutput trackOutput;

    public int frameSize;

    /**
     * Derived from the first valid header only, then added to timeUs after each frame.
     */
    public long frameDurationUs;

    public boolean formatWritten;

    public final int selectionFlags;

    public Mp3FrameReader(@Nullable String language, int selectionFlags, @Nullable String mimeType) {
        this.language = language;
        this.selectionFlags = selectionFlags;
        this.mimeType = mimeType;
        this.scratch = new ByteBuffer2(4);
        this.scratch.data[0] = -1;
        this.header = new MpegHeader();
        this.timeUs = -9223372036854775807L;
    }

    public Mp3FrameReader(@Nullable String mimeType) {
        this((String)null, 0, mimeType);
    }

    @Override
    public void createTracks(@NotNull ExtractorOutput2 extractorOutput, @NotNull TrackInfo idGenerator) {
        idGenerator.generateNewId();
        idGenerator.checkInitialized();
        this.trackId = idGenerator.formatId;
        idGenerator.checkInitialized();
        this.trackOutput = extractorOutput.track(idGenerator.trackNumber, 1);
    }

    @Override
    public void onTimeAdvance(int timeUs, long pesTimeUs) {
        // The int argument is ignored; only pesTimeUs becomes the next frame's time.
        this.timeUs = pesTimeUs;
    }

    @Override
    public void onPacketEnd(boolean isEndOfInput) {
    }

    @Override
    public void consume(@NotNull ByteBuffer2 data) {
        TrackOutput trackOutput = this.trackOutput;
        Preconditions4.checkNotNull(trackOutput);

    label70:
        while(true) {
            while(true) {
                while(data.bytesLeft() > 0) {
                    byte[] bytes;
                    int pos;
                    int l;
                    boolean isAllOnes;
                    byte b;
                    boolean hasCrc;
                    switch(this.state) {
                        case 0:
                            bytes = data.data;
                            pos = data.position;
                            l = data.limit;

                            while(pos < l) {
                                b = bytes[pos];
                                // A match is 0xFF followed by a byte with its top three bits set:
                                // FF F3 matches (F3 & E0 = E0), and so does FF FF.
                                isAllOnes = (b & 255) == 255;
                                hasCrc = this.lastByteWasSync && (b & 224) == 224;
                                this.lastByteWasSync = isAllOnes;
                                if (hasCrc) {
                                    // Skips past the second sync byte and restarts the outer loop
                                    // in state 1 on the rest of the buffer.
                                    data.setPosition(pos + 1);
                                    this.lastByteWasSync = false;
                                    this.scratch.data[1] = bytes[pos];
                                    this.frameBytesWritten = 2;
                                    this.state = 1;
                                    continue label70;
                                }

                                ++pos;
                            }

                            // No sync was found here, so the whole buffer is consumed, and
                            // lastByteWasSync remembers whether it ended on 0xFF.
                            data.setPosition(l);
                            break;
                        case 1:
                            // Reads only what is still missing: with 2 bytes stored and 1 byte
                            // left, it reads 1, reaching 3, then waits for the next call.
                            int headerSize = Math.min(data.bytesLeft(), 4 - this.frameBytesWritten);
                            byte[] headerData = this.scratch.data;
                            data.readBytes(this.frameBytesWritten, headerData, headerSize);
                            this.frameBytesWritten += headerSize;
                            if (this.frameBytesWritten >= 4) {
                                this.scratch.setPosition(0);
                                int header = this.scratch.readInt();

                                MpegHeader frameHeader = this.header;
                                if (!frameHeader.parseHeader(header)) {
                                    // On an invalid header the reader goes back to scanning, and
                                    // the bytes already read for this header are not rescanned.
                                    this.frameBytesWritten = 0;
                                    this.state = 0;
                                } else {
                                    this.frameSize = frameHeader.frameSize;
                                    if (!this.formatWritten) {
                                        // Integer division, so 1152 samples at 44100 Hz gives
                                        // 1152000000 / 44100 = 26122 microseconds.
                                        this.frameDurationUs = frameHeader.samplesPerFrame * 1000000L / frameHeader.sampleRate;
                                        MediaFormat internalFormat = new MediaFormat();
                                        internalFormat.id = this.trackId;
                                        internalFormat.containerMimeType = MimeTypes2.normalizeMimeType(this.mimeType);
                                        internalFormat.sampleMimeType = MimeTypes2.normalizeMimeType(frameHeader.mimeType);
                                        internalFormat.maxInputSize = 4096;
                                        internalFormat.channelCount = frameHeader.channelCount;
                                        internalFormat.sampleRate = frameHeader.sampleRate;
                                        internalFormat.language = this.language;
                                        internalFormat.roleFlags = this.selectionFlags;

                                        MediaFormat format =  internalFormat;
                                        // The format is sent once per reader; reset does not clear
                                        // formatWritten, so it is not resent after a reset.
                                        trackOutput.g(new AnimationCallback(format));
                                        this.formatWritten = true;
                                    }

                                    this.scratch.setPosition(0);
                                    trackOutput.f(4, this.scratch);
                                    this.state = 2;
                                }
                            }
                            break;
                        case 2:
                            // For example, frameSize 417 with 4 header bytes written leaves up to
                            // 413 bytes to copy from this buffer.
                            int bytesToWrite = Math.min(data.bytesLeft(), this.frameSize - this.frameBytesWritten);
                            trackOutput.f(bytesToWrite, data);
                            this.frameBytesWritten += bytesToWrite;
                            if (this.frameBytesWritten >= this.frameSize) {
                                Preconditions4.checkState(this.timeUs != -9223372036854775807L);
                                trackOutput.a(this.timeUs, 1, this.frameSize, 0, null);
                                // The next frame's time is extrapolated, and a later onTimeAdvance
                                // overrides it.
                                this.timeUs += this.frameDurationUs;
                                this.frameBytesWritten = 0;
                                this.state = 0;
                            }
                            break;
                        default:
                            DispatchAdapter.throwIllegalState();
                            return;
                    }
                }

                return;
            }
        }
    }

    @Override
    public void reset() {
        // Restarts the sync scan and drops any partial frame; trackOutput, trackId and
        // formatWritten are kept.
        this.state = 0;
        this.frameBytesWritten = 0;
        this.lastByteWasSync = false;
        this.timeUs = -9223372036854775807L;
    }
}
