/*
 * Holds a list of colour swatches and targets, and picks the most populous swatch as dominant
 * once, at construction. The static factories wrap a bitmap or a swatch list in a BitmapRequest.
 * The deprecated helpers set maximumColorCount on that request before generating the palette,
 * either directly or through an AsyncTask that reports to a listener. selectedSwatches and
 * colorCache start out empty.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.SparseBooleanArray;

import java.util.ArrayList;
import java.util.List;

public final class Palette2 {
    public static final DefaultFilter DEFAULT_FILTER = new DefaultFilter();

    public final SparseBooleanArray selectedSwatches;
    public final ArrayMap colorCache;

    public final Swatch dominantSwatch;
    public final List swatches;
    public final List targets;

    public Palette2(List swatches, ArrayList targets) {
        this.swatches = swatches;
        this.targets = targets;
        this.selectedSwatches = new SparseBooleanArray();
        this.colorCache = new ArrayMap();
        // The swatch with the highest population becomes the dominant one.
        int size = swatches.size();
        // Any population above MIN_VALUE beats this starting value, so the first swatch becomes
        // dominant. For an empty list the loop never runs and dominantSwatch stays null.
        int maxPopulation = Integer.MIN_VALUE;
        Swatch dominant = null;
        int index = 0;
        while (index < size) {
            Swatch swatch = (Swatch) swatches.get(index);
            int population = swatch.population;
            int max = Math.max(population, maxPopulation);
            // The dominant swatch changes only on a strictly larger population, so on a tie the
            // earliest swatch wins. For populations 5, 9 and 9, max(5, MIN) picks the first
            // swatch, max(9, 5) picks the second, and max(9, 9) equals 9, so the second swatch
            // stays dominant.
            if (max != maxPopulation) {
                dominant = swatch;
            } else {
                max = maxPopulation;
            }
            ++index;
            maxPopulation = max;
        }
        this.dominantSwatch = dominant;
    }

    public static BitmapRequest from(Bitmap bitmap) {
        return new BitmapRequest(bitmap);
    }

    public static Palette2 from(List<Swatch> list) {
        return new BitmapRequest(list).generate();
    }

    @Deprecated
    public static Palette2 generate(Bitmap bitmap) {
        return from(bitmap).generate();
    }

    @Deprecated
    public static Palette2 generate(Bitmap bitmap, int maximumColorCount) {
        BitmapRequest request = from(bitmap);
        // The count is set on the request before generate runs, so it takes effect on this
        // palette.
        request.maximumColorCount = maximumColorCount;
        return request.generate();
    }

    @Deprecated
    public static AsyncTask<Bitmap, Void, Palette2> generateAsync(Bitmap bitmap, int maximumColorCount, PaletteListener listener) {
        BitmapRequest request = from(bitmap);
        request.maximumColorCount = maximumColorCount;
        return request.generateAsync(listener);
    }

    @Deprecated
    public static AsyncTask<Bitmap, Void, Palette2> generateAsync(Bitmap bitmap, PaletteListener listener) {
        return from(bitmap).generateAsync(listener);
    }
}
