/*
 * Describes a run of entries in a histogram's index array, together with the tight bounding box of
 * their colors in a 5-bit-per-channel RGB space. The constructor calls fit, which scans the
 * indices from firstIndex to lastIndex inclusive. fit sums the entries' counts into population and
 * records the min and max of each channel. volume then measures the box from those bounds.
 */
package unnamed;

public final class ColorBox {
    public final PixelData histogram;
    public final int firstIndex;
    public int lastIndex;
    public int population;
    public int minR;
    public int maxR;
    public int minG;
    public int maxG;
    public int minB;
    public int maxB;

    /**
     * Recomputes the bounds and population from scratch, so it must run again after lastIndex
     * changes. Each colorIndex both addresses the counts array and encodes the color itself:
     * 0x7FFF gives r=g=b=31. If firstIndex > lastIndex the loop never runs, so the mins stay
     * MAX_VALUE, the maxes stay MIN_VALUE and population is 0.
     */
    public final void fit() {
        int[] indices = (int[]) this.histogram.indices;
        int[] counters = (int[]) this.histogram.counts;
        int minRed = Integer.MAX_VALUE;
        int minGreen = Integer.MAX_VALUE;
        int minBlue = Integer.MAX_VALUE;

        int maxRed = Integer.MIN_VALUE;
        int maxGreen = Integer.MIN_VALUE;
        int maxBlue = Integer.MIN_VALUE;

        int count = 0;
        for (int index = this.firstIndex; index <= this.lastIndex; index++) {
            int colorIndex = indices[index];
            count += counters[colorIndex];
            // each color index packs 5-bit red, green and blue components
            int r = colorIndex >> 10 & 31;
            int g = colorIndex >> 5 & 31;
            int b = colorIndex & 31;
            if (r > maxRed) {
                maxRed = r;
            }

            if (r < minRed) {
                minRed = r;
            }

            if (g > maxGreen) {
                maxGreen = g;
            }

            if (g < minGreen) {
                minGreen = g;
            }

            if (b > maxBlue) {
                maxBlue = b;
            }

            if (b < minBlue) {
                minBlue = b;
            }
        }

        this.minR = minRed;
        this.maxR = maxRed;
        this.minG = minGreen;
        this.maxG = maxGreen;
        this.minB = minBlue;
        this.maxB = maxBlue;
        this.population = count;
    }

    /**
     * Counts inclusive integer cells per channel. A single color gives 1*1*1 = 1, and a box
     * spanning r 0..31 with one g and one b value gives 32.
     */
    public final int volume() {
        return (this.maxR - this.minR + 1) * (this.maxG - this.minG + 1) * (this.maxB - this.minB + 1);
    }

    public ColorBox(PixelData histogram, int firstIndex, int lastIndex) {
        this.histogram = histogram;
        this.firstIndex = firstIndex;
        this.lastIndex = lastIndex;
        this.fit();
    }
}
