/*
 * Six preset profiles, each holding three-element min, max and target arrays. Every preset starts
 * from the constructor defaults, and the static block then overwrites only some entries. Entries
 * left alone keep their defaults, so each preset's final values are the defaults combined with its
 * overrides.
 */
package unnamed;

public final class Palette {
    public final float[] minValues;
    public final float[] maxValues;
    /**
     * No preset changes targetValues, so all six share the target values 0.24, 0.52, 0.24.
     */
    public final float[] targetValues;
    public static final Palette LIGHT_VIBRANT;
    public static final Palette VIBRANT;
    public static final Palette DARK_VIBRANT;
    public static final Palette LIGHT_MUTED;
    public static final Palette MUTED;
    public static final Palette DARK_MUTED;

    static {
        // Worked result: LIGHT_VIBRANT ends with min 0.35, 1.0, 1.0 and max 0.55, 0.74, 1.0.
        Palette lightVibrant = new Palette();
        LIGHT_VIBRANT = lightVibrant;
        lightVibrant.maxValues[0] = 0.55f;
        lightVibrant.maxValues[1] = 0.74f;
        lightVibrant.minValues[0] = 0.35f;
        lightVibrant.minValues[1] = 1.0f;

        Palette vibrant = new Palette();
        VIBRANT = vibrant;
        vibrant.maxValues[0] = 0.3f;
        vibrant.maxValues[1] = 0.5f;
        vibrant.maxValues[2] = 0.7f;
        vibrant.minValues[0] = 0.35f;
        vibrant.minValues[1] = 1.0f;

        // Index 0 of max is not set here, so DARK_VIBRANT ends with max 0, 0.26, 0.45.
        Palette darkVibrant = new Palette();
        DARK_VIBRANT = darkVibrant;
        darkVibrant.maxValues[1] = 0.26f;
        darkVibrant.maxValues[2] = 0.45f;
        darkVibrant.minValues[0] = 0.35f;
        darkVibrant.minValues[1] = 1.0f;

        // The muted presets leave min[0] at its default 0. For example, LIGHT_MUTED ends with min
        // 0, 0.3, 0.4 and max 0.55, 0.74, 1.0.
        Palette lightMuted = new Palette();
        LIGHT_MUTED = lightMuted;
        lightMuted.maxValues[0] = 0.55f;
        lightMuted.maxValues[1] = 0.74f;
        lightMuted.minValues[1] = 0.3f;
        lightMuted.minValues[2] = 0.4f;

        Palette muted = new Palette();
        MUTED = muted;
        muted.maxValues[0] = 0.3f;
        muted.maxValues[1] = 0.5f;
        muted.maxValues[2] = 0.7f;
        muted.minValues[1] = 0.3f;
        muted.minValues[2] = 0.4f;

        Palette darkMuted = new Palette();
        DARK_MUTED = darkMuted;
        darkMuted.maxValues[1] = 0.26f;
        darkMuted.maxValues[2] = 0.45f;
        darkMuted.minValues[1] = 0.3f;
        darkMuted.minValues[2] = 0.4f;
    }

    /**
     * Defaults: min 0, 0.5, 1.0 and max 0, 0.5, 1.0. The arrays themselves are final, but their
     * elements can still be changed.
     */
    public Palette() {
        float[] min = new float[3];
        this.minValues = min;
        float[] max = new float[3];
        this.maxValues = max;
        float[] target = new float[3];
        this.targetValues = target;
        min[0] = 0.0f;
        min[1] = 0.5f;
        min[2] = 1.0f;
        max[0] = 0.0f;
        max[1] = 0.5f;
        max[2] = 1.0f;
        target[0] = 0.24f;
        target[1] = 0.52f;
        target[2] = 0.24f;
    }
}
