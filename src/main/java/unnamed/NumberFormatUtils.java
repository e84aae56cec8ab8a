/*
 * Formats a float with a fixed number of fractional digits, rounding halves away from zero and
 * spelling out NaN and the infinities.
 */
package unnamed;

public abstract class NumberFormatUtils {
    public static final String toStringAsFixed(float value, int fractionDigits) {
        if (Float.isNaN(value)) {
            return "NaN";
        }
        if (Float.isInfinite(value)) {
            return value < 0.0f ? "-Infinity" : "Infinity";
        }
        int max = Math.max(fractionDigits, 0);
        float scale = (float) Math.pow(10.0d, max);
        float scaled = value * scale;
        float fraction = scaled - ((int) scaled);
        // For 1.25 with 1 digit, scaled is 12.5, fraction 0.5, rounded 13, giving "1.3".
        float rounded = ((int) scaled) + (fraction >= 0.5f ? 1 : fraction <= -0.5f ? -1 : 0);
        if (max > 0) {
            return String.valueOf(rounded / scale);
        }
        return String.valueOf((int) (rounded / scale));
    }
}
