/*
 * Mutable holder of media format properties: container and sample types, codecs, video size and
 * rotation, audio layout, DRM data, labels and selection flags. Two constructors give different
 * starting states. The no-argument one sets most numeric fields to -1 with a few specific
 * defaults. The int one runs no field setup at all.
 */
package unnamed;

import androidx.media3.common.ColorInfo;
import androidx.media3.common.DrmInitData;
import androidx.media3.common.Metadata;
import com.google.common.collect.ImmutableList;
import java.util.List;

public final class MediaFormat {
    public byte[] extraData;
    public DrmInitData drmData;
    public int tileCountHorizontal;
    public int tileCountVertical;
    public String title;
    public String label;
    public String language;
    public int selectionFlags;
    public int roleFlags;
    public String codecs;
    public ColorInfo colorData;
    public String containerMimeType;
    public String sampleMimeType;
    public String channelLayout;
    public List initializationData;
    public Metadata metadata;
    public boolean forced;
    public int channelCount;
    public ImmutableList labels;
    public int bitrate;
    public int peakBitrate;
    public int maxInputSize;
    public int width;
    public long subsampleOffsetUs;
    public int height;
    public int rotationDegrees;
    public int channelMask;
    public int sampleRate;
    public float frameRate;
    public float pixelWidthHeightRatio;
    public int pcmEncoding;
    public int pcmEncodingBits;
    public int encoderDelay;
    public int encoderPadding;
    public int flags;
    public int accessibilityChannel;
    public int stereoMode;
    public int tileIndex;
    public int cryptoType;
    public int selectionGroup;
    public int formatFlags;

    public MediaFormat() {
        // Under this constructor, labels starts as an empty immutable list rather than null.
        this.labels = ImmutableList.of();
        this.bitrate = -1;
        this.peakBitrate = -1;
        this.maxInputSize = -1;
        this.width = -1;
        // subsampleOffsetUs defaults to Long.MAX_VALUE, not -1.
        this.subsampleOffsetUs = Long.MAX_VALUE;
        this.height = -1;
        this.rotationDegrees = -1;
        this.channelMask = -1;
        this.sampleRate = -1;
        this.frameRate = -1.0f;
        // The pixel ratio defaults to 1.0, a square pixel, and stereoMode defaults to 1, unlike
        // the -1 defaults around them.
        this.pixelWidthHeightRatio = 1.0f;
        this.pcmEncoding = -1;
        this.pcmEncodingBits = -1;
        this.encoderDelay = -1;
        this.encoderPadding = -1;
        this.flags = -1;
        this.accessibilityChannel = -1;
        this.stereoMode = 1;
        this.tileIndex = -1;
        this.cryptoType = -1;
        this.selectionGroup = 0;
        this.formatFlags = 0;
    }

    /**
     * This constructor leaves Java defaults in every field: ints and subsampleOffsetUs are 0,
     * pixelWidthHeightRatio is 0.0, and labels and the other references are null. Code written
     * against the -1 defaults will see 0 instead.
     */
    public MediaFormat(int i) {
    }
}
