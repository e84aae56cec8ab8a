/*
 * Interpolates between two packed ARGB colors for Android property animations. evaluate casts its
 * boxed Integer arguments and hands them to the static interpolate, and one shared instance is
 * exposed through sInstance and getInstance.
 */
package unnamed;

import android.animation.TypeEvaluator;

public class ArgbEvaluator implements TypeEvaluator {
    public static final ArgbEvaluator sInstance = new ArgbEvaluator();

    // Blends the color channels in linear space (gamma 2.2) and converts back.
    public static Integer interpolate(Integer startValue, Integer endValue, float fraction) {
        int startInt = startValue;
        // Alpha stays a plain 0..1 fraction; only the three color channels below are raised to
        // 2.2.
        float startA = ((startInt >> 24) & 255) / 255.0f;
        int endInt = endValue;
        float startR = (float) Math.pow(((startInt >> 16) & 255) / 255.0f, 2.2d);
        float startG = (float) Math.pow(((startInt >> 8) & 255) / 255.0f, 2.2d);
        float startB = (float) Math.pow((startInt & 255) / 255.0f, 2.2d);
        float endR = (float) Math.pow(((endInt >> 16) & 255) / 255.0f, 2.2d);
        float endG = (float) Math.pow(((endInt >> 8) & 255) / 255.0f, 2.2d);
        float endB = (float) Math.pow((endInt & 255) / 255.0f, 2.2d);
        // Alpha is blended directly: fraction 0 gives the start alpha and fraction 1 the end
        // alpha, e.g. 0.0 to 1.0 at fraction 0.5 gives 0.5, which becomes 128 after rounding
        // 127.5.
        float alpha = startA + fraction * ((((endInt >> 24) & 255) / 255.0f) - startA);
        float red = startR + fraction * (endR - startR);
        float green = startG + fraction * (endG - startG);
        float blue = startB + fraction * (endB - startB);
        // Raising to 1/2.2 undoes the earlier expansion before scaling back to 0..255.
        float redOut = (float) Math.pow(red, 0.45454545454545453d) * 255.0f;
        float greenOut = (float) Math.pow(green, 0.45454545454545453d) * 255.0f;
        float blueOut = (float) Math.pow(blue, 0.45454545454545453d) * 255.0f;
        int alphaBits = Math.round(alpha * 255.0f) << 24;
        // Each channel is rounded and shifted into its own byte, so for fractions from 0 to 1 the
        // ORs never overlap and their order does not matter.
        int rgb = Math.round(redOut) << 16 | alphaBits | Math.round(greenOut) << 8;
        return Math.round(blueOut) | rgb;
    }

    public static ArgbEvaluator getInstance() {
        return sInstance;
    }

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        return interpolate((Integer) startValue, (Integer) endValue, fraction);
    }
}
