/*
 * Groups one format descriptor and a sequence number with integer and float size, position, audio
 * and rate values, all fixed in final fields at construction.
 */
package unnamed;

public final class TextLayoutParams {
    public final int depth;
    public final float volume;
    public final int channels;
    public final int width;
    public final int padding;
    public final int sampleRate;
    public final int stride;
    public final int height;
    public final int bitrate;
    public final int offsetX;
    public final int offsetY;
    public final HevcProfileTierLevel format;
    public final int sequence;

    /**
     * Parameter order differs from field order: the float volume sits between padding and width,
     * so callers must match positions, not the field layout.
     */
    public TextLayoutParams(LayoutContext context, int sequence, HevcProfileTierLevel format, int ignoredIndex, int channels, int sampleRate, int ignoredCount, int bitrate, int depth, int stride, int padding, float volume, int width, int height, int offsetX, int offsetY) {
        this.sequence = sequence;
        this.format = format;
        this.channels = channels;
        this.sampleRate = sampleRate;
        this.bitrate = bitrate;
        this.depth = depth;
        this.volume = volume;
        this.width = width;
        this.height = height;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.stride = stride;
        this.padding = padding;
    }
}
